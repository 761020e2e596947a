/*
 * Declares the hook that injects dependencies into an existing SongAudioService instance.
 */
package asd.esa.data.service;

public interface SongAudioService_GeneratedInjector {
  void injectSongAudioService(SongAudioService songAudioService);
}
