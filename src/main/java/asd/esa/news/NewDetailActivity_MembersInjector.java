/*
 * Sets a NewDetailActivity's network-utility and user-preference fields by taking one value from
 * each held Provider and assigning it directly to the field. The static inject methods each do one
 * assignment and can be used on their own; injectMembers calls both, network utilities first.
 */
package asd.esa.news;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDetailActivity_MembersInjector implements MembersInjector<NewDetailActivity> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  public NewDetailActivity_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<IUserPrefs> userPrefsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<NewDetailActivity> create(
      Provider<NetworkUtils> networkUtilsProvider, Provider<IUserPrefs> userPrefsProvider) {
    return new NewDetailActivity_MembersInjector(networkUtilsProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(NewDetailActivity instance) {
    // Each call to injectMembers asks both providers again, so what the activity receives depends
    // on how each provider is scoped.
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectNetworkUtils(NewDetailActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectUserPrefs(NewDetailActivity instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
