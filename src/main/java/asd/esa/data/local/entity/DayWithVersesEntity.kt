/*
 * Pairs one lesson day with the list of its verses.
 */
package asd.esa.data.local.entity

data class DayWithVersesEntity(
    val lessonDay: LessonDayEntity,
    val verses: List<VerseEntity>
)
