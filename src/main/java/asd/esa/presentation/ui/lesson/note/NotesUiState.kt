/*
 * Immutable note-list state with selection, dialog flags, loading and error; defaults mean empty,
 * idle, no dialog open.
 */
package asd.esa.presentation.ui.lesson.note

import asd.esa.data.remote.dto.LessonNoteDto

data class NotesUiState(
    val isLoading: Boolean = false,
    val notes: List<LessonNoteDto> = emptyList(),
    val selectedNote: LessonNoteDto? = null,
    val showAddEditDialog: Boolean = false,
    val showDeleteDialog: Boolean = false,
    val errorMessage: String? = null,
    val isSuccess: Boolean = false
)
