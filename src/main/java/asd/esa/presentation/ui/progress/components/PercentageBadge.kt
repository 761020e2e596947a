/*
 * Draws a small rounded badge that shows a percentage as a whole number. The isHeader flag picks
 * one of two matching Material theme color pairs, one for the background and one for the text.
 */
package asd.esa.presentation.ui.progress.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.ranges.coerceIn

@Composable
internal fun PercentageBadge(percent: Float, isHeader: Boolean) {
    // Clamps the value so out-of-range input still shows a sensible figure, for example 130
    // becomes "100%" and -5 becomes "0%".
    val safePercent = percent.coerceIn(0f, 100f)

    // Each background color is paired with its matching on-color below, which keeps the text
    // readable in both variants.
    val containerColor = if (isHeader) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.secondaryContainer
    }

    val contentColor = if (isHeader) {
        MaterialTheme.colorScheme.onPrimary
    } else {
        MaterialTheme.colorScheme.onSecondaryContainer
    }

    // The text padding sits inside this Box, so the rounded background also covers the padding
    // around the text.
    Box(
        modifier = Modifier
            .background(color = containerColor, shape = RoundedCornerShape(8.dp))
    ) {
        // "%.0f" rounds to no decimal places, so 42.6 becomes "43%".
        Text(
            text = "%.0f".format(safePercent) + "%",
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            color = contentColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
