/*
 * Builds StudyProgressViewModel instances from four injected dependencies: a lesson-progress use
 * case, a study-metrics use case, user preferences and an analytics tracker. The constructor only
 * stores one Provider per dependency. get() resolves them all and passes the results, in
 * constructor order, to newInstance, which calls the view model constructor. create is a static
 * equivalent of the constructor, and newInstance lets a caller that already holds the dependencies
 * skip the providers.
 */
package asd.esa.presentation.ui.profile.viewmodel;

import asd.esa.data.local.persistence.IUserPrefs;
import asd.esa.domain.analytics.AnalyticsTracker;
import asd.esa.domain.usecase.GetLessonProgressUseCase;
import asd.esa.domain.usecase.GetStudyMetricsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class StudyProgressViewModel_Factory implements Factory<StudyProgressViewModel> {
  private final Provider<GetLessonProgressUseCase> getLessonProgressUseCaseProvider;

  private final Provider<GetStudyMetricsUseCase> getStudyMetricsUseCaseProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public StudyProgressViewModel_Factory(
      Provider<GetLessonProgressUseCase> getLessonProgressUseCaseProvider,
      Provider<GetStudyMetricsUseCase> getStudyMetricsUseCaseProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.getLessonProgressUseCaseProvider = getLessonProgressUseCaseProvider;
    this.getStudyMetricsUseCaseProvider = getStudyMetricsUseCaseProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public StudyProgressViewModel get() {
    // Providers are resolved left to right on every call, so each get() yields a new view model.
    // If any provider throws, construction stops before the constructor runs.
    return newInstance(getLessonProgressUseCaseProvider.get(), getStudyMetricsUseCaseProvider.get(), userPrefsProvider.get(), analyticsTrackerProvider.get());
  }

  public static StudyProgressViewModel_Factory create(
      Provider<GetLessonProgressUseCase> getLessonProgressUseCaseProvider,
      Provider<GetStudyMetricsUseCase> getStudyMetricsUseCaseProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new StudyProgressViewModel_Factory(getLessonProgressUseCaseProvider, getStudyMetricsUseCaseProvider, userPrefsProvider, analyticsTrackerProvider);
  }

  public static StudyProgressViewModel newInstance(
      GetLessonProgressUseCase getLessonProgressUseCase,
      GetStudyMetricsUseCase getStudyMetricsUseCase, IUserPrefs userPrefs,
      AnalyticsTracker analyticsTracker) {
    // Arguments must keep the constructor's parameter order. The four types all differ, so a
    // mismatch fails to compile rather than passing a wrong dependency.
    return new StudyProgressViewModel(getLessonProgressUseCase, getStudyMetricsUseCase, userPrefs, analyticsTracker);
  }
}
