/*
 * Holds a lesson's studied and total day counts with a progress percentage.
 */
package asd.esa.presentation.ui.lesson.component

data class LessonProgress(
    val studiedDays: Int,
    val totalDays: Int,
    val progressPercentage: Float
)
