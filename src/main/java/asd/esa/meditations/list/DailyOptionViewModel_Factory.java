/*
 * Builds DailyOptionViewModel instances: get() asks the ConfigRepository provider for a repository
 * and passes it to newInstance, which calls the constructor.
 */
package asd.esa.meditations.list;

import asd.esa.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyOptionViewModel_Factory implements Factory<DailyOptionViewModel> {
  private final Provider<ConfigRepository> repositoryProvider;

  public DailyOptionViewModel_Factory(Provider<ConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DailyOptionViewModel get() {
    // A new view model is built on every call; nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static DailyOptionViewModel_Factory create(Provider<ConfigRepository> repositoryProvider) {
    return new DailyOptionViewModel_Factory(repositoryProvider);
  }

  public static DailyOptionViewModel newInstance(ConfigRepository repository) {
    return new DailyOptionViewModel(repository);
  }
}
