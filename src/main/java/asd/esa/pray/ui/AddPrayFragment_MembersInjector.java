/*
 * Fills the dependency fields of an AddPrayFragment from four Dagger providers. The constructor or
 * create captures the providers. injectMembers then takes one value from each provider and passes
 * it to a static helper, which assigns it straight to the fragment's field. The Android injector
 * goes in first, through the DaggerFragment base-class helper, followed by user preferences,
 * network utilities and the view-model factory. Each static helper can also be called alone to set
 * a single field, for example in a test.
 */
package asd.esa.pray.ui;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AddPrayFragment_MembersInjector implements MembersInjector<AddPrayFragment> {
  /**
   * Supplies the dispatching injector kept by the DaggerFragment base class, not by
   * AddPrayFragment itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddPrayFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddPrayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddPrayFragment_MembersInjector(androidInjectorProvider, userPrefsProvider, networkUtilsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddPrayFragment instance) {
    // get() runs once per provider on every call. The binding's scope, not this class, decides
    // whether the fragment receives a shared object or a new one.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The helper writes the field directly, so userPrefs cannot be private in AddPrayFragment.
   * Whatever value is passed, null included, is stored unchanged.
   */
  public static void injectUserPrefs(AddPrayFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectNetworkUtils(AddPrayFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectViewModelFactory(AddPrayFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
