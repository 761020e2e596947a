/*
 * Injects a SketchListFragment with the dispatching injector for its DaggerFragment base, a
 * ViewModelProvider.Factory and network utilities. The fragment takes no user preferences.
 * injectMembers fetches one value from each provider in constructor order and stores it through
 * static helpers that write the fields directly. Here the view-model factory comes before network
 * utilities, the reverse of the prayer-screen injectors. Calls are kept in constructor order so
 * parameters are not swapped.
 */
package asd.esa.sketch;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SketchListFragment_MembersInjector implements MembersInjector<SketchListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * The parameter order is view-model factory, then network utilities. Callers must pass providers
   * in exactly this order, because both are Provider types and a swap would be caught only by
   * generics.
   */
  public SketchListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<SketchListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new SketchListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, networkUtilsProvider);
  }

  @Override
  public void injectMembers(SketchListFragment instance) {
    // The base-class injector is set first, so the DaggerFragment field is filled before the
    // fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  public static void injectViewModelFactory(SketchListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * This is a direct assignment with no checks, and repeated calls overwrite the field.
   */
  public static void injectNetworkUtils(SketchListFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
