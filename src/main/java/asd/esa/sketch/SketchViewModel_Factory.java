/*
 * Builds SketchViewModel objects, passing each one a SketchRepository taken from the stored
 * provider. get delegates to newInstance, which callers can also invoke with a repository they
 * already have.
 */
package asd.esa.sketch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SketchViewModel_Factory implements Factory<SketchViewModel> {
  private final Provider<SketchRepository> repositoryProvider;

  public SketchViewModel_Factory(Provider<SketchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SketchViewModel get() {
    // The repository is fetched on every get(), so whether view models share a repository depends
    // on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static SketchViewModel_Factory create(Provider<SketchRepository> repositoryProvider) {
    return new SketchViewModel_Factory(repositoryProvider);
  }

  public static SketchViewModel newInstance(SketchRepository repository) {
    return new SketchViewModel(repository);
  }
}
