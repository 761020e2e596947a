/*
 * Dagger members injector for ChooseLanguageActivity: it keeps one provider per injected field,
 * and on injectMembers it pulls a value from each and writes it straight into the activity's field
 * through the static helpers. Those helpers also let a component set a single field without
 * building this object.
 */
package asd.esa.activities;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLanguageActivity_MembersInjector implements MembersInjector<ChooseLanguageActivity> {
  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public ChooseLanguageActivity_MembersInjector(
      Provider<IUserPrefs> userPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<ChooseLanguageActivity> create(
      Provider<IUserPrefs> userPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new ChooseLanguageActivity_MembersInjector(userPrefsProvider, viewModelFactoryProvider, networkUtilsProvider);
  }

  /**
   * Each call asks every provider again, in the order prefs, ViewModel factory, network utils;
   * whether the same objects come back depends on each binding's scope.
   */
  @Override
  public void injectMembers(ChooseLanguageActivity instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  /**
   * A plain field assignment, so the field must be reachable from this package.
   */
  public static void injectUserPrefs(ChooseLanguageActivity instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectViewModelFactory(ChooseLanguageActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNetworkUtils(ChooseLanguageActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
