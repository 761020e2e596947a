package asd.esa.presentation.ui.song

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Title content composable for the top app bar
 *
 * Displays the song title or a fallback title if the song is not loaded.
 * Uses ellipsis overflow to handle long titles gracefully.
 *
 * @param uiState State holding the current UI state with song data
 */
@Composable
internal fun SongDetailTitleContent(
    uiState: State<SongDetailUiState>
) {
    // Reading uiState.value here makes the title recompose when the state changes. The fallback
    // shows whenever song is null, including before the first load.
    val title = uiState.value.song?.displayTitle
        ?: localizedStringResource(R.string.song_detail_title)

    // A single line with no soft wrap keeps the top bar at a fixed height, and long titles are cut
    // with an ellipsis.
    Text(
        text = title,
        style = MaterialTheme.typography.titleSmall,
        fontWeight = FontWeight.Normal,
        color = MaterialTheme.colorScheme.onSurface,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        softWrap = false
    )
}
