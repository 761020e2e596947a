/*
 * Room query result pairing one lesson with all day rows whose lesson_id matches its id.
 */
package asd.esa.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation

data class LessonWithDays(
    @Embedded val lesson: LessonEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "lesson_id"
    )
    val lessonDays: List<LessonDayEntity>
)
