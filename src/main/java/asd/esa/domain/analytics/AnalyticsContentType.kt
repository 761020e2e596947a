/*
 * Content kinds mapped to snake_case strings. Some strings, such as onboarding and progress, also
 * appear in other analytics enums.
 */
package asd.esa.domain.analytics

enum class AnalyticsContentType(val value: String) {
    Screen("screen"),
    Lesson("lesson"),
    StudyDay("study_day"),
    MenuItem("menu_item"),
    PrayerRequest("prayer_request"),
    Progress("progress"),
    Feature("feature"),
    Button("button"),
    EmptyState("empty_state"),
    Onboarding("onboarding")
}
