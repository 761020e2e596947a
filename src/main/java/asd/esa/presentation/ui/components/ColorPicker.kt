/*
 * Draws a wrapping grid of round swatches, one per entry of HighlightColors.allColors, and reports
 * a tap through onColorSelected. The theme string decides whether each swatch shows its darkMode
 * or lightMode color. Any value other than "light" or "dark" follows the system setting.
 * getCurrentColor applies the same rule to resolve a single color outside the picker. The
 * selection ring comes from local state seeded from selectedColor, so a tap moves the ring at
 * once, before the caller passes the new selection back.
 */
package asd.esa.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Selection uses data-class equality, so a selectedColor with the same three fields as a palette
 * entry counts as selected; a null or unmatched selectedColor leaves every swatch with the faint
 * outline.
 */
@Composable
fun ColorPicker(
    modifier: Modifier = Modifier,
    selectedColor: HighlightColor? = null,
    onColorSelected: (HighlightColor) -> Unit,
    currentTheme: String = "system"
) {
    // Only the exact strings "light" and "dark" force a mode; "system", the default, and anything
    // else, including "Dark", fall back to isSystemInDarkTheme.
    val isDarkTheme = when (currentTheme) {
        "light" -> false
        "dark" -> true
        else   -> isSystemInDarkTheme()
    }
    // Reseeded from selectedColor whenever the caller passes a new value, so a later
    // selectedColor from the caller moves the ring.
    var localSelectedColor by remember(selectedColor) { mutableStateOf(selectedColor) }

    // The 16.dp padding is chained onto the caller's modifier, so it applies inside any size or
    // padding the caller already set.
    Column(modifier = modifier.padding(16.dp)) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement   = Arrangement.spacedBy(12.dp)
        ) {
            // Swatches follow list order and wrap when a row is full: with 328.dp of width, five
            // fit (5*48 + 4*12 = 288.dp), while six would need 348.dp.
            HighlightColors.allColors.forEach { highlightColor ->
                val displayColor = if (isDarkTheme) highlightColor.darkMode else highlightColor.lightMode
                val isSelected = localSelectedColor == highlightColor

                // Viền, màu lấy từ MaterialTheme
                val borderModifier = if (isSelected) {
                    // The 3.dp primary ring is the only visual sign of selection.
                    Modifier.border(3.dp, MaterialTheme.colorScheme.primary, CircleShape)
                } else {
                    // Unselected swatches get a 1.dp outline at 30% alpha instead of no border.
                    Modifier.border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f), CircleShape)
                }

                // The background is drawn before the border, so the ring paints over the swatch
                // edge; nothing clips the clickable, so the whole 48.dp square reacts to taps.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(displayColor, CircleShape)
                        .then(borderModifier)
                        .clickable {
                            // Local state is updated before the callback, so the ring moves even
                            // if the caller never feeds the new value back into selectedColor.
                            localSelectedColor = highlightColor
                            onColorSelected(highlightColor)
                        }
                )
            }
        }
    }
}

/**
 * Lấy Color tương ứng với currentTheme
 */
@Composable
fun getCurrentColor(
    highlightColor: HighlightColor,
    currentTheme: String = "system"
): Color {
    // Same rule as in ColorPicker; if only one copy changes, a swatch and the color used elsewhere
    // can disagree.
    val isDarkTheme = when (currentTheme) {
        "light" -> false
        "dark" -> true
        else   -> isSystemInDarkTheme()
    }
    // With currentTheme "dark", passing HighlightColors.blue returns blue.darkMode.
    return if (isDarkTheme) highlightColor.darkMode else highlightColor.lightMode
}
