/*
 * Room relation result that pairs one lesson day with its verses, matched on lesson_day_id.
 */
package asd.esa.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation

data class EgwLessonDayWithVerses(
    @Embedded val egwLessonDay: EgwLessonDayEntity,
    @Relation(parentColumn = "id", entityColumn = "lesson_day_id")
    val verses: List<EgwLessonVerseEntity>
)
