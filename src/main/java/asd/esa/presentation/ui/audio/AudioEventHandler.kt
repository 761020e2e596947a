/*
 * Exposes the view model's handleEvent as a callback remembered per view model, so recompositions
 * reuse one function reference.
 */
package asd.esa.presentation.ui.audio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/* -------------------- Extensions -------------------- */
@Composable
internal fun AudioViewModel.createEventHandler(): (AudioEvent) -> Unit {
    return remember(this) { this::handleEvent }
}
