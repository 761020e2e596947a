/*
 * Makes PrayEvent objects, which need no dependencies. create always returns the one factory held
 * by InstanceHolder, while get and newInstance build a new PrayEvent on each call.
 */
package asd.esa.lesson.event;

import dagger.internal.Factory;

public final class PrayEvent_Factory implements Factory<PrayEvent> {
  @Override
  public PrayEvent get() {
    return newInstance();
  }

  public static PrayEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrayEvent newInstance() {
    return new PrayEvent();
  }

  private static final class InstanceHolder {
    private static final PrayEvent_Factory INSTANCE = new PrayEvent_Factory();
  }
}
