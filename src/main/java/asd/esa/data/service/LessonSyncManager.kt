/*
 * Schedules background runs of LessonSyncWorker through WorkManager: one unique periodic job plus
 * several kinds of one-time requests. The periodic job is registered under a fixed unique name,
 * which is how stopPeriodicSync finds and cancels it. The one-time requests have no name, so
 * repeated calls queue separate runs. Most one-time entry points ask NetworkValidator for a
 * connection first and return without enqueuing if there is none, while forceTriggerSync skips
 * that check and all constraints. WorkManager failures are caught and logged, never thrown to
 * callers.
 */
package asd.esa.data.service

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import asd.esa.presentation.util.network.NetworkValidator
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Manages periodic lesson synchronization using WorkManager
 */
@Singleton
class LessonSyncManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val networkValidator: NetworkValidator
) {

    companion object {
        /**
         * startPeriodicSync and stopPeriodicSync both depend on this name, so changing it would
         * leave an already scheduled job running under the old name.
         */
        private const val LESSON_SYNC_WORK_NAME = "lesson_sync_periodic_work"
        private const val SYNC_INTERVAL_HOURS = 6L
    }

    /**
     * Start periodic lesson synchronization
     */
    fun startPeriodicSync() {
        try {
            // Periodic runs wait until the device has a connection and the battery is not low.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()

            // If a run asks to retry, the delay grows exponentially from 30 seconds, for example
            // 30s, then 60s, then 120s.
            val syncWork = PeriodicWorkRequestBuilder<LessonSyncWorker>(
                SYNC_INTERVAL_HOURS,
                TimeUnit.HOURS
            )
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    30,
                    TimeUnit.SECONDS
                )
                .build()

            // KEEP leaves an existing job with this name untouched, so repeated calls neither
            // duplicate it nor restart its six-hour cycle.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                LESSON_SYNC_WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                syncWork
            )

        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to schedule periodic lesson sync")
        }
    }

    /**
     * Stop periodic lesson synchronization
     */
    fun stopPeriodicSync() {
        try {
            // Only the named periodic job is cancelled; one-time requests already enqueued are not
            // affected.
            WorkManager.getInstance(context).cancelUniqueWork(LESSON_SYNC_WORK_NAME)
        } catch (e: Exception) {
            Timber.e(e, "Failed to cancel periodic lesson sync")
        }
    }

    /**
     * Trigger immediate lesson synchronization
     */
    fun triggerImmediateSync() {
        // The check only reflects the current moment; the CONNECTED constraint below still holds
        // the work back if the connection drops before it starts.
        if (!networkValidator.hasInternetConnection()) {
            Timber.w("⚠️ No internet connection - cannot trigger immediate sync")
            return
        }

        try {
            val syncWork = OneTimeWorkRequestBuilder<LessonSyncWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            WorkManager.getInstance(context).enqueue(syncWork)

        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to trigger immediate sync")
        }
    }

    /**
     * Trigger sync for specific lessons
     */
    fun syncSpecificLessons(lessonNumbers: List<Int>) {
        // An empty list returns before the network check, so nothing is enqueued.
        if (lessonNumbers.isEmpty()) {
            Timber.w("⚠️ No lesson numbers provided for specific sync")
            return
        }

        if (!networkValidator.hasInternetConnection()) {
            Timber.w("⚠️ No internet connection - cannot sync specific lessons")
            return
        }

        try {
            // The worker receives the numbers under the key "lesson_numbers", for example [3, 7]
            // becomes the int array {3, 7}. Requests from the other methods carry no input data.
            val inputData = Data.Builder()
                .putIntArray("lesson_numbers", lessonNumbers.toIntArray())
                .build()

            val syncWork = OneTimeWorkRequestBuilder<LessonSyncWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(inputData)
                .build()

            WorkManager.getInstance(context).enqueue(syncWork)

        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to trigger specific lessons sync")
        }
    }

    /**
     * Enqueue a lesson sync run to validate lesson data
     */
    fun validateLessons() {
        if (!networkValidator.hasInternetConnection()) {
            Timber.w("⚠️ No internet connection - cannot validate lessons")
            return
        }

        try {
            // This request is built the same way as in triggerImmediateSync; only the log messages
            // differ.
            val validationWork = OneTimeWorkRequestBuilder<LessonSyncWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            WorkManager.getInstance(context).enqueue(validationWork)

        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to trigger lesson validation")
        }
    }

    /**
     * Force trigger sync without network checks or constraints
     */
    fun forceTriggerSync() {
        try {
            // With no constraints, WorkManager may start this run while the device is offline.
            val syncWork = OneTimeWorkRequestBuilder<LessonSyncWorker>()
                .build()

            WorkManager.getInstance(context).enqueue(syncWork)

        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to force trigger sync")
        }
    }
}
