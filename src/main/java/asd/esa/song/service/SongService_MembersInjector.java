/*
 * Sets the single injectable field of a SongService, the SongPlayingEvent, from a provider.
 * injectMembers reads the provider once per call and passes the value to the static setter.
 */
package asd.esa.song.service;

import asd.esa.song.service.event.SongPlayingEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SongService_MembersInjector implements MembersInjector<SongService> {
  private final Provider<SongPlayingEvent> songPlayingEventProvider;

  public SongService_MembersInjector(Provider<SongPlayingEvent> songPlayingEventProvider) {
    this.songPlayingEventProvider = songPlayingEventProvider;
  }

  public static MembersInjector<SongService> create(
      Provider<SongPlayingEvent> songPlayingEventProvider) {
    return new SongService_MembersInjector(songPlayingEventProvider);
  }

  @Override
  public void injectMembers(SongService instance) {
    // Whether the service and the fragments share one SongPlayingEvent depends on how that binding
    // is scoped.
    injectSongPlayingEvent(instance, songPlayingEventProvider.get());
  }

  public static void injectSongPlayingEvent(SongService instance,
      SongPlayingEvent songPlayingEvent) {
    // Writes the field directly, so it must be visible from this package.
    instance.songPlayingEvent = songPlayingEvent;
  }
}
