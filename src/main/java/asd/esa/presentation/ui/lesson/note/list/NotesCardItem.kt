/*
 * Draws one lazy-list entry: a full-width card with rounded corners and elevation, whose body is
 * NotesCardContent fed with the shared notes UI state, with an 8 dp spacer before it and a 24 dp
 * spacer after it.
 */
package asd.esa.presentation.ui.lesson.note.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import asd.esa.presentation.ui.lesson.note.NotesUiState

@Composable
fun LazyItemScope.NotesCardItem(
    uiState: State<NotesUiState>
) {
    Spacer(modifier = Modifier.height(8.dp))

    // The surface container color plus 4 dp elevation sets the card apart from what lies behind
    // it.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The State holder is handed on unread, so this composable never reads uiState.value
        // itself.
        NotesCardContent(uiState = uiState)
    }

    Spacer(modifier = Modifier.height(24.dp))
}
