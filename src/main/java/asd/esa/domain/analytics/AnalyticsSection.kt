/*
 * Top-level app areas that group screens, each with a snake_case value. System holds Splash, and
 * Unknown holds the Unknown screen.
 */
package asd.esa.domain.analytics

enum class AnalyticsSection(val value: String) {
    Home("home"),
    Lessons("lessons"),
    Prayer("prayer"),
    Progress("progress"),
    Profile("profile"),
    Settings("settings"),
    Donation("donation"),
    Songs("songs"),
    Notes("notes"),
    Audio("audio"),
    Onboarding("onboarding"),
    System("system"),
    Unknown("unknown")
}
