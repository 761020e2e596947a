/*
 * Builds and posts one notification each time the reminder broadcast arrives. It reads the
 * language from user preferences through a Hilt entry point, because the receiver has no injected
 * fields. It uses that language for the channel and notification text. On API 26+ it registers the
 * channel first, then wraps a MainActivity intent carrying the analytics extra in a PendingIntent
 * and posts under a fixed ID.
 */
package asd.esa.presentation.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import asd.esa.MainActivity
import asd.esa.R
import asd.esa.presentation.analytics.AnalyticsIntentContract
import asd.esa.presentation.util.extension.UserPrefsEntryPoint
import asd.esa.presentation.util.extension.getLocalizedString
import dagger.hilt.android.EntryPointAccessors

/**
 * Receives the daily study reminder alarm that SettingsViewModel schedules and posts the reminder
 * notification, in the user's chosen language. A tap opens MainActivity, which tracks the click
 * from the analytics extra.
 */
class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val language = EntryPointAccessors
            .fromApplication(context.applicationContext, UserPrefsEntryPoint::class.java)
            .userPrefs().language

        // Channels exist only from API 26. Creating one again with an existing ID updates its name
        // and description, so the channel text follows a language change; later calls do not
        // change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getLocalizedString(language, R.string.reminder_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = context.getLocalizedString(language, R.string.reminder_channel_description)
            }
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }

        val openIntent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP reuses
            // a running MainActivity and closes activities above it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(
                AnalyticsIntentContract.EXTRA_ANALYTICS_EVENT,
                AnalyticsIntentContract.EVENT_PRAYER_REMINDER_CLICKED
            )
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, and
        // FLAG_IMMUTABLE states the mutability that API 31+ requires.
        val contentIntent = PendingIntent.getActivity(
            context,
            NOTIFICATION_ID,
            openIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Below API 26 the channel ID is ignored and setPriority decides how the notification is
        // shown; setAutoCancel removes it when tapped.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_study_reminder)
            .setContentTitle(context.getLocalizedString(language, R.string.reminder_title))
            .setContentText(context.getLocalizedString(language, R.string.reminder_text))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()

        // Without POST_NOTIFICATIONS (API 33+) the system drops the notification.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "study_reminder"
        /**
         * A fixed ID, so a new reminder replaces one still showing instead of adding a second; it
         * is also the PendingIntent request code.
         */
        private const val NOTIFICATION_ID = 542
    }
}
