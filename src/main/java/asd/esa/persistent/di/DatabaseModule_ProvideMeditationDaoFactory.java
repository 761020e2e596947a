/*
 * Dagger factory for MeditationDao. get() obtains the Application from appProvider and forwards it
 * to DatabaseModule.provideMeditationDao. This class stores no DAO, so whether callers share one
 * instance is decided by the module.
 */
package asd.esa.persistent.di;

import android.app.Application;

import asd.esa.meditations.room.MeditationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMeditationDaoFactory implements Factory<MeditationDao> {
  private final DatabaseModule module;

  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideMeditationDaoFactory(DatabaseModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MeditationDao get() {
    return provideMeditationDao(module, appProvider.get());
  }

  public static DatabaseModule_ProvideMeditationDaoFactory create(DatabaseModule module,
      Provider<Application> appProvider) {
    return new DatabaseModule_ProvideMeditationDaoFactory(module, appProvider);
  }

  public static MeditationDao provideMeditationDao(DatabaseModule instance, Application app) {
    // Throws rather than return null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMeditationDao(app));
  }
}
