/*
 * Plays a lesson audio file from a service that is started with intent actions and also bound by a
 * client. The file is picked from the app's files directory by language. A notification with play,
 * pause and close buttons is posted, and those buttons return here as actions handled in
 * onStartCommand. Playback state is split: the companion object holds audioPlayer, isPaused and
 * audioRunning, so any code that reads those fields shares them, while the instance holds the
 * resume position and timing. A bound client gets the instance through LocalBinder and registers
 * ServiceCallbacks. It then receives seek bar updates every 100 ms and play or stop status codes.
 */
package asd.esa.auxiliar.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.Toast

import androidx.core.app.NotificationCompat

import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.lesson.audio.AudioActivity2

import java.io.File

import timber.log.Timber

class AudioService : Service() {

    /**
     * Set by setCallbacks from a bound client and null until then. Every callback call uses ?., so
     * updates are dropped while no client is registered.
     */
    private var serviceCallbacks: ServiceCallbacks? = null
    private val musicBind: IBinder = LocalBinder()

    private var notifyManager: NotificationManager? = null
    private var channelID = ""
    /**
     * Position in ms saved by pause. play resumes from it only while it is above zero, and stop
     * and onDestroy reset it to 0.
     */
    private var audioLastPosition = 0
    /**
     * timeElapsed is the last known position in ms. The progress loop refreshes it and rewind or
     * forward move it; finalTime is the duration in ms, set when the player is prepared.
     */
    var timeElapsed = 0.0
    var finalTime = 0.0

    /**
     * Main-looper handler, so the progress runnable and its seekBar callbacks run on the UI
     * thread.
     */
    var durationHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Set by the startforeground action so inicializate starts playback after posting the
     * notification. play clears it again.
     */
    private var shouldPlay = false
    private val audioTitle: String = "Repaso de la Lección"

    /**
     * Progress loop that reports the position to the client and reschedules itself every 100 ms.
     * It stops rescheduling only when audioPlayer is null at run time; onDestroy also removes it.
     */
    var updateSeekBarTime: Runnable = object : Runnable {
        override fun run() {
            // get current song position
            if (audioPlayer != null) {
                val durationTime = audioPlayer?.duration?.toLong() ?: 0L
                val currentTime = audioPlayer?.currentPosition?.toLong() ?: 0L
                timeElapsed = currentTime.toDouble()

                // Remaining time, e.g. duration 185000 and position 65000 give 120000 ms,
                // formatted as "2:00".
                val time: String = milliSecondsToTimer(durationTime - currentTime)
                val elapsedTime =  milliSecondsToTimer(currentTime)

                // The remaining-time text goes into the elapse parameter and the elapsed text into
                // currentTime.
                serviceCallbacks?.seekBar(currentTime.toInt(), durationTime.toInt(), time, elapsedTime)

                // Delay thread 100 milliseconds
                durationHandler.postDelayed(this, 100)
            }
        }
    }

    private var language = ""

    companion object {
        /**
         * Shared through the companion: audioRunning turns true in play and false on create and
         * destroy. isPaused starts true so the first play action is accepted.
         */
        var audioRunning = false
        var isPaused = true
        /**
         * Single shared player. Each fresh start in play releases and replaces it, and onDestroy
         * sets it to null.
         */
        var audioPlayer: MediaPlayer? = null

        /**
         * Skip step in ms (10 s) used by rewind and forward.
         */
        const val DEFAULT_SECONDS = 10000L
        private const val DEFAULT_PROGRESS = 0L
        private const val ZERO_DOUBLE_VALUE = 0.0
        private const val NOTIFICATION_CHANNEL_ID = "es7_bullon_channel_id"
        private const val TAG = "AudioService"
        /**
         * Status codes for ServiceCallbacks.audioActions: PLAY_STATUS after starting, STOP_STATUS
         * after pause or stop.
         */
        private const val PLAY_STATUS = 1
        private const val STOP_STATUS = 3

        /**
         * File Uri chosen by inicializate from the language and read by prepareMediaPlayer.
         */
        private var AUDIO_FILE: Uri? = null

        private const val AUDIO_NAME_ES = "audioleccion.mp3"
        private const val AUDIO_NAME_EN = "audioleccion-en.mp3"
        private const val ZERO_VALUE = 0
    }

