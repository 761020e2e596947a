/*
 * Injects a SettingsActivity with network utilities, user preferences and a view-model factory.
 * There is no DaggerFragment base-class step, so every field set here belongs to the activity
 * itself. injectMembers calls the three providers in constructor order, network first, and assigns
 * each result through its static helper. The constructor parameter order must match create and the
 * field order, because all three take the same providers in that sequence.
 */
package asd.esa.settings;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * The providers are final and set only in the constructor, so one injector instance always uses
   * the same sources.
   */
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingsActivity_MembersInjector(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingsActivity_MembersInjector(networkUtilsProvider, userPrefsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each get() call here can yield a new or shared object, depending on how the binding is
    // scoped.
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNetworkUtils(SettingsActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectUserPrefs(SettingsActivity instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * Tests or other code can call this to give the activity a different factory without running the
   * full injection.
   */
  public static void injectViewModelFactory(SettingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
