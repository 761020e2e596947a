/*
 * One lesson content entry; every field has a default, so it builds without arguments, with
 * language "es".
 */
package asd.esa.data.remote.dto

data class LessonDetailContentDto(
    val id: Long = 0L,
    val title: String = "",
    val dayId: Long = 0L,
    val idLesson: Long = 0L,
    val content: String = "",
    val date: String = "",
    val idEs: Long = 0L,
    val lessonNumber: Int = 0,
    val versionCode: Int = 0,  // Versión de la lección
    val language: String = "es"
)