    override fun onCreate() {
        super.onCreate()
        try {
            // The language comes from a static field of AudioActivity2 and must be read before
            // inicializate picks the file.
            language = AudioActivity2.serviceLanguage
            inicializate()
        } catch (e: Exception) {
            Timber.e(e)
        }
        // At creation shouldPlay is still false, so inicializate only posted the notification and
        // nothing is playing yet.
        audioRunning = false
    }

    /**
     * Dispatches notification buttons and client commands by action string and ignores unknown or
     * missing actions. START_STICKY lets the system recreate the service after it is killed, and
     * the null check covers a redelivered null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action != null) {
            try {
                when (intent.action) {
                    "action.startforeground" -> {
                        shouldPlay = true
                        inicializate()
                    }
                    "action.play" -> if (isPaused) {
                        play()
                    }
                    "action.pause" -> {
                        pause()
                    }
                    "action.stop" -> {
                        stop()
                    }
                    "action.next" -> {
                        forward()
                    }
                    "action.prev" -> {
                        rewind()
                    }
                    "action.close" -> {
                        notifyManager?.cancelAll() //Dismiss Notification
                        stop()
                        stopServiceNotification()
                    }
                }
            } catch (e: Exception) {
                firebaseGenericReport("onStartCommand Exception", e)
            }
        }
        return START_STICKY
    }

    private fun inicializate() {
        try {
            // Any language other than "es", including an empty one, selects the English file.
            AUDIO_FILE = if (language == "es") {
                Uri.fromFile(File(applicationContext.filesDir.absolutePath + "/" + AUDIO_NAME_ES))
            } else {
                Uri.fromFile(File(applicationContext.filesDir.absolutePath + "/" + AUDIO_NAME_EN))
            }

            // Tapping the notification body brings AudioActivity2 forward, and SINGLE_TOP with
            // CLEAR_TOP reuse an existing instance. is_paused records isPaused as of this call.
            val intent = Intent(this, AudioActivity2::class.java)
            intent.action = "action.main"
            intent.putExtra("is_playing", true)
            intent.putExtra("is_paused", isPaused)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            //PLAY
            val play2 = Intent(this, AudioService::class.java)
            play2.action = "action.play"
            // All three service PendingIntents use request code 0, but their actions differ, so
            // they stay separate pending intents.
            val playIntent: PendingIntent = PendingIntent.getService(
                this, 0, play2,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            //PAUSE
            val pause2 = Intent(this, AudioService::class.java)
            pause2.action = "action.pause"
            val pauseIntent: PendingIntent = PendingIntent.getService(
                this, 0, pause2,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            //CLOSE
            val close2 = Intent(this, AudioService::class.java)
            close2.action = "action.close"
            val closeIntent: PendingIntent = PendingIntent.getService(
                this, 0, close2,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val icon = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher)
            var mBuilder: NotificationCompat.Builder? = null
            notifyManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Must run after notifyManager is assigned, because createNotificationChannel
            // registers the channel through it.
            createId()

            // Below Lollipop no notification is built and startForeground is not called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder = NotificationCompat.Builder(this, channelID)
                        .setContentTitle(audioTitle)
                        .setContentText(resources.getString(R.string.ptr_label))
                        .setSmallIcon(R.drawable.ic_playing)
                        .setLargeIcon(Bitmap.createScaledBitmap(icon, 128, 128, false))
                        .setContentIntent(pendingIntent)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .addAction(
                            R.drawable.ic_play_service,
                            resources.getString(R.string.play_label),
                            playIntent
                        )
                        .addAction(
                            R.drawable.ic_pause_service,
                            resources.getString(R.string.pause_label),
                            pauseIntent
                        )
                        .addAction(
                            R.drawable.ic_close_service,
                            resources.getString(R.string.close_label),
                            closeIntent
                        )
                // Promotes the service to foreground under id 247. A later startforeground action
                // posts again under the same id.
                startForeground(
                    247, mBuilder.build()
                )
            }
            // True only when reached through the startforeground action.
            if (shouldPlay) {
                play()
            }
        } catch (e: Exception) {
            firebaseGenericReport("iniAudioService", e)
        }
    }

    private fun createId() {
        // Channels exist only from Android O. Below that the builder gets an empty channel id,
        // which NotificationCompat ignores on those versions.
        channelID = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        } else {
            ""
        }
    }

    /**
     * Either resumes a paused player or releases any old one and builds a new one whose prepared
     * listener starts playback. On error it cancels notifications, logs the error and shows an
     * error toast.
     */
    fun play() {
        try {
            audioRunning = true
            shouldPlay = false
            // Example: after a pause at 42000 ms, isPaused is true and the saved position is
            // 42000, so playback seeks there and resumes. After stop the position is 0, so a new
            // player starts from the beginning.
            if (isPaused && audioPlayer != null && audioLastPosition > 0) {
                showToast(resources.getString(R.string.playing_label))
                audioPlayer?.seekTo(audioLastPosition)
                audioPlayer?.isLooping = true
                audioPlayer?.start()

                serviceCallbacks?.audioActions(PLAY_STATUS)

                isPaused = false
            } else {
                audioPlayer?.release()
                prepareMediaPlayer()
            }
        } catch (e: Exception) {
            notifyManager?.cancelAll()
            firebaseGenericReport("Try Playing", e)
            showToast(resources.getString(R.string.audio_erro6))
        }
    }

