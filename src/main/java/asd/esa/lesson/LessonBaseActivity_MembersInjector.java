/*
 * Sets the userPrefs field of a LessonBaseActivity from an IUserPrefs provider. injectMembers
 * fetches one value per call and delegates to the static injectUserPrefs. That setter writes the
 * field directly and can also be used alone when the value is already in hand.
 */
package asd.esa.lesson;

import asd.esa.data.IUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonBaseActivity_MembersInjector
    implements MembersInjector<LessonBaseActivity> {
  private final Provider<IUserPrefs> userPrefsProvider;

  public LessonBaseActivity_MembersInjector(Provider<IUserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<LessonBaseActivity> create(Provider<IUserPrefs> userPrefsProvider) {
    return new LessonBaseActivity_MembersInjector(userPrefsProvider);
  }

  @Override
  public void injectMembers(LessonBaseActivity instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectUserPrefs(LessonBaseActivity instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
