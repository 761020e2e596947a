/*
 * Drives the song screen. It loads songs for the selected language, tracks favourite ids and
 * search results in one state flow, and forwards playback commands to a bound audio service. View
 * actions enter through dispatchUiAction and go to private handlers, most of which launch
 * coroutines on the IO dispatcher. Every state change goes through updateUiState, and the service
 * connection later pushes its playback fields into the same state. The init block binds the
 * service, then starts the song load, the favourites collector and the debounced search collector.
 * One-off messages leave through the effect flow, and onCleared unbinds the service if the bind
 * was accepted.
 */
package asd.esa.presentation.ui.song

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.service.SongAudioService
import asd.esa.domain.model.Song
import asd.esa.domain.usecase.GetSongsByLanguageUseCase
import asd.esa.domain.usecase.ManageFavoriteSongsUseCase
import asd.esa.domain.usecase.SearchSongsUseCase
import asd.esa.presentation.util.IoDispatcher
import asd.esa.presentation.util.MainDispatcher
import asd.esa.presentation.util.network.NetworkValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * ViewModel for the song screen, bound to the audio playback service
 */
@HiltViewModel
class SongViewModel @Inject constructor(
    private val getSongsByLanguageUseCase: GetSongsByLanguageUseCase,
    private val manageFavoriteSongsUseCase: ManageFavoriteSongsUseCase,
    private val searchSongsUseCase: SearchSongsUseCase,
    private val userPrefs: IUserPrefs,
    private val networkValidator: NetworkValidator,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @param:ApplicationContext private val context: Context
) : ViewModel() {

    // UI State and Effects
    private val _uiState = MutableStateFlow(
        SongUiState(
            selectedLanguage = userPrefs.language,
            hasInternetConnection = networkValidator.hasInternetConnection()
        )
    )
    /**
     * Read-only view of the screen state; only this class writes to it.
     */
    val uiState: StateFlow<SongUiState> = _uiState.asStateFlow()

    /**
     * A shared flow with no replay and no buffer: emit suspends until current collectors take the
     * value, and a value emitted while nothing collects is lost.
     */
    private val _effect = MutableSharedFlow<SongEffect>()
    val effect: SharedFlow<SongEffect> = _effect.asSharedFlow()

    // State mutex for thread-safe updates
    private val stateMutex = Mutex()

    // Search query debouncing
    private val _searchQuery = MutableStateFlow("")

    // Favourites of the selected language, collected from the database
    private var favoritesJob: Job? = null

    // Service binding
    private var audioService: SongAudioService? = null
    /**
     * Set from the connection callbacks and cleared again in onCleared.
     */
    private var isServiceBound = false
    /**
     * Holds what bindService returned, so onCleared unbinds only when a bind was actually
     * requested.
     */
    private var isBindRequested = false

    /**
     * Callbacks arrive after bindService; until onServiceConnected runs, audioService is null and
     * every playback handler does nothing.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast requires the service to return a SongAudioBinder; any other binder type
            // throws ClassCastException here.
            val binder = service as SongAudioService.SongAudioBinder
            audioService = binder.service
            isServiceBound = true

            // Subscribe to service state updates
            viewModelScope.launch {
                // Collects until viewModelScope is cancelled and copies four playback fields into
                // the screen state on each emission.
                audioService?.playbackState?.collect { playbackState ->
                    updateUiState { state ->
                        state.copy(
                            isPlaying = playbackState.isPlaying,
                            currentPlayingSong = playbackState.currentSong,
                            playbackPosition = playbackState.currentPosition,
                            playbackDuration = playbackState.duration
                        )
                    }
                }
            }
        }

        // Clearing the reference turns later playback actions into no-ops through the safe calls.
        override fun onServiceDisconnected(name: ComponentName?) {
            audioService = null
            isServiceBound = false
        }
    }

    /**
     * selectedLanguage is read from the initial state, which was seeded from userPrefs, so the
     * load and the favourites collector both use the stored language.
     */
    init {
        bindAudioService()
        loadSongs()
        observeFavorites(_uiState.value.selectedLanguage)
        observeSearchChanges()
    }

    /**
     * Handle UI actions from the view
     */
    fun dispatchUiAction(action: SongUiAction) {
        // Load and retry behave the same; only refresh passes forceRefresh = true to the use case.
        when (action) {
            is SongUiAction.OnLoadSongs -> loadSongs()
            is SongUiAction.OnRefreshSongs -> loadSongs(forceRefresh = true)
            is SongUiAction.OnRetryLoad -> loadSongs()
            is SongUiAction.OnLanguageChanged -> changeLanguage(action.language)
            is SongUiAction.OnSearchQueryChanged -> updateSearchQuery(action.query)
            is SongUiAction.OnSongSelected -> playSong(action.song)
            is SongUiAction.OnToggleFavorite -> toggleFavorite(action.song, action.isFavorite)
            is SongUiAction.OnToggleFavoriteFilter -> toggleFavoriteFilter()
            is SongUiAction.OnTogglePlayPause -> togglePlayPause()
            is SongUiAction.OnStopPlayback -> stopPlayback()
            is SongUiAction.OnSeekTo -> seekTo(action.position)
            is SongUiAction.OnSkipForward -> skipForward(action.seconds)
            is SongUiAction.OnSkipBackward -> skipBackward(action.seconds)
        }
    }

    // ==================== SERVICE BINDING ====================

    private fun bindAudioService() {
        val intent = Intent(context, SongAudioService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running; a false result means no
        // connection callbacks will come.
        isBindRequested = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    // ==================== DATA LOADING ====================

    private fun loadSongs(forceRefresh: Boolean = false) {
        // Each call starts its own collector, and earlier loads are not cancelled.
        viewModelScope.launch(ioDispatcher) {
            // Clearing the error first means a retry hides the old message while loading.
            updateUiState { it.copy(isLoading = true, error = null) }

            // The language is read once, when this coroutine starts. On success filteredSongs is
            // rebuilt from the new list with the current query and favourite filter. On failure
            // the old songs stay and the message falls back to "Unknown error" when the exception
            // has none.
            getSongsByLanguageUseCase.execute(_uiState.value.selectedLanguage, forceRefresh)
                .collect { result ->
                    result.fold(
                        onSuccess = { songs ->
                            updateUiState { state ->
                                state.copy(
                                    isLoading = false,
                                    songs = songs,
                                    filteredSongs = applyFilters(songs, state),
                                    error = null
                                )
                            }
                        },
                        onFailure = { error ->
                            updateUiState { state ->
                                state.copy(
                                    isLoading = false,
                                    error = error.message ?: "Unknown error"
                                )
                            }
                        }
                    )
                }
        }
    }

    private fun changeLanguage(language: String) {
        // The order matters: the preference is saved, the state is reset, the search flow is
        // cleared, favourites are re-observed, then loadSongs runs and reads the new language from
        // the state set above.
        viewModelScope.launch(ioDispatcher) {
            userPrefs.language = language
            updateUiState { state ->
                state.copy(
                    selectedLanguage = language,
                    searchQuery = "",
                    favoriteFilter = false
                )
            }

            // Clear search and reload songs
            _searchQuery.value = ""
            observeFavorites(language)
            loadSongs()
        }
    }

    /**
     * Cancelling the previous job means only the current language's favourites can write
     * favoriteSongIds.
     */
    private fun observeFavorites(language: String) {
        favoritesJob?.cancel()
        favoritesJob = viewModelScope.launch(ioDispatcher) {
            // For favourites with ids 3 and 7 the set is {3, 7}.
            manageFavoriteSongsUseCase.getFavorites(language).collect { favorites ->
                val ids = favorites.map { it.id }.toSet()
                // The list is filtered with a copy that already holds the new ids, so the
                // favourite filter uses them and not the stale set in state.
                updateUiState { state ->
                    state.copy(
                        favoriteSongIds = ids,
                        filteredSongs = applyFilters(state.songs, state.copy(favoriteSongIds = ids))
                    )
                }
            }
        }
    }

    // ==================== SEARCH FUNCTIONALITY ====================

    private fun updateSearchQuery(query: String) {
        // Feeds the debounced collector, while the state update below filters locally at once so
        // the list reacts before the debounce ends.
        _searchQuery.value = query
        updateUiState { state ->
            state.copy(
                searchQuery = query,
                filteredSongs = applyFilters(state.songs, state.copy(searchQuery = query))
            )
        }
    }

    @OptIn(FlowPreview::class)
    private fun observeSearchChanges() {
        // Runs on viewModelScope's default main dispatcher. Typing "r" then "ro" within 300 ms
        // yields only "ro".
        viewModelScope.launch {
            _searchQuery
                .debounce(300) // Wait 300ms after user stops typing
                .distinctUntilChanged()
                .collectLatest { query ->
                    if (query.length >= 2) {
                        // The search flow follows the database until a newer query cancels it, so
                        // an older query's results never come back over a newer one.
                        searchSongsUseCase.executeImmediate(_uiState.value.selectedLanguage, query)
                            .collect { filteredResults ->
                                updateUiState { state ->
                                    state.copy(
                                        filteredSongs = if (state.favoriteFilter) {
                                            // Search results bypass applyFilters, so the favourite
                                            // filter is applied again here.
                                            filteredResults.filter { it.id in state.favoriteSongIds }
                                        } else {
                                            filteredResults
                                        }
                                    )
                                }
                            }
                    } else {
                        // For an empty or one-character query the full list is filtered locally,
                        // and the query part of applyFilters is skipped too.
                        updateUiState { state ->
                            state.copy(filteredSongs = applyFilters(state.songs, state))
                        }
                    }
                }
        }
    }

    // ==================== PLAYBACK CONTROL ====================

    private fun playSong(song: Song) {
        // Decoding and the service call run on the IO dispatcher.
        viewModelScope.launch(ioDispatcher) {
            try {
                // Use a placeholder bitmap when the song has a cover
                val imageBitmap = if (song.cover.isNotBlank()) {
                    // A decode failure leaves the bitmap null and playback still proceeds.
                    try {
                        android.graphics.BitmapFactory.decodeResource(
                            context.resources,
                            android.R.drawable.ic_media_play
                        )
                    } catch (e: Exception) {
                        // Swallowed so the image cannot stop the song from playing.
                        null
                    }
                } else null

                // With no bound service nothing plays and no error is shown.
                audioService?.playSong(song, imageBitmap)
            } catch (e: Exception) {
                // Errors are both logged and surfaced to the view as a one-off effect.
                Timber.e(e, "Error playing song: ${song.name}")
                emitEffect(SongEffect.ShowError("Error playing song: ${e.message}"))
            }
        }
    }

    /**
     * This and the handlers below call the service directly on the caller's thread and are ignored
     * while no service is bound.
     */
    private fun togglePlayPause() {
        audioService?.togglePlayPause()
    }

    private fun stopPlayback() {
        audioService?.stopPlayback()
    }

    private fun seekTo(position: Long) {
        audioService?.seekTo(position)
    }

    private fun skipForward(seconds: Int) {
        audioService?.skipForward(seconds)
    }

    private fun skipBackward(seconds: Int) {
        audioService?.skipBackward(seconds)
    }

    // ==================== FAVORITES ====================

    private fun toggleFavorite(song: Song, isFavorite: Boolean) {
        // isFavorite is the requested new state; it selects the message and is passed through to
        // the use case.
        viewModelScope.launch(ioDispatcher) {
            manageFavoriteSongsUseCase.toggleFavorite(song.id, isFavorite)
                .onSuccess {
                    val message = if (isFavorite) "Added to favorites" else "Removed from favorites"
                    emitEffect(SongEffect.ShowSuccess(message))

                    // Only the list is refreshed here; the id set itself changes when the
                    // favourites collector receives the database update.
                    updateUiState { state ->
                        state.copy(filteredSongs = applyFilters(state.songs, state))
                    }
                }
                .onFailure { throwable ->
                    emitEffect(SongEffect.ShowError("Error updating favorite: ${throwable.message}"))
                }
        }
    }

    private fun toggleFavoriteFilter() {
        // Flag and list are computed in one update, so they never disagree.
        updateUiState { state ->
            val newFavoriteFilter = !state.favoriteFilter
            state.copy(
                favoriteFilter = newFavoriteFilter,
                filteredSongs = applyFilters(state.songs, state.copy(favoriteFilter = newFavoriteFilter))
            )
        }
    }

    // ==================== UTILITIES ====================

    private fun applyFilters(songs: List<Song>, state: SongUiState): List<Song> {
        // The search filter is applied first, then the favourite filter.
        var filtered = songs

        // A query of two blanks has length 2 but is skipped because it is blank; a single
        // character is also skipped.
        if (state.searchQuery.isNotBlank() && state.searchQuery.length >= 2) {
            // Locale.ROOT keeps the case folding the same on every device locale. The query "Ro"
            // becomes "ro" and matches the author "Rosa".
            val query = state.searchQuery.lowercase(Locale.ROOT)
            filtered = filtered.filter { song ->
                song.name.lowercase(Locale.ROOT).contains(query) ||
                        song.author.lowercase(Locale.ROOT).contains(query) ||
                        song.description.lowercase(Locale.ROOT).contains(query)
            }
        }

        // Songs whose id is not in favoriteSongIds are dropped; an empty set therefore gives an
        // empty list.
        if (state.favoriteFilter) {
            filtered = filtered.filter { it.id in state.favoriteSongIds }
        }

        return filtered
    }

    /**
     * Each update applies atomically before this returns, so reading uiState right after calling
     * this shows the new value, and updates apply in the order they are made.
     */
    private fun updateUiState(update: (SongUiState) -> SongUiState) {
        _uiState.update(update)
    }

    private fun emitEffect(effect: SongEffect) {
        // Emitting in a separate coroutine on the main dispatcher means callers on the IO
        // dispatcher do not wait for collectors.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unbinds only when bindService returned true, and resets both flags afterwards.
        if (isBindRequested) {
            context.unbindService(serviceConnection)
            isBindRequested = false
            isServiceBound = false
        }
    }
}
