/*
 * Room row for a lesson note, tied to a lesson by lessonId and lessonNumber, with a sync flag that
 * starts false.
 */
package asd.esa.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "lesson_notes")
data class LessonNoteEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val title: String,
    val message: String,
    val noteType: String ,
    val language: String,
    val idEs: Long,
    val lessonId: Long,
    val lessonNumber: Int,
    val sync: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val lastUpdated: Long = System.currentTimeMillis()
)
