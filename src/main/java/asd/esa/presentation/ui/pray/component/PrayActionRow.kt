/*
 * Builds a stateless Compose row for a pray counter: it holds no state of its own, takes liked and
 * count from the caller and reports taps back only through the two callbacks. The liked flag
 * drives the counter icon and the label together, so both switch between the orange highlighted
 * look and the dimmed onSurface look in step, and the row changes only when the caller passes new
 * values.
 */
package asd.esa.presentation.ui.pray.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import asd.esa.R
import asd.esa.presentation.theme.BrandBlue as brandBlue
import asd.esa.presentation.theme.BrandOrange as brandOrange
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Renders the "pray" counter row.
 *
 * Left side: a heart-like NumberIcon (toggles [onLikeClicked]) with the current pray count,
 * followed by the prayed label when the count is > 0. Right side: a share IconButton
 * inside a brandBlue-tinted circular background.
 */
@Composable
fun PrayActionRow(
    liked: Boolean,
    count: Int,
    onLikeClicked: (Boolean) -> Unit,
    onShareClicked: () -> Unit
) {
    // SpaceBetween with fillMaxWidth pushes the counter group to the start edge and the share
    // button to the end edge, with the free space between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Grouping icon and label in an inner Row makes SpaceBetween treat them as a single child,
        // so the label stays beside the icon.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Boolean that NumberIcon hands to onClick is forwarded unchanged; this row never
            // flips liked itself, so the icon only changes once the caller supplies a new liked
            // value.
            NumberIcon(
                value = count,
                enabled = liked,
                enableIcon = rememberVectorPainter(Icons.Default.Favorite),
                enableColor = brandOrange,
                disableIcon = rememberVectorPainter(Icons.Default.FavoriteBorder),
                disableColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                onClick = { onLikeClicked(it) }
            )

            // The label appears only for positive counts: count 0 shows the icon alone, while
            // count 3 shows the icon plus the prayed label.
            if (count > 0) {
                // Unliked, the label uses the same 0.7 alpha onSurface color as the outline icon,
                // so both read as one dimmed unit.
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = localizedStringResource(resId = R.string.prayed_label),
                    color = if (liked) brandOrange else MaterialTheme.colorScheme.onSurface.copy(
                        alpha = 0.7f
                    ),
                    fontWeight = if (liked) FontWeight.Bold else FontWeight.Normal,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }

        // Share button with circular background
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(brandBlue.copy(alpha = 0.1f))
        ) {
            // The 40dp size fixes the button's area inside the circular Box, whose clip keeps the
            // 0.1 alpha blue tint round.
            IconButton(
                onClick = onShareClicked,
                modifier = Modifier.size(40.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Share,
                    contentDescription = localizedStringResource(R.string.share_button_text),
                    tint = brandBlue
                )
            }
        }
    }
}
