/*
 * Note form inputs plus nullable per-field errors, defaulting to an empty IDEA note.
 */
package asd.esa.presentation.ui.lesson.note

import asd.esa.presentation.util.enum_.NoteType

data class NoteFormState(
    val title: String = "",
    val message: String = "",
    val noteType: NoteType = NoteType.IDEA,
    val titleError: String? = null,
    val messageError: String? = null
)
