/*
 * Builds NewsViewModel instances: get takes a NewsRepository from the stored provider and passes
 * it to newInstance, which calls the constructor.
 */
package asd.esa.news;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<NewsRepository> repositoryProvider;

  public NewsViewModel_Factory(
      Provider<NewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsViewModel get() {
    // Keeps no instance, so each get yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static NewsViewModel_Factory create(
      Provider<NewsRepository> repositoryProvider) {
    return new NewsViewModel_Factory(repositoryProvider);
  }

  public static NewsViewModel newInstance(
      NewsRepository repository) {
    return new NewsViewModel(repository);
  }
}
