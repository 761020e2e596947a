/*
 * Builds a new SongViewModel on each get() call, using the SongRepository the provider returns at
 * that moment.
 */
package asd.esa.song;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SongViewModel_Factory implements Factory<SongViewModel> {
  private final Provider<SongRepository> repositoryProvider;

  public SongViewModel_Factory(Provider<SongRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SongViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SongViewModel_Factory create(Provider<SongRepository> repositoryProvider) {
    return new SongViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds, without going through a
   * provider.
   */
  public static SongViewModel newInstance(SongRepository repository) {
    return new SongViewModel(repository);
  }
}
