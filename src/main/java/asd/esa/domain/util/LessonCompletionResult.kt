/*
 * Carries a completion status together with the raw date string it was judged against.
 */
package asd.esa.domain.util

data class LessonCompletionResult(
    val status: LessonCompletionStatus,
    val latestScheduledDate: String?
)
