/*
 * Builds StudyMetricsViewModel instances for the dependency-injection framework from one injected
 * GetStudyMetricsUseCase. The instance keeps a provider for the use case, and each get() call
 * resolves it and passes the result to newInstance, which calls the view model constructor.
 */
package asd.esa.presentation.ui.profile.viewmodel;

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
public final class StudyMetricsViewModel_Factory implements Factory<StudyMetricsViewModel> {
  private final Provider<GetStudyMetricsUseCase> getStudyMetricsUseCaseProvider;

  public StudyMetricsViewModel_Factory(
      Provider<GetStudyMetricsUseCase> getStudyMetricsUseCaseProvider) {
    this.getStudyMetricsUseCaseProvider = getStudyMetricsUseCaseProvider;
  }

  @Override
  public StudyMetricsViewModel get() {
    // The provider is resolved on every call, so each get() returns a new view model.
    return newInstance(getStudyMetricsUseCaseProvider.get());
  }

  public static StudyMetricsViewModel_Factory create(
      Provider<GetStudyMetricsUseCase> getStudyMetricsUseCaseProvider) {
    return new StudyMetricsViewModel_Factory(getStudyMetricsUseCaseProvider);
  }

  // Takes an already resolved use case, so a caller can build the view model without any Provider.
  public static StudyMetricsViewModel newInstance(GetStudyMetricsUseCase getStudyMetricsUseCase) {
    return new StudyMetricsViewModel(getStudyMetricsUseCase);
  }
}
