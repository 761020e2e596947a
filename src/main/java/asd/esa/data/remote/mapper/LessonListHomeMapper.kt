/*
 * Builds the home lesson list DTO from a config row and its lessons. It filters and sorts the
 * adult lessons and takes the quarter header fields from the config.
 */
package asd.esa.data.remote.mapper

import asd.esa.data.local.entity.ConfigAppWithLessons
import asd.esa.data.local.entity.ConfigLessonEntity
import asd.esa.data.remote.dto.LessonListHomeDto

fun lessonListHomeMapper (
    configApp: ConfigAppWithLessons,

    ): LessonListHomeDto {
    // With lesson numbers "10", "2" and "A", the order is 2, 10, A, because numbers compare as
    // integers and "A" maps to Int.MAX_VALUE.
    val listAdultLessons = configApp.adultLessons

    // keeps lessons of type 1, ordered by numeric lesson number (non-numeric last)
    val adultFirtersList: List<ConfigLessonEntity> =
        listAdultLessons.filter { it.lessonType == 1 }
            .sortedBy { it.lessonNumber.toIntOrNull() ?: Int.MAX_VALUE }
    // configApp may be null. In that case idEs falls back to 0 and the text fields fall back to
    // empty strings, while the lesson list is still filled.
    return LessonListHomeDto(
                idEs = configApp.configApp?.idEs ?: 0,
                lessonList = adultFirtersList,
                quarterTitle = configApp.configApp?.title ?: "",
                quarterDate = configApp.configApp?.quarterText ?: "",
                quarterImg = configApp.configApp?.cover ?: ""
    )
}
