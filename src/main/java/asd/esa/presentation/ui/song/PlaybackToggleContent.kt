package asd.esa.presentation.ui.song

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Playback toggle button content composable
 *
 * Displays a play/pause icon or a loading indicator depending on playback state.
 * Uses drawable resources and localized content descriptions for accessibility.
 *
 * @param playbackState Current state of the audio player
 */
@Composable
internal fun PlaybackToggleContent(
    playbackState: SongDetailUiState
) {
    // Loading indicator while loading
    if (playbackState.isLoading) {
        // Loading takes priority over isPlaying, and the spinner uses the same 32dp size and
        // onPrimary color as the icon, so the button keeps its footprint when it switches.
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 3.dp
        )
    } else {
        // Play or pause icon based on current state
        val icon = if (playbackState.isPlaying) {
            painterResource(R.drawable.ic_pause_vector)
        } else {
            painterResource(R.drawable.ic_play_vector)
        }

        // This checks the same isPlaying flag as the icon, so screen readers announce the action
        // the icon shows: "pause" while playing, "play" otherwise.
        val contentDescription = if (playbackState.isPlaying) {
            localizedStringResource(R.string.song_pause)
        } else {
            localizedStringResource(R.string.song_play)
        }

        Icon(
            painter = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(32.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
