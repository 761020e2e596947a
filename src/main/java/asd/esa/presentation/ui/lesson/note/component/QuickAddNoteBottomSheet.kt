package asd.esa.presentation.ui.lesson.note.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import asd.esa.R
import asd.esa.presentation.ui.lesson.note.NoteFormState
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Bottom sheet to write a note for the lesson being read. The save button is disabled and shows
 * a spinner while [isLoading].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuickAddNoteBottomSheet(
    isLoading: Boolean,
    onDismiss: () -> Unit,
    onSave: (NoteFormState) -> Unit,
) {
    var form by remember { mutableStateOf(NoteFormState()) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = localizedStringResource(R.string.add_note),
                style = MaterialTheme.typography.titleMedium,
            )
            NoteFormFields(form) { form = it }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            ) {
                TextButton(onClick = onDismiss) { Text(localizedStringResource(R.string.cancel)) }
                Button(onClick = { onSave(form) }, enabled = !isLoading) {
                    if (isLoading) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                    } else {
                        Text(localizedStringResource(R.string.save))
                    }
                }
            }
        }
    }
}
