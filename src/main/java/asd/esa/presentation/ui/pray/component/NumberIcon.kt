/*
 * Shows a ToggleIconButton next to a number in one vertically centred row. The caller owns both
 * the enabled flag and the value. The Boolean the button reports is forwarded unchanged to
 * onClick. NumberIcon keeps no state of its own, so the count changes only when the caller passes
 * a new value.
 */
package asd.esa.presentation.ui.pray.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import asd.esa.presentation.ui.components.ToggleIconButton
import asd.esa.presentation.util.compose.Typography

/**
 * Both colours default to onBackground, so the two states look alike in colour unless the caller
 * overrides one of them.
 */
@Composable
fun NumberIcon(
    value: Int,
    enabled: Boolean,
    enableIcon: Painter,
    enableColor: Color = MaterialTheme.colorScheme.onBackground,
    disableIcon: Painter,
    disableColor: Color = MaterialTheme.colorScheme.onBackground,
    onClick: (Boolean) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        ToggleIconButton(
            enableIcon = enableIcon,
            enableColor = enableColor,
            disableIcon = disableIcon,
            disableColor = disableColor,
            enabled = enabled,
            onClick = { onClick(it) }
        )
        Spacer(Modifier.width(4.dp))
        // Int.toString gives plain digits with no thousands grouping. For example, 1500 shows as
        // "1500".
        Text(
            text = value.toString(),
            style = Typography.proximaNovaWithWeight(size = 14, weight = FontWeight.SemiBold)
        )
    }
}
