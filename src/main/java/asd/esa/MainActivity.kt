package asd.esa

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.view.WindowCompat
import asd.esa.domain.analytics.AnalyticsSource
import asd.esa.domain.analytics.AnalyticsTab
import asd.esa.presentation.theme.JetPackComposeBasicTheme

/**
 * Routes match by prefix so arguments after the base name still map, e.g. "lesson_detail/5" gives
 * LessonDetail. A null route gives App; an unmatched one gives Unknown.
 */
private fun String?.toAnalyticsSource(): AnalyticsSource {
    val route = this ?: return AnalyticsSource.App
    return when {
        route.startsWith("home") -> AnalyticsSource.Home
        route.startsWith("pray_list") -> AnalyticsSource.PrayList
        route.startsWith("profile") -> AnalyticsSource.Profile
        route.startsWith("lesson_detail") -> AnalyticsSource.LessonDetail
        route.startsWith("study_progress") -> AnalyticsSource.StudyProgress
        route.startsWith("settings") -> AnalyticsSource.Settings
        route.startsWith("donation") -> AnalyticsSource.Donation
        // "song_detail" does not start with "songs", so it needs its own prefix to count as Songs.
        route.startsWith("songs") || route.startsWith("song_detail") -> AnalyticsSource.Songs
        route.startsWith("language_selection") -> AnalyticsSource.LanguageSelection
        route.startsWith("splash") -> AnalyticsSource.Splash
        else -> AnalyticsSource.Unknown
    }
}

/**
 * Any route outside the three tabs falls back to Home, unlike the source mapping, which yields
 * Unknown.
 */
private fun String.toAnalyticsTab(): AnalyticsTab {
    return when {
        startsWith("home") -> AnalyticsTab.Home
        startsWith("pray_list") -> AnalyticsTab.Pray
        startsWith("profile") -> AnalyticsTab.Profile
        else -> AnalyticsTab.Home
    }
}

@Composable
fun SetupSystemUi(themeMode: String) {
    // Only "light" and "dark" force a theme; any other value follows the system setting.
    val isDarkTheme = when (themeMode) {
        "light" -> false
        "dark" -> true
        else -> isSystemInDarkTheme()
    }
    
    val view = LocalView.current
    val context = view.context
    val activity = context as? Activity
    val window = activity?.window
    
    // Safety check: if activity or window is not available, skip system UI configuration
    if (window == null || view.isInEditMode) return
    
    // Read during composition, because colorScheme is only readable there and the SideEffect block
    // is not composable.
    val surfaceColor = MaterialTheme.colorScheme.surface
    val backgroundColor = MaterialTheme.colorScheme.background
    
    // SideEffect reruns after every successful recomposition, so the bars follow theme changes.
    SideEffect {
        // Use theme-aware colors for status bar and navigation bar
        window.statusBarColor = surfaceColor.toArgb()
        window.navigationBarColor = backgroundColor.toArgb()

        val insetsController = WindowCompat.getInsetsController(window, view)
        insetsController.isAppearanceLightStatusBars = !isDarkTheme
        insetsController.isAppearanceLightNavigationBars = !isDarkTheme
        
        // Disable the system contrast scrim behind the navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
             window.isNavigationBarContrastEnforced = false
        }
    }
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    JetPackComposeBasicTheme {
        IntroScreen()
    }
}
