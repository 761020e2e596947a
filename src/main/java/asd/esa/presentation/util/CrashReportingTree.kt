package asd.esa.presentation.util

import android.util.Log
import timber.log.Timber

/**
 * Subclasses Timber.Tree so it can be planted like any other tree. Entries from INFO up reach the
 * crash reporter through [firebaseUtil]: priority, tag and message as custom keys, then the
 * throwable (or one made from the message) as a recorded exception.
 */
class CrashReportingTree(private val firebaseUtil: FirebaseUtil) : Timber.Tree() {

    private val CRASHLYTICS_KEY_PRIORITY = "priority"
    private val CRASHLYTICS_KEY_TAG = "tag"
    private val CRASHLYTICS_KEY_MESSAGE = "message"

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) return
        firebaseUtil.setUserProperty(CRASHLYTICS_KEY_PRIORITY, priority.toString())
        firebaseUtil.setUserProperty(CRASHLYTICS_KEY_TAG, tag.orEmpty())
        firebaseUtil.setUserProperty(CRASHLYTICS_KEY_MESSAGE, message)
        firebaseUtil.recordException(t ?: Exception(message))
    }
}
