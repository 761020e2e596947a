/*
 * Posts a reminder notification that opens LessonListActivity when handed an intent whose
 * "timestamp" extra is positive. Each request runs on the IntentService worker thread.
 * onHandleIntent registers the channel first, then builds the notification for the running Android
 * version and posts it under a fixed id. A newer reminder therefore replaces one still shown. A
 * missing extra or a timestamp of zero or below posts nothing.
 */
package asd.esa.auxiliar.services

import android.annotation.TargetApi
import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build

import asd.esa.R
import asd.esa.lesson.LessonListActivity

import java.util.Calendar

class NotificacionService : IntentService("NotificationService") {

    override fun onHandleIntent(intent: Intent?) {
        createChannel()
        // intent!! throws on a null intent, while a missing extras bundle just leaves timestamp at
        // 0.
        val extras = intent!!.extras
        var timestamp: Long = 0
        extras?.let {
            // getLong returns 0 for an absent key, which the check below treats as no request.
            timestamp = it.getLong("timestamp")
        }
        if (timestamp > 0) {
            val manager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The shown title and message are also passed to the activity as extras.
            val intentGoToReunion = Intent(this, LessonListActivity::class.java)
            intentGoToReunion.putExtra("title", "Reunión Próxima")
            intentGoToReunion.putExtra("message", "Revisa que reuniones están próximas y los detalles de la misma para que no te las pierdas")
            intentGoToReunion.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            Calendar.getInstance().timeInMillis = timestamp

            val pIntent: PendingIntent
            // FLAG_IMMUTABLE exists only from API 23, so older versions pass just
            // FLAG_UPDATE_CURRENT. Request code 0 means each reminder updates the extras of the
            // same pending intent.
            pIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    applicationContext, 0,
                    intentGoToReunion,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getActivity(
                    applicationContext, 0,
                    intentGoToReunion,
                    PendingIntent.FLAG_UPDATE_CURRENT)
            }
            val resources = this.resources
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notification: Notification
            // From Android O the channel governs importance and sound, so this branch sets
            // neither. The older branch sets PRIORITY_MAX and the default notification sound on
            // the notification itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val builder = Notification.Builder(this, CHANNEL_ID)
                        .setContentIntent(pIntent)
                        .setSmallIcon(R.drawable.im_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                        .setAutoCancel(true)
                        .setContentTitle("Reunión Próxima")
                notification = builder.setStyle(Notification.BigTextStyle()
                        .bigText("Revisa que reuniones están próximas y los detalles de la misma para que no te las pierdas"))
                        .setContentText("Revisa que reuniones están próximas y los detalles de la misma para que no te las pierdas").build()
            } else {
                val builder = Notification.Builder(this)
                        .setContentIntent(pIntent)
                        .setSmallIcon(R.drawable.im_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentTitle("Reunión Próxima")
                notification = builder.setStyle(Notification.BigTextStyle()
                        .bigText("Revisa que reuniones están próximas y los detalles de la misma para que no te las pierdas"))
                        .setSound(soundUri)
                        .setContentText("Revisa que reuniones están próximas y los detalles de la misma para que no te las pierdas").build()
            }
            // Fixed id 1010, so a second reminder replaces the first instead of stacking.
            manager.notify(1010, notification)
        }
    }

    /**
     * Runs on every request. Creating a channel whose id already exists does not reset settings
     * the user has changed.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH)
            // Vibration, badge and lights apply to every notification on this channel, since the
            // builder sets none of them.
            channel.enableVibration(true)
            channel.setShowBadge(true)
            channel.enableLights(true)
            channel.lightColor = Color.parseColor("#e8334a")
            channel.description = getString(R.string.notification_channel_description)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            manager.createNotificationChannel(channel)
        }
    }

    companion object {
        /**
         * CHANNEL_ID links the Android O builder to the channel registered in createChannel.
         */
        const val CHANNEL_NAME = "GPSS Notification"
        const val CHANNEL_ID = "GPSS_CHANNEL_ID"
    }
}
