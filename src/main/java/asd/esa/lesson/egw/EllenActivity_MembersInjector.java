/*
 * Sets the dependencies of an EllenActivity that already exists. injectMembers pulls one value
 * from each of the two stored providers and writes it through the static inject methods, which
 * other code can also call to set a single field. The fields are assigned directly, with no null
 * check.
 */
package asd.esa.lesson.egw;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EllenActivity_MembersInjector implements MembersInjector<EllenActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public EllenActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<EllenActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new EllenActivity_MembersInjector(viewModelFactoryProvider, networkUtilsProvider);
  }

  @Override
  public void injectMembers(EllenActivity instance) {
    // The factory is set first, then networkUtils, and each provider is asked once per injected
    // activity.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  public static void injectViewModelFactory(EllenActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNetworkUtils(EllenActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
