/*
 * Builds HelpVideoViewModel instances on demand. get() asks the held HelpRepository provider for a
 * repository and passes it to newInstance, which calls the constructor. create wraps a provider
 * without fetching anything, and newInstance skips providers entirely.
 */
package asd.esa.help.video;

import asd.esa.help.HelpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpVideoViewModel_Factory implements Factory<HelpVideoViewModel> {
  private final Provider<HelpRepository> repositoryProvider;

  public HelpVideoViewModel_Factory(Provider<HelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpVideoViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HelpVideoViewModel_Factory create(Provider<HelpRepository> repositoryProvider) {
    return new HelpVideoViewModel_Factory(repositoryProvider);
  }

  public static HelpVideoViewModel newInstance(HelpRepository repository) {
    return new HelpVideoViewModel(repository);
  }
}
