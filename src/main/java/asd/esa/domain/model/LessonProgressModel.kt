/*
 * Tracks study progress for one lesson; totalDays defaults to seven and lastStudyDate to null.
 */
package asd.esa.domain.model

data class LessonProgressModel(
    val lessonNumber: Int,
    val lessonTitle: String,
    val totalDays: Int = 7,
    val studiedDays: Int,
    val isCompleted: Boolean,
    val progressPercentage: Float,
    val lastStudyDate: Long? = null
)
