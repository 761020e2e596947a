/*
 * Dagger factory for MenuConfigDao that calls DatabaseModule.provideMenuConfigDao with the
 * Application read from appProvider on each get(). The static helpers let generated components
 * build the factory or provide the DAO directly.
 */
package asd.esa.persistent.di;

import android.app.Application;

import asd.esa.menu.room.MenuConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMenuConfigDaoFactory implements Factory<MenuConfigDao> {
  private final DatabaseModule module;

  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideMenuConfigDaoFactory(DatabaseModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MenuConfigDao get() {
    return provideMenuConfigDao(module, appProvider.get());
  }

  public static DatabaseModule_ProvideMenuConfigDaoFactory create(DatabaseModule module,
      Provider<Application> appProvider) {
    return new DatabaseModule_ProvideMenuConfigDaoFactory(module, appProvider);
  }

  public static MenuConfigDao provideMenuConfigDao(DatabaseModule instance, Application app) {
    // A null from the module method causes an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuConfigDao(app));
  }
}
