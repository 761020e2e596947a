/*
 * Sets the three injectable fields of a NewsActivity, each from its own Provider: a
 * ViewModelProvider.Factory, network utilities and user preferences. injectMembers takes one value
 * from each provider and hands it to the matching static setter, which writes the field directly.
 * The setters can also be called alone to fill a single field.
 */
package asd.esa.news;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  public NewsActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<IUserPrefs> userPrefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<NewsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<IUserPrefs> userPrefsProvider) {
    return new NewsActivity_MembersInjector(viewModelFactoryProvider, networkUtilsProvider, userPrefsProvider);
  }

  /**
   * The order is view-model factory, then network utilities, then user preferences. Each provider
   * is asked once per call, so two activities share a value only if the provider returns the same
   * object.
   */
  @Override
  public void injectMembers(NewsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectViewModelFactory(NewsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNetworkUtils(NewsActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectUserPrefs(NewsActivity instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
