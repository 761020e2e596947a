/*
 * Four empty or error states, each paired with a snake_case string.
 */
package asd.esa.domain.analytics

enum class AnalyticsEmptyState(val value: String) {
    NoLessons("no_lessons"),
    NoPrayers("no_prayers"),
    NoInternet("no_internet"),
    ProgressError("progress_error")
}
