/*
 * Holds one palette entry's light and dark colors and its name.
 */
package asd.esa.presentation.ui.components

import androidx.compose.ui.graphics.Color

data class HighlightColor(
    val lightMode: Color,
    val darkMode: Color,
    val name: String
)
