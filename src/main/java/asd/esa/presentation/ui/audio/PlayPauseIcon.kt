/*
 * Shows a pause icon while audio is actually playing and a play icon otherwise, deciding from a
 * successful AudioUiState.
 */
package asd.esa.presentation.ui.audio

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import asd.esa.R

@Composable
internal fun PlayPauseIcon(state: AudioUiState.Success) {
    // A track that is playing but paused counts as not playing, so it shows the play icon and the
    // "Play" description.
    val isPlaying = state.isPlaying && !state.isPaused

    Icon(
        painter = if (isPlaying) {
            painterResource(id = R.drawable.ic_pause_vector)
        } else {
            painterResource(id = R.drawable.ic_play_vector)
        },
        contentDescription = if (isPlaying) "Pause" else "Play",
        modifier = Modifier.size(40.dp)
    )
}
