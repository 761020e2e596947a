/*
 * Three lesson completion outcomes, each with a snake_case string value.
 */
package asd.esa.domain.analytics

enum class AnalyticsCompletionType(val value: String) {
    OnTime("on_time"),
    Late("late"),
    InProgress("in_progress")
}
