/*
 * Carries one lesson note with its type as a NoteType enum; sync defaults to false, and both
 * timestamps default to the time of construction.
 */
package asd.esa.data.remote.dto

import asd.esa.presentation.util.enum_.NoteType

data class LessonNoteDto (
    val id: Long = 0,
    val title: String,
    val message: String,
    val noteType: NoteType,
    val language: String,
    val idEs: Long,
    val lessonId: Long,
    val lessonNumber: Int,
    val sync: Boolean = false,
    val createdAt : Long = System.currentTimeMillis(),
    val updatedAt : Long = System.currentTimeMillis()
)
