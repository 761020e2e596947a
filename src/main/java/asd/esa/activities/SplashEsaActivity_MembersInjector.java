/*
 * Dagger members injector for SplashEsaActivity: three providers, kept from construction, feed the
 * activity's ViewModel factory, network utils and user prefs fields each time injectMembers runs.
 */
package asd.esa.activities;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashEsaActivity_MembersInjector implements MembersInjector<SplashEsaActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  /**
   * Providers are kept as given; create() below is an equivalent static route to this constructor.
   */
  public SplashEsaActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IUserPrefs> userPrefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<SplashEsaActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IUserPrefs> userPrefsProvider) {
    return new SplashEsaActivity_MembersInjector(viewModelFactoryProvider, networkUtilsProvider, userPrefsProvider);
  }

  /**
   * Order is factory, network utils, prefs; every call draws from the providers again, so
   * injecting twice replaces all three fields.
   */
  @Override
  public void injectMembers(SplashEsaActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  /**
   * Can be used on its own to set only this field.
   */
  public static void injectViewModelFactory(SplashEsaActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNetworkUtils(SplashEsaActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  /**
   * Plain assignment with no null check.
   */
  public static void injectUserPrefs(SplashEsaActivity instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
