package asd.esa

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import asd.esa.data.repository.SubscriptionRecoveryManager
import asd.esa.domain.analytics.AnalyticsTracker
import asd.esa.domain.analytics.AppAnalyticsEvent
import asd.esa.domain.repository.IBillingRepository
import asd.esa.domain.usecase.SyncLessonsUseCase
import asd.esa.presentation.theme.LocaleProvider
import asd.esa.presentation.theme.ThemeManager
import asd.esa.presentation.util.LocaleManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Main entry point activity for the application. This activity serves as the primary container for
 * the Jetpack Compose UI.
 *
 * The `@AndroidEntryPoint` annotation enables Hilt to perform dependency injection, automatically
 * providing the injected components like [LocaleManager], [ThemeManager], and [IBillingRepository].
 */
@AndroidEntryPoint
class MainActivity : ComponentActivity() {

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

        // Covers the intent that launched the activity; intents delivered to an existing instance
        // are tracked in onNewIntent.
        trackIntentAnalytics(intent)

        // Recovery finishes before periodic sync starts, because the calls run in sequence in one
        // coroutine. The collect call keeps this coroutine running until the flow completes or the
        // lifecycle scope is cancelled on destroy.
        lifecycleScope.launch {
            subscriptionRecoveryManager.attemptSubscriptionRecovery()

            syncLessonsUseCase.startPeriodicSync().collect { result ->
                result.fold(
                        onSuccess = { Timber.d("✅ Periodic lesson sync started successfully") },
                        onFailure = { e -> Timber.e(e, "❌ Failed to start periodic lesson sync") }
                )
            }
        }

        setContent {
            // Collecting as state recomposes the whole tree whenever the theme mode changes.
            val themeMode by themeManager.themeMode.collectAsState()

            LocaleProvider(localeManager = localeManager) { MainNavigationContent(this, themeMode) }
        }
        checkPermission()
    }

    /**
     * Called instead of onCreate when the activity is already running, so intent-based analytics
     * would be missed without this.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        trackIntentAnalytics(intent)
    }

    private fun checkPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions there is
        // nothing to request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                            PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
            }
        }
    }

    /**
     * Runs on every return to the foreground, so purchase state changed while the app was in the
     * background is picked up.
     */
    override fun onResume() {
        super.onResume()
        // Sync purchases whenever the activity resumes.
        lifecycleScope.launch { billingRepository.syncPurchases() }
    }

    private fun trackIntentAnalytics(intent: Intent?) {
        // A null intent, a missing extra or an unrecognised value matches no branch, and nothing
        // is tracked.
        when (intent?.getStringExtra("analytics_event")) {
            "prayer_reminder_clicked" -> {
                analyticsTracker.track(AppAnalyticsEvent.PrayerReminderClicked())
            }
        }
    }

    companion object {
        private const val REQUEST_CODE = 1
    }
}
