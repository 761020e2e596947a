/*
 * Supplies SongPlayingEvent objects; create() returns one shared factory, while get() builds a new
 * event every time.
 */
package asd.esa.song.service.event;

import dagger.internal.Factory;

public final class SongPlayingEvent_Factory implements Factory<SongPlayingEvent> {
  @Override
  public SongPlayingEvent get() {
    return newInstance();
  }

  public static SongPlayingEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SongPlayingEvent newInstance() {
    return new SongPlayingEvent();
  }

  /**
   * The JVM initializes this holder only when create() first reads it, so the shared factory is
   * created lazily and without locking.
   */
  private static final class InstanceHolder {
    private static final SongPlayingEvent_Factory INSTANCE = new SongPlayingEvent_Factory();
  }
}
