/*
 * Shows a back-arrow icon button that calls onBackPress when tapped. The arrow is auto-mirrored
 * for right-to-left layouts.
 */
package asd.esa.presentation.ui.song

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class SongScreenBackButton(private val onBackPress: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBackPress) {
            // A null description leaves the icon without its own accessibility label.
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
