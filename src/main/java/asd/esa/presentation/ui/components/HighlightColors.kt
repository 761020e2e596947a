/*
 * Defines a fixed highlight palette as named HighlightColor values and collects them in allColors,
 * which ColorPicker walks to draw its swatches. Each entry carries a separate light and dark
 * color. ColorPicker and getCurrentColor pick between them at display time from the theme setting.
 */
package asd.esa.presentation.ui.components

import androidx.compose.ui.graphics.Color

object HighlightColors {
    /**
     * ColorPicker never reads name; it matches entries by comparing all fields.
     */
    val yellow = HighlightColor(
        lightMode = Color(0xFFFFF59D),
        darkMode  = Color(0xFF827717),
        name = "Yellow"
    )
    val orange = HighlightColor(
        lightMode = Color(0xFFFFCC80),
        darkMode  = Color(0xFFE65100),
        name = "Orange"
    )
    val pink = HighlightColor(
        lightMode = Color(0xFFF8BBD9),
        darkMode  = Color(0xFFC2185B),
        name = "Pink"
    )
    val purple = HighlightColor(
        lightMode = Color(0xFFE1BEE7),
        darkMode  = Color(0xFF7B1FA2),
        name = "Purple"
    )
    val blue = HighlightColor(
        lightMode = Color(0xFFBBDEFB),
        darkMode  = Color(0xFF1976D2),
        name = "Blue"
    )
    val cyan = HighlightColor(
        lightMode = Color(0xFFB2EBF2),
        darkMode  = Color(0xFF00838F),
        name = "Cyan"
    )
    val green = HighlightColor(
        lightMode = Color(0xFFC8E6C9),
        darkMode  = Color(0xFF388E3C),
        name = "Green"
    )
    val lime = HighlightColor(
        lightMode = Color(0xFFE6EE9C),
        darkMode  = Color(0xFF689F38),
        name = "Lime"
    )
    val red = HighlightColor(
        lightMode = Color(0xFFFFCDD2),
        darkMode  = Color(0xFFD32F2F),
        name = "Red"
    )
    val brown = HighlightColor(
        lightMode = Color(0xFFD7CCC8),
        darkMode  = Color(0xFF5D4037),
        name = "Brown"
    )
    val gray = HighlightColor(
        lightMode = Color(0xFFE0E0E0),
        darkMode  = Color(0xFF616161),
        name = "Gray"
    )
    /**
     * Both modes share one value, so unlike the other entries this swatch looks the same in light
     * and dark themes.
     */
    val white = HighlightColor(
        lightMode = Color(0xFFFFFFFF),
        darkMode  = Color(0xFFFFFFFF),
        name = "White"
    )


    /**
     * This list fixes the order of the picker's twelve swatches; an entry declared above but left
     * out of this list never appears in the picker.
     */
    val allColors = listOf(
        yellow, orange, pink, purple, blue, cyan, green, lime, red, brown, gray, white
    )
}
