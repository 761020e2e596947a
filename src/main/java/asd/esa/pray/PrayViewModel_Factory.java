package asd.esa.pray;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayViewModel_Factory implements Factory<PrayViewModel> {
  private final Provider<PrayRepository> repositoryProvider;

  public PrayViewModel_Factory(
      Provider<PrayRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrayViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PrayViewModel_Factory create(
      Provider<PrayRepository> repositoryProvider) {
    return new PrayViewModel_Factory(repositoryProvider);
  }

  public static PrayViewModel newInstance(
      PrayRepository repository) {
    return new PrayViewModel(repository);
  }
}
