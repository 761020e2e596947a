/*
 * Supplies a LessonListActivity with NetworkUtils, user preferences, study preferences and a
 * ViewModel factory. The four providers are captured once, by the constructor or by create. Each
 * injectMembers call draws a fresh value from every provider and writes it through a public static
 * setter that assigns the field directly. Nothing is read back from the activity, so injecting
 * twice simply overwrites all four fields.
 */
package asd.esa.lesson;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IStudyPrefs;
import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonListActivity_MembersInjector
    implements MembersInjector<LessonListActivity> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<IStudyPrefs> studyPrefsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LessonListActivity_MembersInjector(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<IStudyPrefs> studyPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.studyPrefsProvider = studyPrefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LessonListActivity> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<IStudyPrefs> studyPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LessonListActivity_MembersInjector(
        networkUtilsProvider, userPrefsProvider, studyPrefsProvider, viewModelFactoryProvider);
  }

  /**
   * The order follows the constructor's parameter order, with NetworkUtils first and the ViewModel
   * factory last. An exception from any get() leaves the fields after it unassigned.
   */
  @Override
  public void injectMembers(LessonListActivity instance) {
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectStudyPrefs(instance, studyPrefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNetworkUtils(LessonListActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectUserPrefs(LessonListActivity instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectStudyPrefs(LessonListActivity instance, IStudyPrefs studyPrefs) {
    instance.studyPrefs = studyPrefs;
  }

  /**
   * The value is stored as is; no null check guards the field.
   */
  public static void injectViewModelFactory(
      LessonListActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
