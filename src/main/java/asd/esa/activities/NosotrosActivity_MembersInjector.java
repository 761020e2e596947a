/*
 * Dagger members injector for NosotrosActivity: it holds providers for the network utils and user
 * prefs, and on each injectMembers call it fetches one value from each and assigns the fields
 * directly.
 */
package asd.esa.activities;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NosotrosActivity_MembersInjector implements MembersInjector<NosotrosActivity> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  public NosotrosActivity_MembersInjector(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IUserPrefs> userPrefsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<NosotrosActivity> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IUserPrefs> userPrefsProvider) {
    return new NosotrosActivity_MembersInjector(networkUtilsProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(NosotrosActivity instance) {
    // Network utils is fetched and assigned before user prefs, so a provider that throws leaves
    // the later field unset.
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  /**
   * Overwrites any earlier value without checking it.
   */
  public static void injectNetworkUtils(NosotrosActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectUserPrefs(NosotrosActivity instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
