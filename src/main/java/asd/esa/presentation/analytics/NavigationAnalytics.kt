/*
 * Turns navigation changes into analytics events. It collects back stack entries and maps each
 * route to an AnalyticsScreen. Each time the screen changes, it tracks a ScreenView and then a
 * SectionOpened event, using the last tracked screen as context.
 */
package asd.esa.presentation.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import asd.esa.domain.analytics.AnalyticsScreen
import asd.esa.domain.analytics.AnalyticsSource
import asd.esa.domain.analytics.AnalyticsTracker
import asd.esa.domain.analytics.AppAnalyticsEvent

@Composable
fun ObserveNavigationAnalytics(
    navController: NavHostController,
    analyticsTracker: AnalyticsTracker
) {
    // Keyed on both arguments, so a new controller or tracker restarts collection with
    // previousScreen reset to null.
    LaunchedEffect(navController, analyticsTracker) {
        var previousScreen: AnalyticsScreen? = null

        navController.currentBackStackEntryFlow.collect { entry ->
            val currentScreen = AnalyticsRouteResolver.resolve(entry.destination.route)
            // Consecutive entries resolving to the same screen emit nothing.
            if (currentScreen == previousScreen) return@collect

            // With no prior screen, as on the first entry, the source is App; otherwise it is the
            // prior screen mapped through toSource.
            val source = previousScreen?.toSource() ?: AnalyticsSource.App
            val entryPoint = AnalyticsRouteResolver.resolveEntryPoint(previousScreen, currentScreen)
            analyticsTracker.track(
                AppAnalyticsEvent.ScreenView(
                    screen = currentScreen,
                    previousScreen = previousScreen,
                    source = source,
                    entryPoint = entryPoint
                )
            )
            analyticsTracker.track(
                AppAnalyticsEvent.SectionOpened(
                    section = currentScreen.section,
                    screen = currentScreen,
                    source = source,
                    entryPoint = entryPoint
                )
            )
            // Set only after both events, so both carry the same previous screen.
            previousScreen = currentScreen
        }
    }
}

/**
 * Several screens share a source: LessonNotesList, Audio and Unknown report Unknown, and
 * SongDetail reports Songs.
 */
private fun AnalyticsScreen.toSource(): AnalyticsSource = when (this) {
    AnalyticsScreen.LanguageSelection -> AnalyticsSource.LanguageSelection
    AnalyticsScreen.Splash -> AnalyticsSource.Splash
    AnalyticsScreen.Home -> AnalyticsSource.Home
    AnalyticsScreen.LessonDetail -> AnalyticsSource.LessonDetail
    AnalyticsScreen.StudyProgress -> AnalyticsSource.StudyProgress
    AnalyticsScreen.LessonNotesList,
    AnalyticsScreen.Audio,
    AnalyticsScreen.Unknown -> AnalyticsSource.Unknown
    AnalyticsScreen.PrayList -> AnalyticsSource.PrayList
    AnalyticsScreen.Profile -> AnalyticsSource.Profile
    AnalyticsScreen.Settings -> AnalyticsSource.Settings
    AnalyticsScreen.Donation -> AnalyticsSource.Donation
    AnalyticsScreen.Songs,
    AnalyticsScreen.SongDetail -> AnalyticsSource.Songs
}
