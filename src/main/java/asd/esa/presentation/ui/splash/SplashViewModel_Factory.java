/*
 * Builds a SplashViewModel from four injected dependencies. The constructor, or create, stores one
 * Provider for each dependency. Each get() asks every Provider for a value in a fixed order and
 * hands the values to newInstance, which calls the SplashViewModel constructor. The factory keeps
 * no view model of its own, so every get() yields a new one.
 */
package asd.esa.presentation.ui.splash;

import asd.esa.data.repository.ConfigRepo;
import asd.esa.presentation.util.network.NetworkValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<ConfigRepo> configRepoProvider;

  private final Provider<NetworkValidator> networkValidatorProvider;

  /**
   * Both dispatcher providers share the type CoroutineDispatcher, so only argument position keeps
   * the IO dispatcher apart from the main one; swapping them would still compile.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SplashViewModel_Factory(Provider<ConfigRepo> configRepoProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.configRepoProvider = configRepoProvider;
    this.networkValidatorProvider = networkValidatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(configRepoProvider.get(), networkValidatorProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<ConfigRepo> configRepoProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SplashViewModel_Factory(configRepoProvider, networkValidatorProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static SplashViewModel newInstance(ConfigRepo configRepo,
      NetworkValidator networkValidator, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new SplashViewModel(configRepo, networkValidator, ioDispatcher, mainDispatcher);
  }
}
