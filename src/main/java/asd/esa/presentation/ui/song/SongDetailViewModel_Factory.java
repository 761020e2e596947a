/*
 * Builds SongDetailViewModel instances from seven injected dependencies: a song-detail use case, a
 * favorite-songs use case, user preferences, a network validator, a SongServiceManager, and I/O
 * and main coroutine dispatchers. The constructor stores only the providers. get() resolves each
 * one and passes the values in constructor order to newInstance, which calls the view model
 * constructor. The static create and newInstance offer the same construction without an existing
 * factory or without providers.
 */
package asd.esa.presentation.ui.song;

import asd.esa.data.local.persistence.IUserPrefs;
import asd.esa.data.service.SongServiceManager;
import asd.esa.domain.usecase.GetSongDetailUseCase;
import asd.esa.domain.usecase.ManageFavoriteSongsUseCase;
import asd.esa.presentation.util.network.NetworkValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SongDetailViewModel_Factory implements Factory<SongDetailViewModel> {
  private final Provider<GetSongDetailUseCase> getSongDetailUseCaseProvider;

  private final Provider<ManageFavoriteSongsUseCase> manageFavoriteSongsUseCaseProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<NetworkValidator> networkValidatorProvider;

  private final Provider<SongServiceManager> audioServiceManagerProvider;

  // ioDispatcherProvider and mainDispatcherProvider have the same type, so the compiler cannot
  // catch a swap. Their order in the constructor, create and newInstance must match the view model
  // constructor.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SongDetailViewModel_Factory(Provider<GetSongDetailUseCase> getSongDetailUseCaseProvider,
      Provider<ManageFavoriteSongsUseCase> manageFavoriteSongsUseCaseProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<NetworkValidator> networkValidatorProvider,
      Provider<SongServiceManager> audioServiceManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.getSongDetailUseCaseProvider = getSongDetailUseCaseProvider;
    this.manageFavoriteSongsUseCaseProvider = manageFavoriteSongsUseCaseProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.networkValidatorProvider = networkValidatorProvider;
    this.audioServiceManagerProvider = audioServiceManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SongDetailViewModel get() {
    // Resolves all seven providers on each call, left to right, so every get() returns a new
    // SongDetailViewModel. If a provider throws, no view model is built.
    return newInstance(getSongDetailUseCaseProvider.get(), manageFavoriteSongsUseCaseProvider.get(), userPrefsProvider.get(), networkValidatorProvider.get(), audioServiceManagerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SongDetailViewModel_Factory create(
      Provider<GetSongDetailUseCase> getSongDetailUseCaseProvider,
      Provider<ManageFavoriteSongsUseCase> manageFavoriteSongsUseCaseProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<NetworkValidator> networkValidatorProvider,
      Provider<SongServiceManager> audioServiceManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Equivalent to the constructor; passes the seven providers through unchanged and in the same
    // order.
    return new SongDetailViewModel_Factory(getSongDetailUseCaseProvider, manageFavoriteSongsUseCaseProvider, userPrefsProvider, networkValidatorProvider, audioServiceManagerProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static SongDetailViewModel newInstance(GetSongDetailUseCase getSongDetailUseCase,
      ManageFavoriteSongsUseCase manageFavoriteSongsUseCase, IUserPrefs userPrefs,
      NetworkValidator networkValidator, SongServiceManager audioServiceManager,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    // Takes already resolved values, so a view model can be built without any Provider, for
    // example from hand-made dependencies.
    return new SongDetailViewModel(getSongDetailUseCase, manageFavoriteSongsUseCase, userPrefs, networkValidator, audioServiceManager, ioDispatcher, mainDispatcher);
  }
}