    private fun prepareMediaPlayer() {
        // MediaPlayer.create returns null when the file cannot be opened. The ?. calls then do
        // nothing, so there is no playback and no toast.
        audioPlayer = MediaPlayer.create(this, AUDIO_FILE)
        audioPlayer?.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mPlayer: MediaPlayer) {
                if (audioPlayer != null) {
                    // The duration becomes finalTime, the upper bound checked by forward.
                    finalTime = audioPlayer?.duration?.toDouble() ?: ZERO_DOUBLE_VALUE

                    serviceCallbacks?.initSeekBar()

                    // Looping restarts the track at its end instead of completing.
                    audioPlayer?.isLooping = true
                    audioPlayer?.start()
                    showToast(resources.getString(R.string.playing_label))

                    isPaused = false

                    serviceCallbacks?.audioActions(PLAY_STATUS)

                    // Starts the 100 ms progress loop.
                    seekBarProgress()
                } else {
                    showToast(resources.getString(R.string.audio_erro6))
                }
            }
        })
    }

    fun showToast(string: String) {
        Toast.makeText(applicationContext, string, Toast.LENGTH_SHORT).show()
    }

    /**
     * Acts only while playing: it saves the position for play and reports STOP_STATUS. An idle or
     * missing player is left untouched.
     */
    fun pause() {
        try {
            if (audioPlayer != null) {
                if (audioPlayer?.isPlaying == true) {
                    audioLastPosition = audioPlayer?.currentPosition ?: ZERO_VALUE

                    isPaused = true

                    audioPlayer?.pause()

                    serviceCallbacks?.audioActions(STOP_STATUS)
                }
            }
        } catch (e: Exception) {
            firebaseGenericReport("pauseException", e)
        }
    }

    /**
     * Stops playback, clears the resume position and then stops the service, whose onDestroy
     * releases the player.
     */
    private fun stop() {
        try {
            if (audioPlayer?.isPlaying == true) {
                audioPlayer?.stop()
            }

            audioLastPosition = DEFAULT_PROGRESS.toInt()
            isPaused = true

            serviceCallbacks?.audioActions(STOP_STATUS)

            stopServiceNotification()
        } catch (e: Exception) {
            firebaseGenericReport("stopException", e)
        }
    }

    private fun rewind() {
        try {
            // Moves back 10 s only if the result stays above zero. For example, at 8000 ms the
            // result 8000 - 10000 is negative, so nothing happens rather than jumping to 0.
            // timeElapsed changes at once, so repeated presses step from the new spot.
            if (timeElapsed - DEFAULT_SECONDS > ZERO_DOUBLE_VALUE) {
                timeElapsed -= DEFAULT_SECONDS.toDouble()
                audioPlayer?.seekTo(timeElapsed.toInt())
            }
        } catch (e: Exception) {
            firebaseGenericReport("rewindException", e)
        }
    }

    private fun forward() {
        try {
            // Moves ahead 10 s only if the target is within finalTime. For example, with a
            // duration of 185000 at 180000 ms the target is 190000, so the jump is skipped.
            if (timeElapsed + DEFAULT_SECONDS <= finalTime) {
                timeElapsed += DEFAULT_SECONDS.toDouble()
                audioPlayer?.seekTo(timeElapsed.toInt())
            }
        } catch (e: Exception) {
            firebaseGenericReport("Try forward audio exception", e)
        }
    }

    /**
     * Logs through Timber twice, once tagged with the location text, and prints the stack trace.
     */
    private fun firebaseGenericReport(whereException: String, exceptionType: Exception) {
        Timber.tag(TAG).e(exceptionType, "$whereException- Error caught")

        Timber.e(exceptionType)

        exceptionType.printStackTrace()
    }

    /**
     * Seeds timeElapsed and schedules the first run of updateSeekBarTime, which then keeps
     * rescheduling itself.
     */
    private fun seekBarProgress() {
        if (audioPlayer != null) {
            // get current song position
            timeElapsed = audioPlayer?.currentPosition?.toDouble() ?: 0.0
            // Delay thread 100 milliseconds
            durationHandler.postDelayed(updateSeekBarTime, 100)
        }
    }

    /**
     * Formats ms as [h:]m:ss, with hours only when nonzero and minutes unpadded. For example,
     * 3725000 gives 1 h, 2 min, 5 s, so "1:2:05", and 65000 gives "1:05".
     */
    fun milliSecondsToTimer(milliseconds: Long): String {
        var finalTimerString = ""
        var secondsString: String

        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        val minutes = (milliseconds % (1000 * 60 * 60) / (1000 * 60)).toInt()
        val seconds = (milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()

        if (hours > 0) {
            finalTimerString = "$hours:"
        }

        secondsString = if (seconds < 10) {
            "0$seconds"
        } else {
            "" + seconds
        }

        finalTimerString = "$finalTimerString$minutes:$secondsString"

        return finalTimerString
    }

    /**
     * Returns the same LocalBinder for every bind, and clients call getService on it.
     */
    override fun onBind(intent: Intent): IBinder {
        return musicBind
    }

    /**
     * Implemented by the bound client. seekBar gets progress every 100 ms, initSeekBar is called
     * once per prepared player, and audioActions gets the status codes.
     */
    interface ServiceCallbacks {
        fun seekBar(audioLastPosition: Int, totalDuration: Int, elapse: String, currentTime: String)
        fun initSeekBar()
        fun audioActions(status: Int)
    }

    /**
     * Passing null detaches the client, and later updates are then dropped.
     */
    fun setCallbacks(callbacks: ServiceCallbacks?) {
        serviceCallbacks = callbacks
    }

    inner class LocalBinder : Binder() {
        fun getService(): AudioService {
            return this@AudioService
        }
    }

    /**
     * Returning false means onRebind is not called when clients bind again.
     */
    override fun onUnbind(intent: Intent): Boolean {
        return false
    }

    /**
     * Registers the channel (registering an existing id again is allowed) and returns the id for
     * the builder.
     */
    private fun createNotificationChannel(): String {
        var name = "ES7-Bullón-Service"
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance)
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        notifyManager?.createNotificationChannel(channel)

        return NOTIFICATION_CHANNEL_ID
    }

    /**
     * Removes the progress loop before releasing, so it cannot touch a released player. It then
     * clears the shared player so the next instance starts fresh.
     */
    override fun onDestroy() {
        stopServiceNotification()
        durationHandler.removeCallbacks(updateSeekBarTime)

        if (audioPlayer != null) {
            if (audioPlayer?.isPlaying == true) {
                audioPlayer?.stop()
            }
            audioPlayer?.release()
            audioPlayer = null
            audioLastPosition = DEFAULT_PROGRESS.toInt()
            isPaused = true
        }

        audioRunning = false
    }

    /**
     * Both branches ask the service to stop, and onDestroy runs once no client remains bound.
     */
    private fun stopServiceNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopSelf()
        } else {
            stopSelf()
        }
    }

    /**
     * Wraps the base context through LocaleHelper before resources are read, so the notification
     * labels come from the context it returns.
     */
    override fun attachBaseContext(base: Context) {
        val newBase = LocaleHelper.onAttach(base)
        super.attachBaseContext(newBase)
    }

}
