/*
 * Converts domain lesson data into local database entities for a lesson, its days and their
 * verses. The day and verse mappers take the parent id and language from the caller, so a lesson's
 * id must be known before its days are mapped, and a day's id before its verses.
 */
package asd.esa.data.remote.dto

import asd.esa.data.local.entity.LessonDayEntity
import asd.esa.data.local.entity.LessonEntity
import asd.esa.data.local.entity.VerseEntity
import asd.esa.domain.model.LessonData
import asd.esa.domain.model.LessonDay
import asd.esa.domain.model.Verse

fun LessonData.toLessonEntity(): LessonEntity {
    val weekOfYear: String? = this.weekOfYear
    // Local and remote version codes both start from the same fetched versionCode, and weekOfYear
    // becomes null unless the string is a whole number.
    return LessonEntity(
        id = this.id,
        idEs = this.idEs,
        language = this.language,
        color = this.color,
        lessonNumber = this.lessonNumber,
        lessonType = this.lessonType,
        quarter = this.quarter,
        title = this.title,
        verse = this.verse,
        localVersionCode = this.versionCode,
        remoteVersionCode = this.versionCode,
        weekDate = this.weekDate,
        weekOfYear = weekOfYear?.toIntOrNull()
    )
}

fun LessonDay.toLessonDayEntity(
    lessonId: Long,
    language: String
): LessonDayEntity {
    return LessonDayEntity(
        id = this.id,
        idDay = this.idDay,
        idLesson = lessonId,
        date = this.date,
        dayTitle = this.dayTitle,
        lessonText = this.lessonText,
        language = language,
        versionCode = 1
    )
}

fun Verse.toVerseEntity(
    lessonDayId: Long,
    verseIndex: Int,
    language: String
): VerseEntity {
    // The id comes from hashing text such as "12_3" (day 12, verse index 3), so the same day and
    // index always give the same id.
    val id: Long = ("${lessonDayId}_$verseIndex").hashCode().toLong()

    return VerseEntity(
        id = id,
        verse = this.verse,
        verseText = this.verseText,
        lessonDayId = lessonDayId,
        language = language,
        versionCode = 1
    )
}
