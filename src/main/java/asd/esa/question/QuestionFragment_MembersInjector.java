/*
 * Injects a QuestionFragment with three values: the base-class dispatching injector, user
 * preferences and network utilities. No view-model factory is involved here. injectMembers reads
 * each provider once and hands the value to a static helper that writes the fragment field
 * directly, so those fields must be visible from this package.
 */
package asd.esa.question;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public QuestionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new QuestionFragment_MembersInjector(androidInjectorProvider, userPrefsProvider, networkUtilsProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    // The Android injector goes in before the fragment's own fields. That ordering matches the
    // other fragment injectors in this document.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  public static void injectUserPrefs(QuestionFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * networkUtils receives whatever the provider returned. Repeated injection replaces the earlier
   * value.
   */
  public static void injectNetworkUtils(QuestionFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
