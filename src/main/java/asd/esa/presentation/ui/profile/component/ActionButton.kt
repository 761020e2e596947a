/*
 * Draws a small rounded, filled chip showing an optional label followed by an optional icon, both
 * tinted with one content colour. It has no click handling or fixed size of its own, so callers
 * add both through the modifier.
 */
package asd.esa.presentation.ui.profile.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    icon: ImageVector? = null,
    contentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant
) {
    // Clip comes before background so the fill takes the 6dp rounded shape, and padding comes
    // after it so the 4dp gap sits inside the coloured area.
    Row(
        modifier = modifier.clip(RoundedCornerShape(6.dp)).background(backgroundColor).padding(4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With both text and icon null the Row still draws, as an empty 4dp-padded chip.
        if (text != null)
            Text(
                text = text,
                color = contentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        if (icon != null)
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = contentColor
            )
    }
}
