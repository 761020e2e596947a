/*
 * Fills the injectable fields of a DailyOptionFragment from four providers. The Android injector
 * is set first through the shared DaggerFragment helper, then the view-model factory, the network
 * utilities and the user preferences. Each injectMembers call asks every provider for a value at
 * that moment, so whether instances are shared is decided by whoever supplies the providers.
 */
package asd.esa.meditations.list;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DailyOptionFragment_MembersInjector implements MembersInjector<DailyOptionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public DailyOptionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<IUserPrefs> userPrefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<DailyOptionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<IUserPrefs> userPrefsProvider) {
    return new DailyOptionFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, networkUtilsProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(DailyOptionFragment instance) {
    // The superclass's injector field is filled before the fragment's own fields. The four
    // providers are asked in this fixed order, which only matters if a provider has side effects.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  /**
   * Static setters let callers assign one field without building an injector. They write the field
   * with no null check, so a null argument is stored as null.
   */
  public static void injectViewModelFactory(DailyOptionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNetworkUtils(DailyOptionFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectUserPrefs(DailyOptionFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
