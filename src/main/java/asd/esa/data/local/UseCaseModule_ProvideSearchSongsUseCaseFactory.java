/*
 * Provides SearchSongsUseCase for injection. On each get() an ISongRepository is taken from the
 * stored provider and passed to provideSearchSongsUseCase. That method forwards to UseCaseModule
 * and throws NullPointerException if the module returns null.
 */
package asd.esa.data.local;

import asd.esa.domain.repository.ISongRepository;
import asd.esa.domain.usecase.SearchSongsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SearchSongsUseCase on the shared ISongRepository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseModule_ProvideSearchSongsUseCaseFactory implements Factory<SearchSongsUseCase> {
  private final Provider<ISongRepository> songRepositoryProvider;

  public UseCaseModule_ProvideSearchSongsUseCaseFactory(Provider<ISongRepository> songRepositoryProvider) {
    this.songRepositoryProvider = songRepositoryProvider;
  }

  @Override
  public SearchSongsUseCase get() {
    return provideSearchSongsUseCase(songRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSearchSongsUseCaseFactory create(Provider<ISongRepository> songRepositoryProvider) {
    return new UseCaseModule_ProvideSearchSongsUseCaseFactory(songRepositoryProvider);
  }

  // Direct entry point for a caller that already has a repository. It carries the same null check
  // as the path through get().
  public static SearchSongsUseCase provideSearchSongsUseCase(ISongRepository songRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSearchSongsUseCase(songRepository));
  }
}
