/*
 * Renders the song row at a given index and wires its detail, selection and favorite callbacks to
 * the navigation handler and the view model.
 */
package asd.esa.presentation.ui.song

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import asd.esa.domain.model.Song

class SongListItemContent(private val items: List<Any?>, private val uiState: SongUiState, private val onNavigateToSongDetail: (Int) -> Unit,
    private val viewModel: SongViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every item at an index passed here must be a Song, or the cast throws.
        val song = items[index] as Song
        // The current song counts as current only while playing, so a paused current song gives
        // false.
        val isCurrent = uiState.currentPlayingSong?.id == song.id && uiState.isPlaying
        // Each callback is remembered per song, so recomposition reuses it until the song or its
        // handler changes.
        SongItem(song, isCurrent, remember(onNavigateToSongDetail, song) { SongDetailNavigation(onNavigateToSongDetail, song) },
            remember(viewModel, song) { SongSelectAction(viewModel, song) }, remember(viewModel, song) { SongToggleFavorite(viewModel, song) },
            song.id in uiState.favoriteSongIds
        )
    }
}
