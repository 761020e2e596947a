package asd.esa.presentation.ui.lesson.note.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import asd.esa.R
import asd.esa.data.remote.dto.LessonNoteDto
import asd.esa.presentation.util.extension.localizedStringResource

/** Asks before [note] is deleted; [onConfirm] deletes it. */
@Composable
fun DeleteNoteDialog(note: LessonNoteDto, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(localizedStringResource(R.string.delete_note)) },
        text = {
            Column {
                Text(text = note.title, fontWeight = FontWeight.SemiBold)
                Text(
                    text = localizedStringResource(R.string.delete_note_confirmation),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(localizedStringResource(R.string.delete), color = MaterialTheme.colorScheme.error)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(localizedStringResource(R.string.cancel)) }
        },
    )
}
