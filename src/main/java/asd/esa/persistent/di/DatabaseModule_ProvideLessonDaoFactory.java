/*
 * Dagger factory supplying LessonDao by passing the Application from appProvider to
 * DatabaseModule.provideLessonDao on every get(). The factory holds only the module and the
 * provider, with no cached DAO.
 */
package asd.esa.persistent.di;

import android.app.Application;

import asd.esa.database.room.dao.LessonDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLessonDaoFactory implements Factory<LessonDao> {
  private final DatabaseModule module;

  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideLessonDaoFactory(DatabaseModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LessonDao get() {
    return provideLessonDao(module, appProvider.get());
  }

  public static DatabaseModule_ProvideLessonDaoFactory create(DatabaseModule module,
      Provider<Application> appProvider) {
    return new DatabaseModule_ProvideLessonDaoFactory(module, appProvider);
  }

  public static LessonDao provideLessonDao(DatabaseModule instance, Application app) {
    // Wraps the module call in a not-null check that throws when the provision returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLessonDao(app));
  }
}
