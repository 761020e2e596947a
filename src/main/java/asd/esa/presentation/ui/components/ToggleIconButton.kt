package asd.esa.presentation.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Icon button with two looks: [enableIcon]/[enableColor] while [enabled], [disableIcon]/[disableColor]
 * otherwise ([contentDescription] names what a tap does). A tap reports the state asked for, that is the opposite of [enabled]; the caller owns the state.
 */
@Composable
fun ToggleIconButton(
    enableIcon: Painter,
    enableColor: Color,
    disableIcon: Painter,
    disableColor: Color,
    enabled: Boolean,
    onClick: (Boolean) -> Unit,
    contentDescription: String? = null
) {
    IconToggleButton(checked = enabled, onCheckedChange = onClick) {
        Icon(
            painter = if (enabled) enableIcon else disableIcon,
            contentDescription = contentDescription,
            tint = if (enabled) enableColor else disableColor
        )
    }
}
