/*
 * Closed set of one-off events: go back, or show an error or success message.
 */
package asd.esa.presentation.ui.song

sealed class SongEffect {
    object NavigateBack : SongEffect()
    data class ShowError(val message: String) : SongEffect()
    data class ShowSuccess(val message: String) : SongEffect()
}
