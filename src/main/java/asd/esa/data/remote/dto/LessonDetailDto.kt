/*
 * Groups lesson header fields with a list of LessonDetailContentDto entries; every field has a
 * default, so lessons starts empty.
 */
package asd.esa.data.remote.dto

data class LessonDetailDto(
    val title: String = "",
    val id: Long = 0L,
    val idLesson: Long = 0L,
    val weekDate: String = "",
    val verse: String = "",
    val lessons: List<LessonDetailContentDto> = emptyList(),
    val idEs: Long = 0L,
    val language: String = "",
    val lessonNumber: Int = 0,
    val versionCode: Int = 0  // Versión de la lección
)
