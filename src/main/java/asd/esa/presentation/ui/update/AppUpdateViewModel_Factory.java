/*
 * Builds an AppUpdateViewModel from an AppUpdateUseCase. create, or the constructor, keeps the
 * Provider, and each get() fetches a use case from it and passes it to newInstance, so every call
 * returns a new view model.
 */
package asd.esa.presentation.ui.update;

import asd.esa.domain.usecase.AppUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateViewModel_Factory implements Factory<AppUpdateViewModel> {
  private final Provider<AppUpdateUseCase> appUpdateUseCaseProvider;

  public AppUpdateViewModel_Factory(Provider<AppUpdateUseCase> appUpdateUseCaseProvider) {
    this.appUpdateUseCaseProvider = appUpdateUseCaseProvider;
  }

  @Override
  public AppUpdateViewModel get() {
    return newInstance(appUpdateUseCaseProvider.get());
  }

  public static AppUpdateViewModel_Factory create(
      Provider<AppUpdateUseCase> appUpdateUseCaseProvider) {
    return new AppUpdateViewModel_Factory(appUpdateUseCaseProvider);
  }

  /**
   * Skips the Provider, for callers that already hold a use case.
   */
  public static AppUpdateViewModel newInstance(AppUpdateUseCase appUpdateUseCase) {
    return new AppUpdateViewModel(appUpdateUseCase);
  }
}
