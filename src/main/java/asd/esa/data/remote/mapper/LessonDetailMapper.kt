/*
 * Turns a stored lesson and its day rows back into the LessonDetailDto shape. The header fields
 * come from lesson, and each day row becomes one content item through transformToDto, which also
 * receives the lesson keys to copy onto every item.
 */
package asd.esa.data.remote.mapper

import asd.esa.data.local.entity.LessonDayEntity
import asd.esa.data.local.entity.LessonWithDays
import asd.esa.data.remote.dto.LessonDetailContentDto
import asd.esa.data.remote.dto.LessonDetailDto

 fun LessonWithDays.toLessonDetailDao(): LessonDetailDto {
    // lesson.id fills both id and idLesson, and localVersionCode is used as versionCode in the
    // header and on every day item.
    return LessonDetailDto(
        title = lesson.title,
        id = lesson.id,
        idLesson = lesson.id,
        weekDate = lesson.weekDate,
        verse = lesson.verse,
        lessons = transformToDto(
            lessonDays,
            lesson.id,
            lesson.idEs,
            lesson.lessonNumber,
            lesson.localVersionCode
        ),
        idEs = lesson.idEs,
        language = lesson.language,
        lessonNumber = lesson.lessonNumber,
        versionCode = lesson.localVersionCode
    )

}

fun transformToDto(
    lessonDays: List<LessonDayEntity>,
    lessonId: Long,
    idEs: Long,
    lessonNumber: Int,
    versionCode: Int
): List<LessonDetailContentDto> {
   // The order follows lessonDays. entity.id fills both id and dayId. idEs, lessonNumber and
   // versionCode are the same on every item, while language comes from each day row.
   return  lessonDays.map { entity ->
       LessonDetailContentDto(
           title = entity.dayTitle,
           id = entity.id,
           dayId = entity.id,
           idLesson = lessonId,
           content = entity.lessonText,
           date = entity.date,
           idEs = idEs ,
           lessonNumber = lessonNumber,
           versionCode = versionCode,
           language = entity.language
       )
   }
}
