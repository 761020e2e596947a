/*
 * Fills an AudioFragment's dependencies in a fixed order: first the inherited Android injector
 * through DaggerFragment_MembersInjector, then networkUtils, then userPrefs. Each value is fetched
 * from its Provider at the moment injectMembers runs. The static inject methods assign the fields
 * directly and can be called alone when a value is already at hand.
 */
package asd.esa.lesson.audio;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AudioFragment_MembersInjector implements MembersInjector<AudioFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  public AudioFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IUserPrefs> userPrefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<AudioFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IUserPrefs> userPrefsProvider) {
    return new AudioFragment_MembersInjector(androidInjectorProvider, networkUtilsProvider, userPrefsProvider);
  }

  /**
   * Asks every provider again on each call, so whether repeated injections share instances depends
   * on how each provider is scoped.
   */
  @Override
  public void injectMembers(AudioFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectNetworkUtils(AudioFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectUserPrefs(AudioFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
