/*
 * Builds SharedMeditationViewModel instances: get takes a MeditationRepository from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package asd.esa.meditations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedMeditationViewModel_Factory implements Factory<SharedMeditationViewModel> {
  private final Provider<MeditationRepository> repositoryProvider;

  public SharedMeditationViewModel_Factory(
      Provider<MeditationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SharedMeditationViewModel get() {
    // No instance is kept here, so each get yields a new view model with the repository the
    // provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static SharedMeditationViewModel_Factory create(
      Provider<MeditationRepository> repositoryProvider) {
    return new SharedMeditationViewModel_Factory(repositoryProvider);
  }

  public static SharedMeditationViewModel newInstance(
      MeditationRepository repository) {
    return new SharedMeditationViewModel(repository);
  }
}
