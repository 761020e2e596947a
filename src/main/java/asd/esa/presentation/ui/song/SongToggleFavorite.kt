/*
 * Binds a song to the view model. Each call dispatches a favorite toggle that carries the given
 * flag.
 */
package asd.esa.presentation.ui.song

import asd.esa.domain.model.Song

internal class SongToggleFavorite(private val viewModel: SongViewModel, private val song: Song) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.dispatchUiAction(SongUiAction.OnToggleFavorite(song, it))
    }
}
