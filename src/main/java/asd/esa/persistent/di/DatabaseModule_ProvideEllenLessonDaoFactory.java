/*
 * Dagger factory for EllenLessonDao: get() fetches the Application from its provider and hands it
 * to DatabaseModule.provideEllenLessonDao, returning that result. Nothing is cached here, so any
 * reuse of one instance depends on the module.
 */
package asd.esa.persistent.di;

import android.app.Application;

import asd.esa.database.room.dao.EllenLessonDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideEllenLessonDaoFactory implements Factory<EllenLessonDao> {
  private final DatabaseModule module;

  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideEllenLessonDaoFactory(DatabaseModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public EllenLessonDao get() {
    return provideEllenLessonDao(module, appProvider.get());
  }

  /**
   * Static entry point for building the factory from the module and its Application provider.
   */
  public static DatabaseModule_ProvideEllenLessonDaoFactory create(DatabaseModule module,
      Provider<Application> appProvider) {
    return new DatabaseModule_ProvideEllenLessonDaoFactory(module, appProvider);
  }

  public static EllenLessonDao provideEllenLessonDao(DatabaseModule instance, Application app) {
    // A null return from the module method is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideEllenLessonDao(app));
  }
}
