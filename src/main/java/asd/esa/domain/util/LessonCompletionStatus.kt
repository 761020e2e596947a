/*
 * The two outcomes of comparing today with a lesson's latest scheduled date.
 */
package asd.esa.domain.util

enum class LessonCompletionStatus {
    ON_TIME,
    LATE
}
