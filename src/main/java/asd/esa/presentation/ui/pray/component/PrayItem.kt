/*
 * Renders one prayer from PrayDto and turns taps into UiActionPray events for the caller; its only
 * local data is a saved liked flag. The displayed count always comes from pray.prayedForIt, so a
 * new value shows only after the caller supplies an updated PrayDto.
 */
package asd.esa.presentation.ui.pray.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import asd.esa.data.remote.dto.PrayDto
import asd.esa.presentation.ui.pray.effect.UiActionPray

/**
 * One prayer request: name, motive, type and date, then the "prayed" counter and share button.
 * The counter is raised once per item: after a tap the heart stays on and further taps send nothing.
 */
@Composable
fun PrayItem(
    pray: PrayDto,
    onUiAction: (UiActionPray) -> Unit
) {
    // The flag is keyed by pray.id and saved, so it survives recreation, and a slot reused for
    // another prayer starts unliked. Nothing in PrayDto is read to set it.
    var liked by rememberSaveable(pray.id) { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = pray.name,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = pray.motive,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(top = 4.dp)
            )
            // A blank type becomes null and is dropped, so no separator is left dangling. With a
            // blank type only the date shows; with both present the text is type, " · ", date.
            Text(
                text = listOfNotNull(pray.type.ifBlank { null }, pray.date).joinToString(" · "),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(top = 4.dp)
            )
            PrayActionRow(
                liked = liked,
                count = pray.prayedForIt,
                onLikeClicked = {
                    if (!liked) {
                        // liked is set before the action is sent, so any later tap on this row
                        // finds it true and is ignored.
                        liked = true
                        // The new total is derived from the count the row was drawn with, so 4
                        // sends 5; the row itself keeps showing the old value until the caller
                        // updates it.
                        onUiAction(UiActionPray.OnLikeClick(pray.id, pray.prayedForIt + 1))
                    }
                },
                onShareClicked = { onUiAction(UiActionPray.OnShareClick(pray)) }
            )
        }
    }
}
