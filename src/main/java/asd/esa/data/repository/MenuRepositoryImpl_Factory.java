/*
 * Builds MenuRepositoryImpl objects for Dagger by taking a MenuDao, a MenuDataSource and a
 * MenuMapper from three providers and passing them to its constructor. create and the public
 * constructor only store the providers, so nothing is resolved until get runs. get then resolves
 * each provider and forwards the values to newInstance, the single place that calls the repository
 * constructor.
 */
package asd.esa.data.repository;

import asd.esa.data.local.dao.MenuDao;
import asd.esa.data.remote.datasource.MenuDataSource;
import asd.esa.data.remote.mapper.MenuMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuRepositoryImpl_Factory implements Factory<MenuRepositoryImpl> {
  private final Provider<MenuDao> menuDaoProvider;

  private final Provider<MenuDataSource> menuDataSourceProvider;

  private final Provider<MenuMapper> menuMapperProvider;

  public MenuRepositoryImpl_Factory(Provider<MenuDao> menuDaoProvider,
      Provider<MenuDataSource> menuDataSourceProvider, Provider<MenuMapper> menuMapperProvider) {
    this.menuDaoProvider = menuDaoProvider;
    this.menuDataSourceProvider = menuDataSourceProvider;
    this.menuMapperProvider = menuMapperProvider;
  }

  @Override
  public MenuRepositoryImpl get() {
    // Every call asks each provider again and builds a new repository, so any reuse has to come
    // from whatever wraps this factory.
    return newInstance(menuDaoProvider.get(), menuDataSourceProvider.get(), menuMapperProvider.get());
  }

  public static MenuRepositoryImpl_Factory create(Provider<MenuDao> menuDaoProvider,
      Provider<MenuDataSource> menuDataSourceProvider, Provider<MenuMapper> menuMapperProvider) {
    return new MenuRepositoryImpl_Factory(menuDaoProvider, menuDataSourceProvider, menuMapperProvider);
  }

  public static MenuRepositoryImpl newInstance(MenuDao menuDao, MenuDataSource menuDataSource,
      MenuMapper menuMapper) {
    return new MenuRepositoryImpl(menuDao, menuDataSource, menuMapper);
  }
}
