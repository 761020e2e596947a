/*
 * Draws an indeterminate circular spinner centred in all the space its parent offers.
 */
package asd.esa.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A teljes terület közepére helyezett CircularProgressIndicator
 */
@Composable
fun CenterCircularProgressBar() {
    // Filling the parent lets Alignment.Center centre the spinner over the whole area, not a box
    // shrunk to its size.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
