/*
 * Draws a 20 dp play/pause icon tinted with the brand blue. The single isPlaying flag given at
 * construction picks both the drawable and its spoken description.
 */
package asd.esa.presentation.ui.song

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import asd.esa.R
import asd.esa.presentation.theme.BrandBlue as brandBlue
import asd.esa.presentation.util.extension.localizedStringResource

internal class EnhancedPlayerBarIcon(private val isPlaying: Boolean) {
    @Composable
    operator fun invoke() {
        // True shows the pause drawable and false shows the play drawable. The flag is fixed per
        // instance, so a change in playback state needs a new instance.
        val icon =
            if (isPlaying) painterResource(R.drawable.ic_pause_vector)
            else painterResource(R.drawable.ic_play_vector)

        val description =
            if (isPlaying) localizedStringResource(R.string.song_pause)
            else localizedStringResource(R.string.song_play)

        Icon(
            painter = icon,
            contentDescription = description,
            modifier = Modifier.size(20.dp),
            tint = brandBlue
        )
    }
}
