/*
 * Fills the injectable fields of an existing AboutFragment. injectMembers pulls one value from
 * each of the four providers and writes it into the fragment. The inherited DaggerFragment
 * injector is set first through that class's own members injector. The network helper, user
 * preferences and view-model factory are then assigned to the fragment's non-private fields. The
 * static inject methods let any one of these assignments be made on its own.
 */
package asd.esa.help;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AboutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<IUserPrefs> userPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<IUserPrefs> userPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AboutFragment_MembersInjector(androidInjectorProvider, networkUtilsProvider, userPrefsProvider, viewModelFactoryProvider);
  }

  /**
   * Providers are read on every call, so unscoped bindings give each fragment its own instances.
   */
  @Override
  public void injectMembers(AboutFragment instance) {
    // The superclass field is set before the fragment's own fields, following base-class-first
    // order. It holds the injector that dagger-android uses for this fragment's own children.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, which is why the target field cannot be private.
   */
  public static void injectNetworkUtils(AboutFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectUserPrefs(AboutFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * The factory is stored only. View models are created later, when the fragment asks a
   * ViewModelProvider built with it.
   */
  public static void injectViewModelFactory(AboutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
