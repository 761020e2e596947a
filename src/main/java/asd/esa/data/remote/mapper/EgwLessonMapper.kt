/*
 * Turns one EGW lesson domain object into rows for three tables: the lesson, its study days and
 * each day's verses. Keys are derived rather than assigned. The lesson id comes from idEs and
 * lessonNumber, the day id from the lesson id and idDay, and the verse id from the day id and the
 * verse string's hash. Each child therefore points at its parent's computed id. toEgwEntities runs
 * these steps in that order and returns all three parts as a Triple.
 */
package asd.esa.data.remote.mapper

import asd.esa.data.local.entity.EgwLessonDayEntity
import asd.esa.data.local.entity.EgwLessonEntity
import asd.esa.data.local.entity.EgwLessonVerseEntity
import asd.esa.domain.model.EgwLessonData
import asd.esa.domain.model.EgwStudy
import asd.esa.domain.model.EgwVerse

/**
 * MAPEA DOMÍNIO ⇒ ENTITY (DB)
 */
fun EgwLessonData.toEgwLessonEntity(): EgwLessonEntity =
    EgwLessonEntity(
        id = idEs * 1000+ lessonNumber, // id principal do lesson
        idEs = idEs,
        language = language,
        color = color,
        lessonNumber = lessonNumber,
        lessonType = lessonType,
        quarter = quarter,
        title = title,
        verse = verse,
        versionCode = versionCode,
        weekDate = weekDate,
        weekOfYear = weekOfYear,
        finalDate = finalDate
    )

/**
 * With idEs 5 and lessonNumber 3 the lesson id is 5003, so idDay 2 gives 500302. Within one
 * lesson, idDay values from 0 to 99 give distinct ids.
 */
fun EgwStudy.toEgwLessonDayEntity(lessonId: Long): EgwLessonDayEntity =
    EgwLessonDayEntity(
        id = 100 *  lessonId +this.idDay, // PK da entity (não é o idDay da API)
        idDay = idDay,
        idLesson = lessonId,
        date = date,
        day = day,
        dayTitle = dayTitle,
        content = content,
        quarterCode = quarterCode
    )

/**
 * The language and versionCode are passed in from the parent lesson rather than taken from the
 * verse, so every verse row of a lesson shares them.
 */
fun EgwVerse.toEgwLessonVerseEntity(
    lessonDayId: Long,
    language: String,
    versionCode: Int
): EgwLessonVerseEntity =
    EgwLessonVerseEntity(
        id = 1000 * lessonDayId + this.verse.hashCode(), // composto simples
        verse = verse,
        verseText = verseText,
        lessonDayId = lessonDayId,
        language = language,
        versionCode = versionCode
    )

/**
 * MAPPER PRINCIPAL (DOMÍNIO ⇒ ENTITIES)
 */
fun EgwLessonData.toEgwEntities(): Triple<
        EgwLessonEntity,
        List<EgwLessonDayEntity>,
        List<EgwLessonVerseEntity>
        > {

    // This is built first because its derived id is the parent key for every day row.
    val lessonEntity = this.toEgwLessonEntity()

    val lessonDays = mutableListOf<EgwLessonDayEntity>()
    val verses = mutableListOf<EgwLessonVerseEntity>()

    // Days follow the order of studies, and each day's verses are added right after that day is
    // converted, so every verse references its own day's id. An empty studies list gives empty day
    // and verse lists.
    studies.forEach { study ->
        val dayEntity = study.toEgwLessonDayEntity(lessonEntity.id)
        lessonDays.add(dayEntity)

        study.verses.forEach { verse ->
            verses.add(
                verse.toEgwLessonVerseEntity(
                    lessonDayId = dayEntity.id,
                    language = language,
                    versionCode = versionCode
                )
            )
        }
    }

    // The Triple holds the lesson, then the days, then the verses.
    return Triple(lessonEntity, lessonDays, verses)
}
