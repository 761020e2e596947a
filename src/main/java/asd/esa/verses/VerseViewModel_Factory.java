/*
 * Builds VerseViewModel objects for Dagger: get() takes a VerseRepository from the provider on
 * each call and passes it to newInstance. create and newInstance let other code build the factory
 * or a view model directly.
 */
package asd.esa.verses;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerseViewModel_Factory implements Factory<VerseViewModel> {
  private final Provider<VerseRepository> repositoryProvider;

  public VerseViewModel_Factory(
      Provider<VerseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerseViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static VerseViewModel_Factory create(
      Provider<VerseRepository> repositoryProvider) {
    return new VerseViewModel_Factory(repositoryProvider);
  }

  public static VerseViewModel newInstance(
      VerseRepository repository) {
    return new VerseViewModel(repository);
  }
}
