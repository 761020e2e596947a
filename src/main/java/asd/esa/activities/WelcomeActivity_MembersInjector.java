/*
 * Dagger members injector for WelcomeActivity, which dagger.android applies when the activity
 * calls AndroidInjection.inject: it writes the ViewModel factory, user prefs and network utils
 * fields from three stored providers.
 */
package asd.esa.activities;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Stores the providers without calling them.
   */
  public WelcomeActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new WelcomeActivity_MembersInjector(viewModelFactoryProvider, userPrefsProvider, networkUtilsProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // All three fields are set in one pass, factory first; WelcomeActivity's lazy configViewModel
    // reads the factory only after this.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  /**
   * Each static setter writes one field directly, bypassing Kotlin's property setter.
   */
  public static void injectViewModelFactory(WelcomeActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPrefs(WelcomeActivity instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectNetworkUtils(WelcomeActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
