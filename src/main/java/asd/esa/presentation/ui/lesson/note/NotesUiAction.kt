/*
 * Defines a closed set of note actions as a sealed hierarchy, so an exhaustive when over it must
 * handle every case.
 */
package asd.esa.presentation.ui.lesson.note

import asd.esa.data.remote.dto.LessonNoteDto

sealed class NotesUiAction {
    object LoadNotes : NotesUiAction()
    /**
     * SaveNote pairs the form with a lesson number and id, while UpdateNote and DeleteNote carry
     * an existing LessonNoteDto instead.
     */
    data class SaveNote(
        val formState: NoteFormState,
        val lessonNumber: Int,
        val lessonId: Long
    ) : NotesUiAction()

    data class UpdateNote(
        val note: LessonNoteDto,
        val formState: NoteFormState
    ) : NotesUiAction()

    data class DeleteNote(val note: LessonNoteDto) : NotesUiAction()
    data class ShowEditDialog(val note: LessonNoteDto) : NotesUiAction()
    data class ShowDeleteDialog(val note: LessonNoteDto) : NotesUiAction()
    object ShowAddDialog : NotesUiAction()
    object HideDialogs : NotesUiAction()
    object ClearError : NotesUiAction()
}
