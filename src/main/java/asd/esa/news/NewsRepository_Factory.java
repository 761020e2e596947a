/*
 * Builds NewsRepository objects with its no-argument constructor; create() returns one shared
 * factory, yet each get() or newInstance() call makes a new repository.
 */
package asd.esa.news;

import dagger.internal.Factory;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  @Override
  public NewsRepository get() {
    return newInstance();
  }

  public static NewsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsRepository newInstance() {
    return new NewsRepository();
  }

  /**
   * Lazy holder for the shared factory.
   */
  private static final class InstanceHolder {
    private static final NewsRepository_Factory INSTANCE = new NewsRepository_Factory();
  }
}
