package asd.esa.presentation.ui.song

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Back button content composable for the top app bar
 *
 * Provides a navigation back arrow icon button that triggers the provided
 * back navigation callback when clicked.
 *
 * @param onBackPress Callback to handle the back navigation action
 */
@Composable
internal fun SongDetailBackButtonContent(
    onBackPress: () -> Unit
) {
    IconButton(onClick = onBackPress) {
        // The auto-mirrored arrow flips in right-to-left layouts, so it always points toward
        // "back".
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = localizedStringResource(R.string.common_back),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
