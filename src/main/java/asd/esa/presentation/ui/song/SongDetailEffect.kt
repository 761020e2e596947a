/*
 * One-off outcomes: an error or success message, or a request to go back.
 */
package asd.esa.presentation.ui.song

sealed class SongDetailEffect {
    data class ShowError(val message: String) : SongDetailEffect()
    data class ShowSuccess(val message: String) : SongDetailEffect()
    object NavigateBack : SongDetailEffect()
}
