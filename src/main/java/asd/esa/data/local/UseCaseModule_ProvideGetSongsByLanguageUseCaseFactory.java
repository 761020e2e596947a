/*
 * Provides GetSongsByLanguageUseCase. get() takes an ISongRepository from the stored provider and
 * hands it to provideGetSongsByLanguageUseCase. That method forwards to UseCaseModule and throws
 * NullPointerException if the module returns null. Constructing the factory only stores the
 * provider.
 */
package asd.esa.data.local;

import asd.esa.domain.repository.ISongRepository;
import asd.esa.domain.usecase.GetSongsByLanguageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetSongsByLanguageUseCase on the shared ISongRepository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseModule_ProvideGetSongsByLanguageUseCaseFactory implements Factory<GetSongsByLanguageUseCase> {
  private final Provider<ISongRepository> songRepositoryProvider;

  public UseCaseModule_ProvideGetSongsByLanguageUseCaseFactory(Provider<ISongRepository> songRepositoryProvider) {
    this.songRepositoryProvider = songRepositoryProvider;
  }

  @Override
  public GetSongsByLanguageUseCase get() {
    return provideGetSongsByLanguageUseCase(songRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetSongsByLanguageUseCaseFactory create(Provider<ISongRepository> songRepositoryProvider) {
    return new UseCaseModule_ProvideGetSongsByLanguageUseCaseFactory(songRepositoryProvider);
  }

  // The static form lets a caller with a repository already in hand build the use case with the
  // same null check, without a provider.
  public static GetSongsByLanguageUseCase provideGetSongsByLanguageUseCase(ISongRepository songRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetSongsByLanguageUseCase(songRepository));
  }
}
