/*
 * Immutable snapshot of song playback, with two values derived on each read: a progress fraction
 * and an error flag.
 */
package asd.esa.data.service

import asd.esa.domain.model.Song

data class SongPlaybackState(
    val currentSong: Song? = null,
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val currentPosition: Long = 0L,
    val duration: Long = 0L,
    val error: String? = null
) {
    /**
     * For example, 30000 out of 120000 gives 0.25. A zero or negative duration returns 0f rather
     * than dividing.
     */
    val progressPercentage: Float
        get() = if (duration > 0) currentPosition.toFloat() / duration else 0f
        
    val hasError: Boolean
        get() = error != null
}
