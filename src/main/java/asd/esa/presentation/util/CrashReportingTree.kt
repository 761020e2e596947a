package asd.esa.presentation.util

import timber.log.Timber

/**
 * Subclasses Timber.Tree so it can be planted like any other tree.
 */
class CrashReportingTree : Timber.Tree() {

    private val CRASHLYTICS_KEY_PRIORITY = "priority"
    private val CRASHLYTICS_KEY_TAG = "tag"
    private val CRASHLYTICS_KEY_MESSAGE = "message"

    // Log entries are currently discarded
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
