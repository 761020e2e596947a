/*
 * Draws a 24 dp back arrow for settings, tinted with the theme's onSurface color and given a
 * localized accessibility label.
 */
package asd.esa.presentation.ui.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

@Composable
fun SettingsBackIcon() {
    // The label comes from localizedStringResource rather than stringResource, so it follows that
    // helper's locale handling.
    val contentDescription = localizedStringResource(R.string.back)
    // The AutoMirrored variant flips the arrow horizontally in right-to-left layouts.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = contentDescription,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.onSurface
    )
}
