/*
 * Dagger factory that supplies ConfigDao. get() takes the Application from appProvider and passes
 * it to DatabaseModule.provideConfigDao. The factory keeps no result of its own, so each get()
 * asks the module again.
 */
package asd.esa.persistent.di;

import android.app.Application;

import asd.esa.config.room.ConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideConfigDaoFactory implements Factory<ConfigDao> {
  private final DatabaseModule module;

  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideConfigDaoFactory(DatabaseModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ConfigDao get() {
    return provideConfigDao(module, appProvider.get());
  }

  public static DatabaseModule_ProvideConfigDaoFactory create(DatabaseModule module,
      Provider<Application> appProvider) {
    return new DatabaseModule_ProvideConfigDaoFactory(module, appProvider);
  }

  public static ConfigDao provideConfigDao(DatabaseModule instance, Application app) {
    // Throws a NullPointerException if the module method returns null, so a null DAO never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigDao(app));
  }
}
