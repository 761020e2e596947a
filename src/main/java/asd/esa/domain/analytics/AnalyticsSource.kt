/*
 * Origins of an action. They reuse AnalyticsScreen strings, except App and Notification, which
 * name no screen.
 */
package asd.esa.domain.analytics

enum class AnalyticsSource(val value: String) {
    App("app"),
    LanguageSelection("language_selection"),
    Splash("splash"),
    Home("home"),
    LessonDetail("lesson_detail"),
    StudyProgress("study_progress"),
    PrayList("pray_list"),
    Profile("profile"),
    Settings("settings"),
    Donation("donation"),
    Songs("songs"),
    Notification("notification"),
    Unknown("unknown")
}
