/*
 * Binds one song to a navigation callback and passes only that song's id when invoked.
 */
package asd.esa.presentation.ui.song

import asd.esa.domain.model.Song

internal class SongDetailNavigation(private val onNavigateToSongDetail: (Int) -> Unit, private val song: Song) : () -> Unit {
    override fun invoke() {
        onNavigateToSongDetail(song.id)
    }
}
