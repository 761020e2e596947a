/*
 * Sets the dependencies of an existing MeditationFragment. injectMembers asks each of the four
 * providers once and passes the android injector to DaggerFragment_MembersInjector for the
 * inherited field. It then writes networkUtils, userPrefs and viewModelFactory through the static
 * setters, each of which assigns its field directly with no null check and can be called alone.
 */
package asd.esa.meditations.info;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MeditationFragment_MembersInjector implements MembersInjector<MeditationFragment> {
  /**
   * Feeds the inherited android injector field through the superclass helper rather than through a
   * setter in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MeditationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MeditationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MeditationFragment_MembersInjector(androidInjectorProvider, networkUtilsProvider, userPrefsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MeditationFragment instance) {
    // Fields are set in the constructor's argument order, starting with the inherited android
    // injector.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNetworkUtils(MeditationFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectUserPrefs(MeditationFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * The factory is stored as given; this class does not build view models itself.
   */
  public static void injectViewModelFactory(MeditationFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
