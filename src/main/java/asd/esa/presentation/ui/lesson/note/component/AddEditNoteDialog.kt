package asd.esa.presentation.ui.lesson.note.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import asd.esa.R
import asd.esa.presentation.ui.lesson.note.NoteFormState
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Dialog to write a new note or edit one; starts from [initialData] and hands the form to [onSave].
 */
@Composable
fun AddEditNoteDialog(
    isEditing: Boolean,
    initialData: NoteFormState,
    onDismiss: () -> Unit,
    onSave: (NoteFormState) -> Unit,
) {
    var form by remember(initialData) { mutableStateOf(initialData) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(localizedStringResource(if (isEditing) R.string.edit_note else R.string.add_note)) },
        text = { NoteFormFields(form) { form = it } },
        confirmButton = {
            TextButton(onClick = { onSave(form) }) { Text(localizedStringResource(R.string.save)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(localizedStringResource(R.string.cancel)) }
        },
    )
}
