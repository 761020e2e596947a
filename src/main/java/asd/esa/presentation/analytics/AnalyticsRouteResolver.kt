/*
 * Maps navigation route strings to analytics screens and classifies how the user reached a screen
 * from the one before it. resolve turns a route into a screen by prefix. resolveEntryPoint
 * compares a previous and a current screen to name the way in.
 */
package asd.esa.presentation.analytics

import asd.esa.domain.analytics.AnalyticsEntryPoint
import asd.esa.domain.analytics.AnalyticsScreen

internal object AnalyticsRouteResolver {
    /**
     * Home, PrayList and Profile. Moving between any two of them, including from one to itself,
     * counts as BottomNav.
     */
    private val bottomTabs = setOf(
        AnalyticsScreen.Home,
        AnalyticsScreen.PrayList,
        AnalyticsScreen.Profile
    )

    fun resolve(route: String?): AnalyticsScreen {
        // The first matching prefix wins, so a route that begins with a listed word maps to that
        // screen even with more text after it. A null or unmatched route gives Unknown.
        return when {
            route == null -> AnalyticsScreen.Unknown
            route.startsWith("language_selection") -> AnalyticsScreen.LanguageSelection
            route.startsWith("splash") -> AnalyticsScreen.Splash
            route.startsWith("home") -> AnalyticsScreen.Home
            route.startsWith("lesson_detail") -> AnalyticsScreen.LessonDetail
            route.startsWith("study_progress") -> AnalyticsScreen.StudyProgress
            route.startsWith("pray_list") -> AnalyticsScreen.PrayList
            route.startsWith("profile") -> AnalyticsScreen.Profile
            route.startsWith("settings") -> AnalyticsScreen.Settings
            route.startsWith("donation") -> AnalyticsScreen.Donation
            route.startsWith("songs") -> AnalyticsScreen.Songs
            route.startsWith("song_detail") -> AnalyticsScreen.SongDetail
            route.startsWith("lesson_notes_list") -> AnalyticsScreen.LessonNotesList
            route.startsWith("audio") -> AnalyticsScreen.Audio
            else -> AnalyticsScreen.Unknown
        }
    }

    fun resolveEntryPoint(
        previous: AnalyticsScreen?,
        current: AnalyticsScreen
    ): AnalyticsEntryPoint {
        // Rules are checked top to bottom, and a missing previous screen means AppStart before any
        // other rule. For example, Home to LessonDetail skips the tab rule, since LessonDetail is
        // not a tab, and gives HomeCard. Leaving LanguageSelection for any screen that is not
        // caught by an earlier rule gives Onboarding.
        return when {
            previous == null -> AnalyticsEntryPoint.AppStart
            previous in bottomTabs && current in bottomTabs -> AnalyticsEntryPoint.BottomNav
            previous == AnalyticsScreen.Home && current == AnalyticsScreen.LessonDetail -> AnalyticsEntryPoint.HomeCard
            previous == AnalyticsScreen.Home && current == AnalyticsScreen.StudyProgress -> AnalyticsEntryPoint.HomeShortcut
            previous == AnalyticsScreen.StudyProgress && current == AnalyticsScreen.LessonDetail -> AnalyticsEntryPoint.ProgressList
            previous == AnalyticsScreen.Profile && (current == AnalyticsScreen.Settings || current == AnalyticsScreen.Donation) -> AnalyticsEntryPoint.ProfileAction
            previous == AnalyticsScreen.LessonDetail && current == AnalyticsScreen.LessonDetail -> AnalyticsEntryPoint.LessonNavigation
            previous == AnalyticsScreen.LanguageSelection -> AnalyticsEntryPoint.Onboarding
            else -> AnalyticsEntryPoint.Unknown
        }
    }
}
