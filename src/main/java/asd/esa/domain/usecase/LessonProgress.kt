/*
 * Holds a lesson's total days, studied days and progress percentage.
 */
package asd.esa.domain.usecase

data class LessonProgress(
    val totalDays: Int,
    val studiedDays: Int,
    val progressPercentage: Float
)
