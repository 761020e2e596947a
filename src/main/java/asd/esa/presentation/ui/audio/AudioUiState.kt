/*
 * Holds the three states an audio screen can be in: loading, loaded with the audio resource and
 * its playback and download flags, or failed with a message.
 */
package asd.esa.presentation.ui.audio

import asd.esa.domain.model.AudioResource

sealed class AudioUiState {
    data object Loading : AudioUiState()
    /**
     * Every field has a default, so Success() alone is paused, empty and shows 00:00 for both
     * times.
     */
    data class Success(
        val audioResource: AudioResource? = null,
        val isAudioAvailable: Boolean = false,
        val needsUpdate: Boolean = false,
        val canPlay: Boolean = false,
        val canShare: Boolean = false,
        val isPlaying: Boolean = false,
        val isPaused: Boolean = true,
        val currentPosition: Int = 0,
        val duration: Int = 0,
        val isDownloading: Boolean = false,
        val showNoInternetMessage: Boolean = false,
        val downloadProgress: Int = 0,
        val currentTime: String = "00:00",
        val totalTime: String = "00:00"
    ) : AudioUiState()

    data class Error(
        val message: String
    ) : AudioUiState()
}
