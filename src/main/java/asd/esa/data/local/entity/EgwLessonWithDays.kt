/*
 * Room relation result that pairs a lesson with every day row whose id_lesson matches its id.
 */
package asd.esa.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation

data class EgwLessonWithDays(
    @Embedded val egwLesson: EgwLessonEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id_lesson"
    )
    val egwLessonDays: List<EgwLessonDayEntity>
)
