/*
 * Shows the localized settings title as a single line of titleSmall text in the theme's onSurface
 * color.
 */
package asd.esa.presentation.ui.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

@Composable
fun SettingsTitle() {
    val title = localizedStringResource(R.string.settings_title)
    // maxLines = 1 with Ellipsis keeps a long localized title from wrapping; any text that does
    // not fit is cut off with "…".
    Text(
        text = title,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Normal,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleSmall
    )
}
