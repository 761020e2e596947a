/*
 * Fills the two injectable fields of a HelpVideoListFragment, its ViewModel factory and its
 * NetworkUtils, from providers held since construction. injectMembers takes one value from each
 * provider per call and hands it to a static setter that writes the field directly. The static
 * setters can also be called on their own with a value obtained elsewhere.
 */
package asd.esa.help.video;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpVideoListFragment_MembersInjector
    implements MembersInjector<HelpVideoListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public HelpVideoListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<HelpVideoListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new HelpVideoListFragment_MembersInjector(viewModelFactoryProvider, networkUtilsProvider);
  }

  @Override
  public void injectMembers(HelpVideoListFragment instance) {
    // Each call runs a fresh get(), so whether fragments share one factory depends on how the
    // provider is scoped, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  public static void injectViewModelFactory(
      HelpVideoListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNetworkUtils(HelpVideoListFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
