/*
 * Fills the injectable fields of an existing InfoHelpFragment. injectMembers takes one value from
 * each of three providers: the inherited DaggerFragment injector, the user preferences and the
 * network helper. It writes them into the fragment, starting with the superclass field. The static
 * inject methods perform the same writes one at a time.
 */
package asd.esa.help;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class InfoHelpFragment_MembersInjector implements MembersInjector<InfoHelpFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public InfoHelpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<NetworkUtils> networkUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<InfoHelpFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<NetworkUtils> networkUtilsProvider) {
    return new InfoHelpFragment_MembersInjector(androidInjectorProvider, userPrefsProvider, networkUtilsProvider);
  }

  /**
   * Providers are read anew on each call. Two fragments share a value only if the binding behind
   * that provider is scoped.
   */
  @Override
  public void injectMembers(InfoHelpFragment instance) {
    // The base-class injector is assigned first, following superclass-first order. The fragment's
    // own fields follow.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  /**
   * Direct assignment with no null check. The field must stay visible to this package for the
   * write to compile.
   */
  public static void injectUserPrefs(InfoHelpFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * Replaces any earlier value. Calling it again after injection overwrites the network helper the
   * fragment holds.
   */
  public static void injectNetworkUtils(InfoHelpFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
