/*
 * Ways a user can reach content, each mapped to a snake_case string, with Unknown as the value for
 * an unidentified route.
 */
package asd.esa.domain.analytics

enum class AnalyticsEntryPoint(val value: String) {
    AppStart("app_start"),
    BottomNav("bottom_nav"),
    HomeCard("home_card"),
    HomeShortcut("home_shortcut"),
    LessonNavigation("lesson_navigation"),
    Menu("menu"),
    ProfileAction("profile_action"),
    ProgressList("progress_list"),
    Notification("notification"),
    Reminder("reminder"),
    Onboarding("onboarding"),
    Unknown("unknown")
}
