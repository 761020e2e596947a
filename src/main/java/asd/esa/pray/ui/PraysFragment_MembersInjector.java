/*
 * Injects the same four dependencies into a PraysFragment that the AddPrayFragment injector
 * supplies. It keeps one provider for each field and reads them in a fixed order inside
 * injectMembers. The dispatching injector is set on the DaggerFragment base first. After it come
 * user preferences, network utilities and the ViewModelProvider.Factory that the fragment uses to
 * build its view models. The public static inject methods do the actual assignments, and
 * injectMembers only chains them.
 */
package asd.esa.pray.ui;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PraysFragment_MembersInjector implements MembersInjector<PraysFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PraysFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * create and the constructor do the same thing. The static form lets callers build the injector
   * without naming the concrete class.
   */
  public static MembersInjector<PraysFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PraysFragment_MembersInjector(androidInjectorProvider, userPrefsProvider, networkUtilsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PraysFragment instance) {
    // The base-class field is set before the subclass fields, so the DaggerFragment part of the
    // fragment is ready first.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectUserPrefs(PraysFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectNetworkUtils(PraysFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  /**
   * This is a plain field assignment with no null check. A later call overwrites any factory
   * already set.
   */
  public static void injectViewModelFactory(PraysFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
