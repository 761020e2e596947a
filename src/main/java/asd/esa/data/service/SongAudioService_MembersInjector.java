/*
 * Fills the songRepository field of a SongAudioService that already exists, since this injector
 * receives the instance rather than constructing it. injectMembers takes a fresh value from the
 * provider on each call and delegates to the static injectSongRepository, which writes the field
 * directly.
 */
package asd.esa.data.service;

import asd.esa.domain.repository.ISongRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SongAudioService_MembersInjector implements MembersInjector<SongAudioService> {
  private final Provider<ISongRepository> songRepositoryProvider;

  public SongAudioService_MembersInjector(Provider<ISongRepository> songRepositoryProvider) {
    this.songRepositoryProvider = songRepositoryProvider;
  }

  public static MembersInjector<SongAudioService> create(
      Provider<ISongRepository> songRepositoryProvider) {
    return new SongAudioService_MembersInjector(songRepositoryProvider);
  }

  @Override
  public void injectMembers(SongAudioService instance) {
    injectSongRepository(instance, songRepositoryProvider.get());
  }

  public static void injectSongRepository(SongAudioService instance,
      ISongRepository songRepository) {
    // The direct write from this class means songRepository cannot be private; it must be visible
    // within this package.
    instance.songRepository = songRepository;
  }
}
