package asd.esa.presentation.ui.lesson.note.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import asd.esa.R
import asd.esa.presentation.ui.lesson.note.NoteFormState
import asd.esa.presentation.util.enum_.NoteType
import asd.esa.presentation.util.extension.localizedStringResource

/** The label string of each note type. */
internal fun NoteType.labelRes(): Int = when (this) {
    NoteType.IDEA -> R.string.note_type_idea
    NoteType.REFLECTION -> R.string.note_type_reflection
    NoteType.DOUBT -> R.string.note_type_doubt
    NoteType.SHARE -> R.string.note_type_share
}

/** The one-line description of each note type. */
internal fun NoteType.descriptionRes(): Int = when (this) {
    NoteType.IDEA -> R.string.note_type_idea_desc
    NoteType.REFLECTION -> R.string.note_type_reflection_desc
    NoteType.DOUBT -> R.string.note_type_doubt_desc
    NoteType.SHARE -> R.string.note_type_share_desc
}

/**
 * Title, message and type of a note, shared by the add/edit dialog and the quick-add sheet.
 * Every change is reported as a new [NoteFormState].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun NoteFormFields(form: NoteFormState, onChange: (NoteFormState) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = form.title,
            onValueChange = { onChange(form.copy(title = it, titleError = null)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(localizedStringResource(R.string.note_title)) },
            isError = form.titleError != null,
            supportingText = form.titleError?.let { { Text(it) } },
            singleLine = true,
        )
        OutlinedTextField(
            value = form.message,
            onValueChange = { onChange(form.copy(message = it, messageError = null)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(localizedStringResource(R.string.note_message)) },
            isError = form.messageError != null,
            supportingText = form.messageError?.let { { Text(it) } },
            minLines = 3,
        )
        Text(
            text = localizedStringResource(R.string.note_type),
            style = MaterialTheme.typography.labelLarge,
        )
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            NoteType.entries.forEach { type ->
                FilterChip(
                    selected = form.noteType == type,
                    onClick = { onChange(form.copy(noteType = type)) },
                    label = { Text(localizedStringResource(type.labelRes())) },
                )
            }
        }
        Text(
            text = localizedStringResource(form.noteType.descriptionRes()),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
