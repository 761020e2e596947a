package asd.esa.presentation.ui.song

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Effect collector for Song Detail screen
 *
 * Handles one-time effects including navigation requests and snackbar messages.
 * Uses the provided SnackbarHostState and navigation callback
 * to perform the requested actions in the Compose UI layer.
 */
internal class SongDetailEffectCollector(
    private val snackbarHostState: SnackbarHostState,
    private val onBackPress: () -> Unit,
) : FlowCollector<SongDetailEffect> {

    /**
     * Processes emitted effects
     *
     * Handles each effect type with appropriate UI responses:
     * - ShowError: Displays error message in Snackbar with dismiss action
     * - ShowSuccess: Displays success message in Snackbar with dismiss action
     * - NavigateBack: Triggers navigation callback to return to previous screen
     *
     * @param value The emitted effect
     */
    override suspend fun emit(value: SongDetailEffect) {
        when (value) {
            is SongDetailEffect.ShowError -> {
                // showSnackbar suspends until the snackbar is dismissed or times out, so the next
                // effect waits and messages appear one at a time in emission order.
                snackbarHostState.showSnackbar(
                    message = value.message,
                    withDismissAction = true
                )
            }

            is SongDetailEffect.ShowSuccess -> {
                snackbarHostState.showSnackbar(
                    message = value.message,
                    withDismissAction = true
                )
            }

            SongDetailEffect.NavigateBack -> {
                // Because emit handles effects in order, a NavigateBack emitted after a message
                // runs only once that snackbar has closed.
                onBackPress()
            }
        }
    }
}
