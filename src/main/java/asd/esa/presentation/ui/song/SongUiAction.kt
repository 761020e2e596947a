/*
 * Lists every user event the song screen can send: language, search and favourite changes, song
 * selection, playback control and loading. Being sealed, a when over it can cover all cases.
 */
package asd.esa.presentation.ui.song

import asd.esa.domain.model.Song

sealed class SongUiAction {
    data class OnLanguageChanged(val language: String) : SongUiAction()
    data class OnSearchQueryChanged(val query: String) : SongUiAction()
    object OnToggleFavoriteFilter : SongUiAction()
    data class OnToggleFavorite(val song: Song, val isFavorite: Boolean) : SongUiAction()
    data class OnSongSelected(val song: Song) : SongUiAction()
    object OnTogglePlayPause : SongUiAction()
    data class OnSeekTo(val position: Long) : SongUiAction()
    object OnStopPlayback : SongUiAction()
    /**
     * Skips default to 15 seconds when no count is given.
     */
    data class OnSkipBackward(val seconds: Int = 15) : SongUiAction()
    data class OnSkipForward(val seconds: Int = 15) : SongUiAction()
    object OnLoadSongs : SongUiAction()
    object OnRefreshSongs : SongUiAction()
    object OnRetryLoad : SongUiAction()
}
