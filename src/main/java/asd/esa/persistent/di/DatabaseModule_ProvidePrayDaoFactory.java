/*
 * Dagger factory for PrayDao. Each get() pulls the Application from appProvider and returns
 * whatever DatabaseModule.providePrayDao builds from it, checked for null. No instance is cached
 * in this class.
 */
package asd.esa.persistent.di;

import android.app.Application;

import asd.esa.pray.PrayDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePrayDaoFactory implements Factory<PrayDao> {
  private final DatabaseModule module;

  private final Provider<Application> appProvider;

  public DatabaseModule_ProvidePrayDaoFactory(DatabaseModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PrayDao get() {
    return providePrayDao(module, appProvider.get());
  }

  public static DatabaseModule_ProvidePrayDaoFactory create(DatabaseModule module,
      Provider<Application> appProvider) {
    return new DatabaseModule_ProvidePrayDaoFactory(module, appProvider);
  }

  public static PrayDao providePrayDao(DatabaseModule instance, Application app) {
    // Throws if the module returns null, so a PrayDao is always present when injected.
    return Preconditions.checkNotNullFromProvides(instance.providePrayDao(app));
  }
}
