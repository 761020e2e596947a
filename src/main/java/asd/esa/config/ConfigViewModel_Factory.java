/*
 * Dagger factory for ConfigViewModel: it resolves the repository, user prefs and two coroutine
 * dispatchers from providers and calls the view model's constructor. create() and newInstance()
 * are static entry points for the same work.
 */
package asd.esa.config;

import asd.esa.data.IUserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConfigViewModel_Factory implements Factory<ConfigViewModel> {
  private final Provider<ConfigRepository> repositoryProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  /**
   * The two dispatcher providers share a type, so only the constructor slot each one goes into
   * keeps IO work and main-thread work apart.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public ConfigViewModel_Factory(
      Provider<ConfigRepository> repositoryProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public ConfigViewModel get() {
    // Makes a new view model per call; keeping one alive across configuration changes is up to the
    // ViewModel store.
    return newInstance(repositoryProvider.get(), userPrefsProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static ConfigViewModel_Factory create(
      Provider<ConfigRepository> repositoryProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ConfigViewModel_Factory(repositoryProvider, userPrefsProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static ConfigViewModel newInstance(
      ConfigRepository repository,
      IUserPrefs userPrefs,
      CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new ConfigViewModel(repository, userPrefs, ioDispatcher, mainDispatcher);
  }
}
