/*
 * Injects a LessonListFragment in two layers. It first sets the dispatching AndroidInjector that
 * the DaggerFragment base class uses for child injection, then the fragment's own IUserPrefs and
 * IStudyPrefs fields. The three providers are held from construction, and each injectMembers call
 * takes one value from each.
 */
package asd.esa.lesson;

import asd.esa.data.IStudyPrefs;
import asd.esa.data.IUserPrefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LessonListFragment_MembersInjector implements MembersInjector<LessonListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<IStudyPrefs> studyPrefsProvider;

  public LessonListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<IStudyPrefs> studyPrefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.studyPrefsProvider = studyPrefsProvider;
  }

  public static MembersInjector<LessonListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<IStudyPrefs> studyPrefsProvider) {
    return new LessonListFragment_MembersInjector(
        androidInjectorProvider, userPrefsProvider, studyPrefsProvider);
  }

  @Override
  public void injectMembers(LessonListFragment instance) {
    // The base-class field is set through the library's own injector and is filled first. This
    // class therefore declares setters only for the two fields LessonListFragment adds itself.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectStudyPrefs(instance, studyPrefsProvider.get());
  }

  public static void injectUserPrefs(LessonListFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectStudyPrefs(LessonListFragment instance, IStudyPrefs studyPrefs) {
    instance.studyPrefs = studyPrefs;
  }
}
