/*
 * Checks through Robolectric's ShadowLog what the app start and Timber send on to Firebase; logged
 * returns the lines recorded under one tag. An error logged with Timber.e must produce key lines
 * for priority, tag and message (with the stack trace), plus an exception line carrying the same
 * Throwable. A Timber.d call must leave no trace in the crash reports.
 */
package asd.esa.presentation.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/** What Esa7App starts for Firebase: the topic subscription, and crash reporting of what Timber logs. */
@RunWith(RobolectricTestRunner::class)
class CrashReportingTest {
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag)

    @Test
    fun theStartRequestsTheTopicSubscription() {
        assertEquals(listOf("subscribe general_notifications"), logged("FirebaseMessaging").map { it.msg })
    }

    @Test
    fun anErrorLoggedThroughTimberReachesTheCrashReporter() {
        val error = IllegalStateException("lesson 3 not stored")
        Timber.d("only for the debug log")
        Timber.tag("LessonSync").e(error, "Sync failed")

        val reports = logged("FirebaseCrashlytics")
        val texts = reports.map { it.msg }
        // Priority 6 is Android's Log.ERROR, the level that Timber.e logs at.
        assertTrue(texts.containsAll(listOf("key priority=6", "key tag=LessonSync")))
        assertTrue(texts.any { it.startsWith("key message=Sync failed\njava.lang.IllegalStateException: lesson 3 not stored") })
        // The identity check shows that the reporter received the very exception object that was
        // logged.
        assertTrue(reports.any { it.msg == "exception" && it.throwable === error })
        assertFalse(texts.any { "only for the debug log" in it })
    }
}
