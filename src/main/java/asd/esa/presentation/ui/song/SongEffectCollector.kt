/*
 * Routes each emitted SongEffect to the UI: error and success messages become dismissible
 * snackbars, and NavigateBack calls the back handler.
 */
package asd.esa.presentation.ui.song

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

internal class SongEffectCollector(private val snackbarHostState: SnackbarHostState, private val onBackPress: () -> Unit) :
    FlowCollector<SongEffect> {
    override suspend fun emit(value: SongEffect) {
        // showSnackbar suspends until the snackbar is dismissed, so the next effect waits until
        // then.
        when (value) {
            is SongEffect.ShowError -> snackbarHostState.showSnackbar(message = value.message, withDismissAction = true)
            is SongEffect.ShowSuccess -> snackbarHostState.showSnackbar(message = value.message, withDismissAction = true)
            SongEffect.NavigateBack -> onBackPress()
        }
    }
}
