package asd.esa.presentation.ui.song

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.service.SongServiceManager
import asd.esa.domain.model.Song
import asd.esa.domain.usecase.GetSongDetailUseCase
import asd.esa.domain.usecase.ManageFavoriteSongsUseCase
import asd.esa.presentation.util.IoDispatcher
import asd.esa.presentation.util.MainDispatcher
import asd.esa.presentation.util.network.NetworkValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * SongDetailViewModel - Manages song detail state with Flows
 * 
 * This ViewModel uses StateFlow for reactive state management and
 * the injected IO dispatcher for IO-bound operations.
 */
@HiltViewModel
class SongDetailViewModel @Inject constructor(
    private val getSongDetailUseCase: GetSongDetailUseCase,
    private val manageFavoriteSongsUseCase: ManageFavoriteSongsUseCase,
    private val userPrefs: IUserPrefs,
    private val networkValidator: NetworkValidator,
    private val audioServiceManager: SongServiceManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {
    
    private val _uiState = MutableStateFlow(SongDetailUiState())
    val uiState: StateFlow<SongDetailUiState> = _uiState.asStateFlow()
    
    // Effect flow for one-off events
    private val _effect = MutableSharedFlow<SongDetailEffect>()
    /**
     * The flow has no replay or buffer, so an effect emitted with no active collector is dropped
     * rather than delivered later.
     */
    val effect: SharedFlow<SongDetailEffect> = _effect.asSharedFlow()
    
    // Mutex for atomic state operations
    private val stateMutex = Mutex()
    
    // Set while a detail load is running; only read and written inside state update lambdas.
    private var isDetailLoading = false
    
    /**
     * Initializes the ViewModel.
     * Initializes the service manager and observes playback state updates.
     */
    init {
        // The service is initialized before its playback state is collected.
        audioServiceManager.initialize()
        observePlaybackState()
    }
    
    /**
     * Dispatch actions from UI
     */
    fun dispatchUiAction(action: SongDetailUiAction) {
        when (action) {
            is SongDetailUiAction.OnLoadSongDetail -> loadSongDetail(action.songId)
            is SongDetailUiAction.OnToggleFavorite -> toggleFavorite(action.song, action.isFavorite)
            is SongDetailUiAction.OnTogglePlayPause -> togglePlayPause()
            is SongDetailUiAction.OnStopPlayback -> stopPlayback()
            is SongDetailUiAction.OnSeekTo -> seekTo(action.position)
            is SongDetailUiAction.OnSkipForward -> skipForward(action.seconds)
            is SongDetailUiAction.OnSkipBackward -> skipBackward(action.seconds)
        }
    }
    
    /**
     * Observes playback state from the audio service.
     * This ensures UI stays in sync with actual playback state.
     */
    private fun observePlaybackState() {
        viewModelScope.launch {
            audioServiceManager.playbackState
                .catch { error ->
                    Timber.e(error, "SongDetailViewModel: Error collecting playback state")
                    // The catch operator ends the flow after the error, so playback updates stop
                    // reaching this ViewModel once this runs.
                    emitEffect(SongDetailEffect.ShowError("Playback error: ${error.message}"))
                }
                .collect { playbackState ->
                    updateUiState { currentState ->
                        // Playback values only apply when the service's song is this screen's song
                        val currentSongId = currentState.song?.id
                        // When no song is loaded and the service has no current song, both ids are
                        // null, so the playback values still apply.
                        val isThisSong = playbackState.currentSong?.id == currentSongId
                        
                        // isLoading is shared with loadSongDetail, so it stays set while a detail
                        // load is still running.
                        currentState.copy(
                            isLoading = isDetailLoading || (playbackState.isLoading && isThisSong),
                            isPlaying = playbackState.isPlaying && isThisSong,
                            playbackPosition = if (isThisSong) playbackState.currentPosition else 0L,
                            playbackDuration = if (isThisSong) playbackState.duration else 0L,
                            playbackError = if (isThisSong) playbackState.error else null
                        )
                    }
                }
        }
    }
    
    /**
     * Loads song details.
     */
    private fun loadSongDetail(songId: Int) {
        // Each call starts another collection, and earlier collections keep running alongside it.
        viewModelScope.launch(ioDispatcher) {
            // Update loading state atomically
            updateUiState {
                isDetailLoading = true
                it.copy(isLoading = true, error = null)
            }
            
            // The catch operator covers errors from the flow upstream; this try also covers errors
            // thrown by execute itself or by the collect block.
            try {
                getSongDetailUseCase.execute(songId)
                    .catch { error ->
                        Timber.e(error, "SongDetailViewModel: Error loading song detail")
                        updateUiState { currentState ->
                            isDetailLoading = false
                            currentState.copy(
                                isLoading = false,
                                error = error.message ?: "Unknown error loading song"
                            )
                        }
                    }
                    .collect { song: Song? ->
                        if (song != null) {
                            // Each emitted song carries the favourite mark stored for it.
                            val isFavorite = manageFavoriteSongsUseCase.getFavorites(song.language)
                                .first().any { it.id == song.id }
                            updateUiState { currentState ->
                                isDetailLoading = false
                                currentState.copy(
                                    isLoading = false,
                                    song = song,
                                    isFavorite = isFavorite,
                                    error = null
                                )
                            }
                        } else {
                            // A null emission keeps the previously loaded song in state and only
                            // sets the error message.
                            updateUiState { currentState ->
                                isDetailLoading = false
                                currentState.copy(
                                    isLoading = false,
                                    error = "Song not found"
                                )
                            }
                        }
                    }
            } catch (e: Exception) {
                Timber.e(e, "SongDetailViewModel: Error loading song detail")
                updateUiState { currentState ->
                    isDetailLoading = false
                    currentState.copy(
                        isLoading = false,
                        error = e.message ?: "Unknown error"
                    )
                }
            }
        }
    }
    
    /**
     * Toggles favorite status for the song.
     * 
     * Updates the favorite status through the use case and shows appropriate feedback.
     */
    private fun toggleFavorite(song: Song, isFavorite: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            try {
                val result = manageFavoriteSongsUseCase.toggleFavorite(song.id, isFavorite)
                
                // isFavorite in state changes only on success; on failure the UI keeps its
                // previous value.
                result.fold(
                    onSuccess = {
                        // Update UI state
                        updateUiState { currentState ->
                            currentState.copy(isFavorite = isFavorite)
                        }
                        
                        // Emit success effect
                        val message = if (isFavorite) "Added to favorites" else "Removed from favorites"
                        emitEffect(SongDetailEffect.ShowSuccess(message))
                    },
                    onFailure = { error ->
                        emitEffect(SongDetailEffect.ShowError("Error updating favorite: ${error.message}"))
                    }
                )
            } catch (e: Exception) {
                Timber.e(e, "SongDetailViewModel: Exception toggling favorite")
                // Exceptions thrown by the call itself get this generic message, while a failed
                // Result includes the error's message.
                emitEffect(SongDetailEffect.ShowError("Error updating favorite"))
            }
        }
    }
    
    /**
     * Toggles play/pause for the song.
     * 
     * If the song is playing, it toggles play/pause in the service.
     * Otherwise, it starts playing the song.
     */
    private fun togglePlayPause() {
        // Without a loaded song there is nothing to play, so the action is ignored.
        val currentSong = _uiState.value.song ?: return
        
        try {
            // isPlaying and the position are only set while the service holds this screen's song,
            // so a song paused midway resumes; a stopped, ended or different song goes through
            // playSong, which also records a play.
            if (_uiState.value.isPlaying || _uiState.value.playbackPosition > 0) {
                // Playing or paused midway: just toggle
                audioServiceManager.togglePlayPause()
            } else {
                // Start playing the song
                playSong(currentSong)
            }
        } catch (e: Exception) {
            Timber.e(e, "SongDetailViewModel: Error toggling play/pause")
            // Only synchronous failures land here; errors inside playSong's coroutine are handled
            // there.
            emitEffect(SongDetailEffect.ShowError("Playback control error"))
        }
    }
    
    /**
     * Starts playing a song in the audio service.
     */
    private fun playSong(song: Song) {
        // The play is recorded before playback starts; if recordSongPlay throws, playSong on the
        // service is never called.
        viewModelScope.launch(mainDispatcher) {
            try {
                // Record play event
                withContext(ioDispatcher) {
                    getSongDetailUseCase.recordSongPlay(song.id)
                }
                
                // Start playback in the audio service
                audioServiceManager.playSong(song, true)
                
            } catch (e: Exception) {
                Timber.e(e, "SongDetailViewModel: Error playing song: ${song.name}")
                emitEffect(SongDetailEffect.ShowError("Error playing song: ${e.message}"))
            }
        }
    }
    
    /**
     * Stops playback.
     */
    private fun stopPlayback() {
        try {
            audioServiceManager.stopPlayback()
        } catch (e: Exception) {
            Timber.e(e, "SongDetailViewModel: Error stopping playback")
            emitEffect(SongDetailEffect.ShowError("Error stopping playback"))
        }
    }
    
    /**
     * Seeks to a specific position in the current track.
     */
    private fun seekTo(position: Long) {
        try {
            audioServiceManager.seekTo(position)
        } catch (e: Exception) {
            Timber.e(e, "SongDetailViewModel: Error seeking")
            emitEffect(SongDetailEffect.ShowError("Seek error"))
        }
    }
    
    /**
     * Skips forward in the current track.
     */
    private fun skipForward(seconds: Int) {
        try {
            audioServiceManager.skipForward(seconds)
        } catch (e: Exception) {
            Timber.e(e, "SongDetailViewModel: Error skipping forward")
            emitEffect(SongDetailEffect.ShowError("Skip forward error"))
        }
    }
    
    /**
     * Skips backward in the current track.
     */
    private fun skipBackward(seconds: Int) {
        try {
            audioServiceManager.skipBackward(seconds)
        } catch (e: Exception) {
            Timber.e(e, "SongDetailViewModel: Error skipping backward")
            emitEffect(SongDetailEffect.ShowError("Skip backward error"))
        }
    }
    
    /**
     * Updates UI state atomically
     */
    private fun updateUiState(update: (SongDetailUiState) -> SongDetailUiState) {
        // Each call returns before the state changes; the lambda reads whatever state is current
        // when it runs under the lock, not the state at call time.
        viewModelScope.launch {
            stateMutex.withLock {
                _uiState.update(update)
            }
        }
    }
    
    /**
     * Emits one-off effects
     */
    private fun emitEffect(effect: SongDetailEffect) {
        // Effects are emitted on the main dispatcher whichever dispatcher the caller runs on.
        viewModelScope.launch(mainDispatcher) {
            try {
                _effect.emit(effect)
            } catch (e: Exception) {
                Timber.e(e, "SongDetailViewModel: Error emitting effect")
            }
        }
    }
    
    /**
     * Called when the ViewModel is cleared.
     * 
     * Playback is not stopped here.
     */
    override fun onCleared() {
        // Playback keeps running in the service after this screen's ViewModel is gone.
        super.onCleared()
        Timber.d("SongDetailViewModel: Cleared successfully")
    }
}
