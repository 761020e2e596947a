/*
 * Wires GetSongDetailUseCase into injection. get() fetches an ISongRepository from its provider
 * and passes it to the static provideGetSongDetailUseCase, which calls UseCaseModule and throws
 * NullPointerException on a null result. create() returns a new factory holding the provider it
 * was given.
 */
package asd.esa.data.local;

import asd.esa.domain.repository.ISongRepository;
import asd.esa.domain.usecase.GetSongDetailUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetSongDetailUseCase on the shared ISongRepository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseModule_ProvideGetSongDetailUseCaseFactory implements Factory<GetSongDetailUseCase> {
  private final Provider<ISongRepository> songRepositoryProvider;

  public UseCaseModule_ProvideGetSongDetailUseCaseFactory(Provider<ISongRepository> songRepositoryProvider) {
    this.songRepositoryProvider = songRepositoryProvider;
  }

  @Override
  public GetSongDetailUseCase get() {
    // Each call asks the repository provider and runs the module method again; nothing here caches
    // the use case.
    return provideGetSongDetailUseCase(songRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetSongDetailUseCaseFactory create(Provider<ISongRepository> songRepositoryProvider) {
    return new UseCaseModule_ProvideGetSongDetailUseCaseFactory(songRepositoryProvider);
  }

  public static GetSongDetailUseCase provideGetSongDetailUseCase(ISongRepository songRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetSongDetailUseCase(songRepository));
  }
}
