/*
 * Draws one settings card row with a clock icon, a localized reminder label, the current reminder
 * time and an on/off switch. The state is hoisted to the caller: it passes the enabled flag and a
 * time string that is already formatted, and it receives a callback for switch changes and another
 * for taps on the time. The preview renders the row with fixed sample values.
 */
package asd.esa.presentation.ui.settings.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Renders the row as enabled with "20:00". onTimeSelected keeps its default no-op, so tapping the
 * time does nothing here.
 */
@Composable
@Preview
private fun ReminderButtonPreview() {
    ReminderButton(
        isReminderEnabled = true,
        reminderTimeFormatted = "20:00",
        onReminderToggled = {},
    )
}

/**
 * Holds no state of its own. The switch only reflects isReminderEnabled, so the caller must store
 * the new value passed to onReminderToggled and recompose, or the switch will not stay changed.
 */
@Composable
fun ReminderButton(
    isReminderEnabled: Boolean,
    reminderTimeFormatted: String,
    onReminderToggled: (Boolean) -> Unit = {},
    onTimeSelected: () -> Unit = {},
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = 8.dp,
            ),
        shape = RoundedCornerShape(12.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null description lets accessibility services skip the icon, because the label text
            // next to it carries the meaning.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_clock),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = localizedStringResource(R.string.reminder_time),
                style = MaterialTheme.typography.bodyLarge,
            )
            // weight(1f) takes all leftover row width, which pushes the time and the switch to the
            // trailing edge whatever the label length.
            Spacer(
                modifier = Modifier.weight(1f),
            )
            // Only this text is clickable, not the whole card.
            Text(
                text = reminderTimeFormatted,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .clickable { onTimeSelected() },
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(
                modifier = Modifier.width(16.dp),
            )
            Switch(
                checked = isReminderEnabled,
                onCheckedChange = onReminderToggled,
            )
        }
    }
}
