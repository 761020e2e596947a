package asd.esa.presentation.ui.song

import asd.esa.domain.model.Song

/**
 * Sealed class representing all possible user actions on the Song Detail screen
 *
 * Encapsulates user interactions and events that can occur during song playback,
 * including playback control and favorite management.
 */
sealed class SongDetailUiAction {

    /**
     * Action to load song details
     *
     * @property songId Identifier of the song to load
     */
    data class OnLoadSongDetail(val songId: Int) : SongDetailUiAction()

    /**
     * Action to toggle play/pause state of audio playback
     */
    object OnTogglePlayPause : SongDetailUiAction()

    /**
     * Action to seek to a specific position in the track
     *
     * @property position Target position
     */
    data class OnSeekTo(val position: Long) : SongDetailUiAction()

    /**
     * Action to skip backward in the track
     *
     * @property seconds Number of seconds to skip backward (default: 15)
     */
    data class OnSkipBackward(val seconds: Int = 15) : SongDetailUiAction()

    /**
     * Action to skip forward in the track
     *
     * @property seconds Number of seconds to skip forward (default: 15)
     */
    data class OnSkipForward(val seconds: Int = 15) : SongDetailUiAction()

    /**
     * Action to stop playback completely
     */
    object OnStopPlayback : SongDetailUiAction()

    /**
     * Action to add or remove a song from favorites
     *
     * @property song The song to toggle favorite status
     * @property isFavorite Favorite state
     */
    data class OnToggleFavorite(val song: Song, val isFavorite: Boolean) : SongDetailUiAction()
}
