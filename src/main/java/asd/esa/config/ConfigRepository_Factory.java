/*
 * Dagger factory that builds a ConfigRepository from four providers: the config API service, the
 * config and menu-config Room DAOs, and user prefs. get() resolves each provider and passes the
 * values to newInstance, which can also be called directly with ready objects.
 */
package asd.esa.config;

import asd.esa.config.room.ConfigDao;
import asd.esa.data.IUserPrefs;
import asd.esa.menu.room.MenuConfigDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigServices> esApiServiceProvider;

  private final Provider<ConfigDao> configDaoProvider;

  private final Provider<MenuConfigDao> menuConfigDaoProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  public ConfigRepository_Factory(
      Provider<ConfigServices> esApiServiceProvider,
      Provider<ConfigDao> configDaoProvider,
      Provider<MenuConfigDao> menuConfigDaoProvider,
      Provider<IUserPrefs> userPrefsProvider) {
    this.esApiServiceProvider = esApiServiceProvider;
    this.configDaoProvider = configDaoProvider;
    this.menuConfigDaoProvider = menuConfigDaoProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public ConfigRepository get() {
    // Builds a new repository on every call; any single-instance behaviour must come from how this
    // factory is wrapped.
    return newInstance(esApiServiceProvider.get(), configDaoProvider.get(), menuConfigDaoProvider.get(), userPrefsProvider.get());
  }

  public static ConfigRepository_Factory create(
      Provider<ConfigServices> esApiServiceProvider,
      Provider<ConfigDao> configDaoProvider,
      Provider<MenuConfigDao> menuConfigDaoProvider,
      Provider<IUserPrefs> userPrefsProvider) {
    return new ConfigRepository_Factory(esApiServiceProvider, configDaoProvider, menuConfigDaoProvider, userPrefsProvider);
  }

  public static ConfigRepository newInstance(
      ConfigServices esApiService,
      ConfigDao configDao,
      MenuConfigDao menuConfigDao,
      IUserPrefs userPrefs) {
    // Argument order must match ConfigRepository's constructor: service, config DAO, menu DAO,
    // prefs.
    return new ConfigRepository(esApiService, configDao, menuConfigDao, userPrefs);
  }
}
