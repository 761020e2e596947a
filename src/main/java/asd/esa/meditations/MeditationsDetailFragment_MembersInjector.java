/*
 * Sets the dependencies of an existing MeditationsDetailFragment. injectMembers asks each of the
 * two providers once and passes the android injector to DaggerFragment_MembersInjector for the
 * inherited field. It then stores userPrefs through injectUserPrefs.
 */
package asd.esa.meditations;

import asd.esa.data.IUserPrefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MeditationsDetailFragment_MembersInjector implements MembersInjector<MeditationsDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  public MeditationsDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserPrefs> userPrefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<MeditationsDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserPrefs> userPrefsProvider) {
    return new MeditationsDetailFragment_MembersInjector(androidInjectorProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(MeditationsDetailFragment instance) {
    // The inherited injector field is written before userPrefs.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  /**
   * Assigns the field directly, with no null check, and can be used alone to set only userPrefs.
   */
  public static void injectUserPrefs(MeditationsDetailFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
