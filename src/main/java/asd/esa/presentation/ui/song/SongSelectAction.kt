/*
 * Binds a song to the view model, so invoking it dispatches that song's selection action.
 */
package asd.esa.presentation.ui.song

import asd.esa.domain.model.Song

internal class SongSelectAction(private val viewModel: SongViewModel, private val song: Song) : () -> Unit {
    override fun invoke() {
        viewModel.dispatchUiAction(SongUiAction.OnSongSelected(song))
    }
}
