/*
 * Hosts the Compose UI and provides helpers that turn navigation route strings into analytics
 * enums and colour the system bars from the theme mode. onCreate turns on edge-to-edge drawing and
 * tracks any analytics extra in the launch intent. It then starts a coroutine that runs
 * subscription recovery and periodic lesson sync, sets the themed, localized content and asks for
 * notification permission. onNewIntent tracks intent analytics again, and onResume syncs purchases
 * each time the activity comes to the foreground.
 */
package asd.esa

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import asd.esa.data.repository.SubscriptionRecoveryManager
import asd.esa.domain.analytics.AnalyticsSource
import asd.esa.domain.analytics.AnalyticsTab
import asd.esa.domain.analytics.AnalyticsTracker
import asd.esa.domain.analytics.AppAnalyticsEvent
import asd.esa.domain.repository.IBillingRepository
import asd.esa.domain.usecase.SyncLessonsUseCase
import asd.esa.presentation.analytics.AnalyticsIntentContract
import asd.esa.presentation.theme.JetPackComposeBasicTheme
import asd.esa.presentation.theme.LocaleProvider
import asd.esa.presentation.theme.ThemeManager
import asd.esa.presentation.util.LocaleManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A null route gives App. Prefixes are tested in order and the first match wins, so
 * "lesson_detail/42" gives LessonDetail. "song_detail" needs its own test because it does not
 * start with "songs". Any route that matches no prefix gives Unknown.
 */
internal fun String?.toAnalyticsSource(): AnalyticsSource {
    val route = this ?: return AnalyticsSource.App
    return when {
        route.startsWith("home") -> AnalyticsSource.Home
        route.startsWith("pray_list") -> AnalyticsSource.PrayList
        route.startsWith("profile") -> AnalyticsSource.Profile
        route.startsWith("lesson_detail") -> AnalyticsSource.LessonDetail
        route.startsWith("study_progress") -> AnalyticsSource.StudyProgress
        route.startsWith("settings") -> AnalyticsSource.Settings
        route.startsWith("donation") -> AnalyticsSource.Donation
        route.startsWith("songs") || route.startsWith("song_detail") -> AnalyticsSource.Songs
        route.startsWith("language_selection") -> AnalyticsSource.LanguageSelection
        route.startsWith("splash") -> AnalyticsSource.Splash
        else -> AnalyticsSource.Unknown
    }
}

/**
 * Only three prefixes map to their own tab. Every other route, such as "settings", falls back to
 * Home.
 */
internal fun String.toAnalyticsTab(): AnalyticsTab {
    return when {
        startsWith("home") -> AnalyticsTab.Home
        startsWith("pray_list") -> AnalyticsTab.Pray
        startsWith("profile") -> AnalyticsTab.Profile
        else -> AnalyticsTab.Home
    }
}

@Composable
fun SetupSystemUi(themeMode: String) {
    // Only the exact strings "light" and "dark" force a mode. Any other value follows the system
    // dark-theme setting.
    val isDarkTheme = when (themeMode) {
        "light" -> false
        "dark" -> true
        else -> isSystemInDarkTheme()
    }
    
    val view = LocalView.current
    val context = view.context
    // If the context is not an Activity, window is null and the function returns before touching
    // any bars. Previews also return early because the view is in edit mode.
    val activity = context as? Activity
    val window = activity?.window
    
    // Safety check: if activity or window is not available, skip system UI configuration
    if (window == null || view.isInEditMode) return
    
    // The colours are read here because colorScheme is read in composition, and the SideEffect
    // lambda is not a composable scope.
    val surfaceColor = MaterialTheme.colorScheme.surface
    val backgroundColor = MaterialTheme.colorScheme.background
    
    // SideEffect runs after every successful recomposition, so the bars are repainted whenever the
    // theme mode or colour scheme changes.
    SideEffect {
        // Use theme-aware colors for status bar and navigation bar
        window.statusBarColor = surfaceColor.toArgb()
        window.navigationBarColor = backgroundColor.toArgb()

        val insetsController = WindowCompat.getInsetsController(window, view)
        // A "light" bar appearance means dark icons, so the flag is negated: a light theme gets
        // dark icons on its light bars.
        insetsController.isAppearanceLightStatusBars = !isDarkTheme
        insetsController.isAppearanceLightNavigationBars = !isDarkTheme
        
        // Disable the system contrast scrim behind the navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
             // This property exists only from API 29, hence the version guard.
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

/**
 * Main entry point activity for the application. This activity serves as the primary container for
 * the Jetpack Compose UI.
 *
 * The `@AndroidEntryPoint` annotation enables Hilt to perform dependency injection, automatically
 * providing the injected components like [LocaleManager], [ThemeManager], and [IBillingRepository].
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject lateinit var localeManager: LocaleManager
    @Inject lateinit var themeManager: ThemeManager
    @Inject lateinit var subscriptionRecoveryManager: SubscriptionRecoveryManager
    @Inject lateinit var billingRepository: IBillingRepository
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var syncLessonsUseCase: SyncLessonsUseCase

    /**
     * Initializes the activity's core components. This method performs startup tasks
     * including:
     * - Enabling edge-to-edge UI display.
     * - Tracking analytics events passed as intent extras.
     * - Attempting automatic recovery of subscription status.
     * - Starting periodic synchronization of lessons.
     * - Setting the main composable content.
     * - Requesting the notification permission.
     *
     * @param savedInstanceState Bundle containing the activity's previously frozen state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable edge-to-edge UI.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // savedInstanceState is null only on a fresh start, so recreating the activity, for
        // example on rotation, does not track the same intent twice.
        if (savedInstanceState == null) trackIntentAnalytics(intent)

        lifecycleScope.launch {
            // Subscription recovery runs before lesson sync starts, because both run one after the
            // other in the same coroutine. Both are cancelled with lifecycleScope when the
            // activity is destroyed.
            subscriptionRecoveryManager.attemptSubscriptionRecovery()

            // collect keeps running for as long as the flow emits. Each result is only logged, so
            // a failure does not stop the UI from loading.
            syncLessonsUseCase.startPeriodicSync().collect { result ->
                result.fold(
                        onSuccess = { Timber.d("✅ Periodic lesson sync started successfully") },
                        onFailure = { e -> Timber.e(e, "❌ Failed to start periodic lesson sync") }
                )
            }
        }

        setContent {
            // collectAsState recomposes the whole tree whenever themeManager emits a new mode.
            val themeMode by themeManager.themeMode.collectAsState()

            // The activity itself is passed down so the navigation content can reach it.
            LocaleProvider(localeManager = localeManager) { MainNavigationContent(this, themeMode) }
        }
        checkPermission()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to an instance that is already running are tracked here, because
        // onCreate does not run again for them.
        trackIntentAnalytics(intent)
    }

    private fun checkPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions nothing
        // is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                            PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sync purchases whenever the activity resumes.
        lifecycleScope.launch { billingRepository.syncPurchases() }
    }

    private fun trackIntentAnalytics(intent: Intent?) {
        // Only the prayer-reminder event is recognized. A missing extra, a null intent or any
        // other value tracks nothing.
        when (intent?.getStringExtra(AnalyticsIntentContract.EXTRA_ANALYTICS_EVENT)) {
            AnalyticsIntentContract.EVENT_PRAYER_REMINDER_CLICKED -> {
                analyticsTracker.track(AppAnalyticsEvent.PrayerReminderClicked())
            }
        }
    }

    companion object {
        /**
         * Identifies the notification permission request passed to requestPermissions.
         */
        private const val REQUEST_CODE = 1
    }
}
