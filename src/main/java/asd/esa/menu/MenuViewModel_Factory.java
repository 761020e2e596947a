/*
 * Builds MenuViewModel instances: get() asks the ConfigRepository provider for a repository and
 * passes it to newInstance, which calls the constructor.
 */
package asd.esa.menu;

import asd.esa.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private final Provider<ConfigRepository> repositoryProvider;

  public MenuViewModel_Factory(Provider<ConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MenuViewModel get() {
    // A new view model is built on every call; nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static MenuViewModel_Factory create(Provider<ConfigRepository> repositoryProvider) {
    return new MenuViewModel_Factory(repositoryProvider);
  }

  public static MenuViewModel newInstance(ConfigRepository repository) {
    return new MenuViewModel(repository);
  }
}
