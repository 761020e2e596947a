/*
 * App features as snake_case strings. Settings and Onboarding use the same strings found in other
 * analytics enums.
 */
package asd.esa.domain.analytics

enum class AnalyticsFeature(val value: String) {
    Lessons("lessons"),
    Prayer("prayer"),
    Progress("progress"),
    Settings("settings"),
    Donation("donation"),
    Menu("menu"),
    QuickNote("quick_note"),
    Share("share"),
    Reminder("reminder"),
    Onboarding("onboarding")
}
