/*
 * Supplies SketchRepository instances with no dependencies. create returns one shared factory,
 * while get and newInstance build a new repository on each call.
 */
package asd.esa.sketch;

import dagger.internal.Factory;

public final class SketchRepository_Factory implements Factory<SketchRepository> {
  @Override
  public SketchRepository get() {
    return newInstance();
  }

  public static SketchRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SketchRepository newInstance() {
    return new SketchRepository();
  }

  /**
   * The holder idiom delays building the shared factory until create is first called. JVM class
   * initialisation then guarantees a single instance.
   */
  private static final class InstanceHolder {
    private static final SketchRepository_Factory INSTANCE = new SketchRepository_Factory();
  }
}
