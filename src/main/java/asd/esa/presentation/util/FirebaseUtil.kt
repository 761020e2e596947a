package asd.esa.presentation.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class FirebaseUtil @Inject constructor() {

    /**
     * Lazy, so getInstance runs on first use rather than when this class is injected.
     */
    private val crashlytics: FirebaseCrashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    private val messaging: FirebaseMessaging by lazy {
        FirebaseMessaging.getInstance()
    }

    /**
     * Initializes Firebase services
     */
    fun initializeFirebase() {
        // Turns collection on at runtime, overriding any manifest default.
        crashlytics.isCrashlyticsCollectionEnabled = true

        // Get FCM registration token
        messaging.token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure the token is only logged; nothing retries the request.
                Timber.w(task.exception, "Fetching FCM registration token failed")
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
            // The token is only written to the debug log; it is not stored or sent anywhere here.
            Timber.d("FCM Registration Token: $token")
        }
    }

    /**
     * Sets the user ID for crash reporting
     * @param userId The user ID to associate with crash reports
     */
    fun setUserId(userId: String) {
        crashlytics.setUserId(userId)
    }

    /**
     * Sets custom key-value pairs for crash reporting
     * @param name The key to associate with the value
     * @param value The value to be stored
     */
    fun setUserProperty(name: String, value: String) {
        crashlytics.setCustomKey(name, value)
    }

    /**
     * Records an exception in Crashlytics
     * @param throwable The exception to record
     */
    fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    /**
     * Logs a message to Crashlytics
     * @param message The message to be logged
     */
    fun log(message: String) {
        crashlytics.log(message)
    }

    /**
     * Subscribes to a Firebase Cloud Messaging topic
     * @param topic The topic to subscribe to
     */
    fun subscribeToTopic(topic: String) {
        // This returns before the subscription completes, and callers get no success signal; the
        // result is only logged.
        messaging.subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                var msg = "Subscribed to topic: $topic"
                if (!task.isSuccessful) {
                    msg = "Subscribe to topic failed: $topic"
                }
                Timber.d(msg)
            }
    }

    /**
     * Unsubscribes from a Firebase Cloud Messaging topic
     * @param topic The topic to unsubscribe from
     */
    fun unsubscribeFromTopic(topic: String) {
        // Like subscribeToTopic, the outcome is only logged and the caller is not notified.
        messaging.unsubscribeFromTopic(topic)
            .addOnCompleteListener { task ->
                var msg = "Unsubscribed from topic: $topic"
                if (!task.isSuccessful) {
                    msg = "Unsubscribe from topic failed: $topic"
                }
                Timber.d(msg)
            }
    }
}
