/*
 * Builds SongViewModel instances from eight injected dependencies: use cases for songs by
 * language, favorite songs and song search, user preferences, a network validator, I/O and main
 * coroutine dispatchers, and an Android Context. The constructor keeps one Provider per dependency
 * without resolving any of them. get() resolves all eight and passes them in constructor order to
 * newInstance, which calls the SongViewModel constructor. create and newInstance are static
 * equivalents for building the factory or the view model directly.
 */
package asd.esa.presentation.ui.song;

import android.content.Context;

import asd.esa.data.local.persistence.IUserPrefs;
import asd.esa.domain.usecase.GetSongsByLanguageUseCase;
import asd.esa.domain.usecase.ManageFavoriteSongsUseCase;
import asd.esa.domain.usecase.SearchSongsUseCase;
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
public final class SongViewModel_Factory implements Factory<SongViewModel> {
  private final Provider<GetSongsByLanguageUseCase> getSongsByLanguageUseCaseProvider;

  private final Provider<ManageFavoriteSongsUseCase> manageFavoriteSongsUseCaseProvider;

  private final Provider<SearchSongsUseCase> searchSongsUseCaseProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<NetworkValidator> networkValidatorProvider;

  // Shares its type with mainDispatcherProvider, so a swap in the constructor, create or
  // newInstance would compile unnoticed. Keep ioDispatcher before mainDispatcher everywhere.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // The Context is resolved from its provider on each get(), like every other dependency, and is
  // never stored as a value here.
  private final Provider<Context> contextProvider;

  public SongViewModel_Factory(Provider<GetSongsByLanguageUseCase> getSongsByLanguageUseCaseProvider,
      Provider<ManageFavoriteSongsUseCase> manageFavoriteSongsUseCaseProvider,
      Provider<SearchSongsUseCase> searchSongsUseCaseProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<NetworkValidator> networkValidatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Context> contextProvider) {
    this.getSongsByLanguageUseCaseProvider = getSongsByLanguageUseCaseProvider;
    this.manageFavoriteSongsUseCaseProvider = manageFavoriteSongsUseCaseProvider;
    this.searchSongsUseCaseProvider = searchSongsUseCaseProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.networkValidatorProvider = networkValidatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SongViewModel get() {
    // Resolves providers left to right on every call and builds a new SongViewModel each time. A
    // provider that throws aborts construction before the constructor is reached.
    return newInstance(getSongsByLanguageUseCaseProvider.get(), manageFavoriteSongsUseCaseProvider.get(), searchSongsUseCaseProvider.get(), userPrefsProvider.get(), networkValidatorProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), contextProvider.get());
  }

  public static SongViewModel_Factory create(
      Provider<GetSongsByLanguageUseCase> getSongsByLanguageUseCaseProvider,
      Provider<ManageFavoriteSongsUseCase> manageFavoriteSongsUseCaseProvider,
      Provider<SearchSongsUseCase> searchSongsUseCaseProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<NetworkValidator> networkValidatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Context> contextProvider) {
    // Passes the eight providers through unchanged, in the same order as the constructor
    // parameters.
    return new SongViewModel_Factory(getSongsByLanguageUseCaseProvider, manageFavoriteSongsUseCaseProvider, searchSongsUseCaseProvider, userPrefsProvider, networkValidatorProvider, ioDispatcherProvider, mainDispatcherProvider, contextProvider);
  }

  public static SongViewModel newInstance(
      GetSongsByLanguageUseCase getSongsByLanguageUseCase,
      ManageFavoriteSongsUseCase manageFavoriteSongsUseCase,
      SearchSongsUseCase searchSongsUseCase, IUserPrefs userPrefs,
      NetworkValidator networkValidator, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, Context context) {
    // Argument order must match the SongViewModel constructor. Only the two dispatchers share a
    // type, so only they could be swapped without a compile error.
    return new SongViewModel(getSongsByLanguageUseCase, manageFavoriteSongsUseCase, searchSongsUseCase, userPrefs, networkValidator, ioDispatcher, mainDispatcher, context);
  }
}
