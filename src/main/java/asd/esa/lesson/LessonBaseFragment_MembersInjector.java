/*
 * Populates six fields of a LessonBaseFragment from six providers captured at construction: a
 * PrayEvent, a CompositeDisposable, a ViewModel factory, user preferences, study preferences and
 * NetworkUtils. injectMembers reads each provider once per call in a fixed order. It passes each
 * result to a matching public static setter, which assigns the field with no checks, so a value
 * obtained elsewhere can also be written on its own.
 */
package asd.esa.lesson;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IStudyPrefs;
import asd.esa.data.IUserPrefs;
import asd.esa.lesson.event.PrayEvent;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LessonBaseFragment_MembersInjector
    implements MembersInjector<LessonBaseFragment> {
  private final Provider<PrayEvent> prayEventProvider;

  /**
   * The fragment gets whatever this provider returns; if the provider is unscoped, each injected
   * fragment receives its own container, and disposing one fragment's subscriptions leaves the
   * others' alone.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<IStudyPrefs> studyPrefsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public LessonBaseFragment_MembersInjector(
      Provider<PrayEvent> prayEventProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<IStudyPrefs> studyPrefsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.prayEventProvider = prayEventProvider;
    this.disposablesProvider = disposablesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.studyPrefsProvider = studyPrefsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<LessonBaseFragment> create(
      Provider<PrayEvent> prayEventProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<IStudyPrefs> studyPrefsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new LessonBaseFragment_MembersInjector(
        prayEventProvider,
        disposablesProvider,
        viewModelFactoryProvider,
        userPrefsProvider,
        studyPrefsProvider,
        networkUtilsProvider);
  }

  /**
   * Values are fetched in field declaration order. If any get() throws, injection stops there: the
   * earlier fields are already set and the later ones stay untouched.
   */
  @Override
  public void injectMembers(LessonBaseFragment instance) {
    injectPrayEvent(instance, prayEventProvider.get());
    injectDisposables(instance, disposablesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectStudyPrefs(instance, studyPrefsProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  public static void injectPrayEvent(LessonBaseFragment instance, PrayEvent prayEvent) {
    instance.prayEvent = prayEvent;
  }

  /**
   * Replaces the reference outright; nothing held in a previously assigned container is disposed
   * here.
   */
  public static void injectDisposables(
      LessonBaseFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectViewModelFactory(
      LessonBaseFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPrefs(LessonBaseFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectStudyPrefs(LessonBaseFragment instance, IStudyPrefs studyPrefs) {
    instance.studyPrefs = studyPrefs;
  }

  public static void injectNetworkUtils(LessonBaseFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
