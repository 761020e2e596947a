/*
 * Renders one note in a lazy list by casting the item at the given index and sending its edit and
 * delete clicks to the view model as dialog actions.
 */
package asd.esa.presentation.ui.lesson.note.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import asd.esa.data.remote.dto.LessonNoteDto
import asd.esa.presentation.ui.lesson.note.NotesUiAction
import asd.esa.presentation.ui.lesson.note.component.NoteItem

@Composable
fun LazyItemScope.NotesItemContent(
    items: List<Any>,
    index: Int,
    viewModel: LessonNotesListViewModel
) {
    // Every item must be a LessonNoteDto, or this cast throws.
    val note = items[index] as LessonNoteDto
    NoteItem(
        note = note,
        onEditClick = { viewModel.handleAction(NotesUiAction.ShowEditDialog(note)) },
        onDeleteClick = { viewModel.handleAction(NotesUiAction.ShowDeleteDialog(note)) }
    )
}
