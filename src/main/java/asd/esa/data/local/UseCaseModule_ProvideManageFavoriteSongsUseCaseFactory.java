/*
 * Provides ManageFavoriteSongsUseCase. get() pulls an ISongRepository from its provider and passes
 * it to the static provideManageFavoriteSongsUseCase, which calls UseCaseModule and throws
 * NullPointerException when the module returns null. create() wraps the given provider in a fresh
 * factory each time.
 */
package asd.esa.data.local;

import asd.esa.domain.repository.ISongRepository;
import asd.esa.domain.usecase.ManageFavoriteSongsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ManageFavoriteSongsUseCase on the shared ISongRepository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseModule_ProvideManageFavoriteSongsUseCaseFactory implements Factory<ManageFavoriteSongsUseCase> {
  private final Provider<ISongRepository> songRepositoryProvider;

  public UseCaseModule_ProvideManageFavoriteSongsUseCaseFactory(Provider<ISongRepository> songRepositoryProvider) {
    this.songRepositoryProvider = songRepositoryProvider;
  }

  @Override
  public ManageFavoriteSongsUseCase get() {
    // The repository is fetched and the module method rerun on every call, so this class holds no
    // use case between calls.
    return provideManageFavoriteSongsUseCase(songRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideManageFavoriteSongsUseCaseFactory create(Provider<ISongRepository> songRepositoryProvider) {
    return new UseCaseModule_ProvideManageFavoriteSongsUseCaseFactory(songRepositoryProvider);
  }

  public static ManageFavoriteSongsUseCase provideManageFavoriteSongsUseCase(ISongRepository songRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideManageFavoriteSongsUseCase(songRepository));
  }
}
