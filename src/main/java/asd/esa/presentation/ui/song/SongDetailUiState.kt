/*
 * Immutable song detail screen snapshot; defaults give an idle screen with no song, zero playback
 * and no errors.
 */
package asd.esa.presentation.ui.song

import asd.esa.domain.model.Song

data class SongDetailUiState(
    val isLoading: Boolean = false,
    val song: Song? = null,
    val isFavorite: Boolean = false,
    val isPlaying: Boolean = false,
    val playbackPosition: Long = 0L,
    val playbackDuration: Long = 0L,
    val playbackError: String? = null,
    val error: String? = null
) {
    /**
     * Checks only error, so a playbackError alone leaves this false.
     */
    val hasError: Boolean
        get() = error != null
}
