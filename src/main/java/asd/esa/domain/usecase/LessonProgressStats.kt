/*
 * Same figures as LessonProgress, plus a flag for completion.
 */
package asd.esa.domain.usecase

data class LessonProgressStats(
    val totalDays: Int,
    val studiedDays: Int,
    val progressPercentage: Float,
    val isCompleted: Boolean
)
