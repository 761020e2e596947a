/*
 * Dagger members injector for WebActivity with one dependency: injectMembers fetches a
 * NetworkUtils from the stored provider and assigns it to the activity's field.
 */
package asd.esa.activities;

import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  public WebActivity_MembersInjector(
      Provider<NetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<NetworkUtils> networkUtilsProvider) {
    return new WebActivity_MembersInjector(networkUtilsProvider);
  }

  /**
   * The provider is asked once per call, not once per injector.
   */
  @Override
  public void injectMembers(WebActivity instance) {
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  public static void injectNetworkUtils(WebActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
