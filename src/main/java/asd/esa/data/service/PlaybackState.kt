/*
 * An immutable snapshot of player status, position, duration and title.
 */
package asd.esa.data.service

data class PlaybackState(
    val isPlaying: Boolean = false,
    val isPaused: Boolean = true,
    val currentPosition: Int = 0,
    val duration: Int = 0,
    val title: String = ""
)
