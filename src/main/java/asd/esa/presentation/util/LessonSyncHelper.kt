/*
 * Checks for a validated internet connection and, if there is one, queues a one-off
 * LessonSyncWorker run through WorkManager. validateLessons and syncSpecificLessons run the same
 * check and then call triggerImmediateSync, so each path that gets past its checks enqueues the
 * same request.
 */
package asd.esa.presentation.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import asd.esa.data.service.LessonSyncWorker

import timber.log.Timber

object LessonSyncHelper {

    /**
     * Returns early when offline; otherwise builds and enqueues the request, logging and
     * swallowing any exception so callers never see a failure.
     */
    fun triggerImmediateSync(context: Context) {
        if (!hasInternetConnection(context)) {
            Timber.w("⚠️ No internet connection - skipping immediate sync")
            return
        }

        try {
            // The CONNECTED constraint makes WorkManager hold the work until a network is back if
            // connectivity drops after the check above.
            val syncRequest = OneTimeWorkRequest.Builder(LessonSyncWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            WorkManager.getInstance(context).enqueue(syncRequest)
            Timber.d("✅ Immediate sync triggered via WorkManager")
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to trigger immediate sync")
        }
    }

    fun validateLessons(context: Context) {
        if (hasInternetConnection(context)) {
            triggerImmediateSync(context)
        } else {
            Timber.w("⚠️ No internet connection - skipping lesson validation")
        }
    }

    /**
     * An empty list stops here, before any connectivity check.
     */
    fun syncSpecificLessons(context: Context, lessonNumbers: List<Int>) {
        if (lessonNumbers.isEmpty()) {
            Timber.w("⚠️ No lesson numbers provided for specific sync")
            return
        }

        if (!hasInternetConnection(context)) {
            Timber.w("⚠️ No internet connection - skipping specific lessons sync")
            return
        }

        triggerImmediateSync(context)
    }

    /**
     * True only when the active network reports both INTERNET and VALIDATED, meaning the system
     * has confirmed it actually reaches the internet; no active network, no capabilities or any
     * exception gives false.
     */
    private fun hasInternetConnection(context: Context): Boolean {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } catch (e: Exception) {
            Timber.e(e, "Error checking network availability")
            false
        }
    }

    fun forceTriggerSync(context: Context, action: String) {
    }
}
