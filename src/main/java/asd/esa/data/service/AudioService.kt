/*
 * Plays one local audio file at a time through a MediaPlayer owned by a bound service, publishes
 * playback status as a StateFlow and mirrors it in a media-style notification. Bound clients get
 * the instance through AudioBinder and call playAudio, togglePlayPause, seekTo, forwardAudio,
 * rewindAudio and stopAudio, while notification buttons come back as service intents dispatched in
 * onStartCommand. playAudio prepares asynchronously, and the prepared listener starts playback,
 * sets isPrepared and launches a main-thread coroutine that polls the position every 500 ms. The
 * service enters the foreground when it is unbound during playback or receives an explicit start
 * intent, and leaves it on stop, completion or destroy.
 */
package asd.esa.data.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import asd.esa.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class AudioService : Service() {

    /**
     * Returned from onBind; getService hands bound clients the running instance so they can call
     * its public methods and collect playbackState directly.
     */
    inner class AudioBinder : Binder() {
        fun getService(): AudioService = this@AudioService
    }

    companion object {
        /**
         * Shared by startForeground, notify and cancel, so all of them act on the same single
         * notification.
         */
        private const val NOTIFICATION_ID = 4322
        /**
         * Used both when the channel is created on API 26+ and by every notification builder.
         */
        private const val CHANNEL_ID = "audio_playback_channel"

        /**
         * Action strings are set on PendingIntents by createPendingIntent and matched in
         * onStartCommand; ACTION_PAUSE_ON_LANGUAGE_CHANGE is not attached to any notification
         * button in this class.
         */
        private const val ACTION_PLAY = "ACTION_PLAY"
        private const val ACTION_PAUSE = "ACTION_PAUSE"
        private const val ACTION_PAUSE_ON_LANGUAGE_CHANGE = "ACTION_PAUSE_ON_LANGUAGE_CHANGE"
        private const val ACTION_STOP = "ACTION_STOP"
        private const val ACTION_REWIND = "ACTION_REWIND"
        private const val ACTION_FORWARD = "ACTION_FORWARD"

        /**
         * Milliseconds, the unit MediaPlayer positions use; for example, forwarding from 50000
         * gives 65000 unless the duration is shorter.
         */
        private const val FORWARD_REWIND_STEP = 15000 // 15 seconds
    }

    private val binder = AudioBinder()
    /**
     * Null before the first playAudio and after releaseMediaPlayer; after releaseAudio it stays
     * non-null but reset to idle.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Compared in playAudio to detect a repeated request for the loaded file; cleared on error and
     * release so the next request reloads.
     */
    private var currentFilePath: String? = null
    private var currentTitle: String? = null
    private var progressUpdateJob: Job? = null
    /**
     * True only between the prepared callback and the next reset or release; resumeAudio checks it
     * because start() on an unprepared player is not allowed.
     */
    private var isPrepared = false
    /**
     * The Main dispatcher keeps the progress loop reading the player and writing state on the same
     * thread as the MediaPlayer listeners; onDestroy cancels the whole scope.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Prevents repeated startForeground calls and limits stopForeground to cases where the service
     * was actually promoted.
     */
    private var isForegroundStarted = false

    // ===== State Management =====
    private val _playbackState = MutableStateFlow(PlaybackState())
    /**
     * Each update replaces the whole PlaybackState with a copy, so collectors always receive a new
     * value rather than a mutated one.
     */
    val playbackState: StateFlow<PlaybackState> = _playbackState.asStateFlow()

    override fun onBind(intent: Intent): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    /**
     * Missing or zero-length files are only logged and ignored; the same path with a prepared,
     * paused player is resumed; any other path releases the old player and prepares the new one
     * asynchronously, so playback starts in the prepared listener rather than here.
     */
    fun playAudio(filePath: String, title: String) {
        try {
            // Check if file exists first
            val file = File(filePath)
            if (!file.exists()) {
                Timber.e("Audio file does not exist: $filePath")
                return
            }

            if (file.length() == 0L) {
                Timber.e("Audio file is empty: $filePath")
                return
            }

            // Same file already loaded: resume it if paused
            if (mediaPlayer != null && currentFilePath == filePath) {
                // True only when a prepared player exists and is not playing. Repeating the call
                // for a playing or preparing file is a no-op instead of restarting it.
                if (mediaPlayer?.isPlaying == false && isPrepared) {
                    resumeAudio()
                } else {
                    // Already playing the same file, do nothing
                    return
                }
                return // Don't create new MediaPlayer
            }

            // Release previous player
            releaseMediaPlayer()

            // Store the new file path and title
            currentFilePath = filePath
            // Set before the new player exists, so if setDataSource or prepareAsync throws, the
            // catch block clears both fields again.
            currentTitle = title

            // Create new MediaPlayer
            mediaPlayer = MediaPlayer().also { mediaPlayer = it }.apply {
                // Can throw for an unreadable path; the catch below releases the half-built player
                // and marks the state paused.
                setDataSource(filePath)

                // Set up listeners BEFORE prepareAsync()
                setOnPreparedListener { mp ->
                    isPrepared = true
                    // Start playing
                    mp.start()

                    // Update state
                    _playbackState.value = _playbackState.value.copy(
                        isPlaying = true,
                        isPaused = false,
                        duration = mp.duration,
                        title = title,
                    )

                    // Update notification
                    updateNotification()

                    // Start progress updates
                    startProgressUpdates()
                }

                // Resets the position to 0 and marks the state paused, but keeps the player and
                // isPrepared, so a later resume starts the same file from the beginning without
                // reloading it.
                setOnCompletionListener {
                    _playbackState.value = _playbackState.value.copy(
                        isPlaying = false,
                        isPaused = true,
                        currentPosition = 0,
                    )
                    stopProgressUpdates()
                    if (isForegroundStarted) {
                        stopForeground(STOP_FOREGROUND_REMOVE)
                        isForegroundStarted = false
                    }
                    // Cancels the notification even when it was only posted by notify and never
                    // made foreground.
                    getSystemService(NotificationManager::class.java)?.cancel(NOTIFICATION_ID)
                }

                // Add error listener
                setOnErrorListener { mp, what, extra ->
                    Timber.e("MediaPlayer error: what=$what, extra=$extra")
                    // Returning true marks the error as handled, so the completion listener does
                    // not also run; clearing currentFilePath makes a repeated playAudio of the
                    // same path build a fresh player.
                    _playbackState.value = _playbackState.value.copy(
                        isPlaying = false,
                        isPaused = true,
                    )
                    stopProgressUpdates()
                    currentFilePath = null
                    currentTitle = null
                    true
                }

                // Use prepareAsync() for non-blocking preparation
                prepareAsync()
            }

        } catch (e: Exception) {
            Timber.e(e, "Error in playAudio")
            releaseMediaPlayer()
            _playbackState.value = _playbackState.value.copy(
                isPlaying = false,
                isPaused = true,
            )
            currentFilePath = null
            currentTitle = null
        }
    }

    /**
     * Keeps the player and its prepared state but rewinds it to 0, so a later playAudio for the
     * same path resumes from the start instead of reloading. It then leaves the foreground,
     * removes the notification and calls stopSelf, which does not destroy the service while
     * clients remain bound.
     */
    fun stopAudio() {
        try {
            mediaPlayer?.apply {
                if (isPlaying) {
                    pause() // Pause instead of stop to keep the player ready
                }
                // Seek to beginning but don't release
                seekTo(0)
            }

            // Update state
            _playbackState.value = _playbackState.value.copy(
                isPlaying = false,
                isPaused = true,
                currentPosition = 0
            )

            stopProgressUpdates()
            if (isForegroundStarted) {
                stopForeground(STOP_FOREGROUND_REMOVE)
                isForegroundStarted = false
            }
            getSystemService(NotificationManager::class.java)?.cancel(NOTIFICATION_ID)

            // Also stop the service itself
            stopSelf()

        } catch (e: Exception) {
            Timber.e(e, "Error stopping audio")
        }
    }

    /**
     * Releases the player, cancels the scope so any progress loop ends, and drops the foreground
     * notification if it was shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseMediaPlayer()
        serviceScope.cancel()
        if (isForegroundStarted) stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /**
     * When the last client unbinds during playback, the service is promoted to foreground with the
     * current notification so playback can continue in the background.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        if (_playbackState.value.isPlaying && !isForegroundStarted) {
            startForeground(NOTIFICATION_ID, createNotification())
            isForegroundStarted = true
        }
        return super.onUnbind(intent)
    }

    /**
     * A pause also sets isPaused and keeps currentPosition at the paused position.
     */
    private fun pauseAudio() {
        // Acts only on a player that is currently playing; the stored position lets the UI show
        // where playback stopped, and the rebuilt notification shows a play button.
        try {
            mediaPlayer?.let { player ->
                if (player.isPlaying) {
                    player.pause()

                    // Update state
                    _playbackState.value = _playbackState.value.copy(
                        isPlaying = false,
                        isPaused = true,
                        currentPosition = player.currentPosition
                    )

                    stopProgressUpdates()
                    updateNotification()
                } else {
                    Timber.w("Cannot pause - MediaPlayer is null or not playing")
                }
            } ?: run {
                Timber.w("Cannot pause - MediaPlayer is null or not playing")
            }
        } catch (e: Exception) {
            Timber.e(e, "Error pausing audio")
        }
    }

    /**
     * Reached from togglePlayPause, from playAudio for the same file, and from the notification's
     * play action; it restarts polling and switches the notification to a pause button.
     */
    private fun resumeAudio() {
        try {
            // A player still preparing, or reset by releaseAudio, cannot start.
            mediaPlayer?.takeIf { isPrepared }?.let { player ->
                player.start() // Just start playing from current position

                _playbackState.value = _playbackState.value.copy(
                    isPlaying = true,
                    isPaused = false
                )

                startProgressUpdates()
                updateNotification()
            } ?: run {
                Timber.w("Cannot resume - MediaPlayer is null")
            }
        } catch (e: Exception) {
            Timber.e(e, "Error resuming audio")
        }
    }

    /**
     * The branch follows the published state rather than the player's own isPlaying; resuming
     * still requires isPrepared, so a player that is still preparing only logs a warning.
     */
    fun togglePlayPause() {
        try {
            if (_playbackState.value.isPlaying) {
                pauseAudio()
            } else {
                if (mediaPlayer != null) {
                    resumeAudio()
                } else {
                    Timber.w("Cannot resume - MediaPlayer not available")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error toggling play/pause")
        }
    }

    /**
     * Resets the player to idle instead of releasing it, so mediaPlayer stays non-null but
     * resumeAudio can no longer start it until playAudio prepares a file again; the state returns
     * to its defaults.
     */
    private fun releaseAudio() {
        try {
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            isPrepared = false
            currentFilePath = null

            // Update state to initial
            _playbackState.value = PlaybackState()

            stopProgressUpdates()
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } catch (e: Exception) {
            Timber.e(e, "Error releasing MediaPlayer")
        }
    }

    /**
     * Clamps the target to the track length; for example, with duration 120000, a request for
     * 130000 seeks to 120000 and a request for -5 seeks to 0.
     */
    fun seekTo(position: Int) {
        try {
            mediaPlayer?.let { player ->
                val duration = player.duration

                if (duration <= 0) {
                    Timber.w("Cannot seek - Invalid duration: $duration")
                    // This return exits seekTo itself because let is inline, so the null branch
                    // below is not reached.
                    return
                }

                // Clamp position to valid range
                val clampedPosition = position.coerceIn(0, duration)

                // Seek to the new position (works during playback)
                player.seekTo(clampedPosition)

                // Update the UI immediately without waiting for progress update
                _playbackState.value = _playbackState.value.copy(currentPosition = clampedPosition)

                // If currently playing, ensure smooth continuation
                if (_playbackState.value.isPlaying) {
                    // No need for start() since MediaPlayer continues automatically
                    // Just ensure progress updates continue with new position
                    updateProgressImmediate()
                }
            } ?: run {
                Timber.w("Cannot seek - MediaPlayer is null")
            }
        } catch (e: Exception) {
            Timber.e(e, "Error seeking to position: $position")
        }
    }

    // Helper method to immediately update progress after seeking
    private fun updateProgressImmediate() {
        // Overwrites the clamped target with the position the player reports after the seek, or 0
        // when there is no player.
        val currentPosition = mediaPlayer?.currentPosition ?: 0
        _playbackState.value = _playbackState.value.copy(currentPosition = currentPosition)
    }

    /**
     * Example: at 100000 ms of a 110000 ms track, 115000 is capped to 110000. With no player, the
     * target 15000 is capped to a duration of 0, so the state is set to 0.
     */
    fun forwardAudio() {
        try {
            var newPosition = (mediaPlayer?.currentPosition ?: 0) + FORWARD_REWIND_STEP
            newPosition = newPosition.coerceAtMost(mediaPlayer?.duration ?: 0)
            mediaPlayer?.seekTo(newPosition)

            // Update state immediately
            _playbackState.value = _playbackState.value.copy(currentPosition = newPosition)
        } catch (e: Exception) {
            Timber.e(e, "Error forwarding audio")
        }
    }

    /**
     * Example: at 10000 ms, the target -5000 is raised to 0; with no player, the state is also set
     * to 0.
     */
    fun rewindAudio() {
        try {
            var newPosition = (mediaPlayer?.currentPosition ?: 0) - FORWARD_REWIND_STEP
            newPosition = newPosition.coerceAtLeast(0)
            mediaPlayer?.seekTo(newPosition)

            // Update state immediately
            _playbackState.value = _playbackState.value.copy(currentPosition = newPosition)

            Timber.d("Rewind to: $newPosition")
        } catch (e: Exception) {
            Timber.e(e, "Error rewinding audio")
        }
    }

    /**
     * Cancels any earlier loop first so only one job polls. The loop ends when the state stops
     * playing, the player becomes null, the player reports not playing, or a read throws. Each
     * tick also refreshes the duration.
     */
    private fun startProgressUpdates() {
        stopProgressUpdates() // Stop any existing updates

        progressUpdateJob = serviceScope.launch {
            while (_playbackState.value.isPlaying && mediaPlayer != null) {
                try {
                    if (mediaPlayer?.isPlaying == true) {
                        val currentPosition = mediaPlayer?.currentPosition ?: 0
                        val duration = mediaPlayer?.duration ?: 0

                        _playbackState.value = _playbackState.value.copy(
                            currentPosition = currentPosition,
                            duration = duration
                        )

                        // The delay is where cancellation from stopProgressUpdates takes effect,
                        // so a cancelled loop stops at its next wait.
                        delay(500)
                    } else {
                        break
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error updating progress")
                    break
                }
            }
        }
    }

    private fun stopProgressUpdates() {
        progressUpdateJob?.cancel()
        progressUpdateJob = null
    }

    /**
     * Channels exist only on API 26 and later; low importance posts the notification without
     * sound.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Audio Playback",
                NotificationManager.IMPORTANCE_LOW

            ).apply {
                description = "Audio playback controls"
                setShowBadge(false)
            }

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * The title falls back to the app name when it is null or empty. The actions are added in the
     * order rewind, play or pause, forward, stop, and the compact view shows indices 0, 1 and 2,
     * which hides stop.
     */
    private fun createNotification(): Notification {
        val state = _playbackState.value
        val title = state.title?.ifEmpty { getString(R.string.app_name) } ?: getString(R.string.app_name)

        val justPlayPauseAction = if (state.isPlaying) {
            NotificationCompat.Action(
                R.drawable.ic_pause_vector,
                getString(R.string.song_pause),
                createPendingIntent(ACTION_PAUSE)
            )
        } else {
            NotificationCompat.Action(
                R.drawable.ic_play_vector,
                getString(R.string.song_play),
                createPendingIntent(ACTION_PLAY)
            )
        }

        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(getString(R.string.audio_lesson_notification_text))
            .setSmallIcon(R.drawable.ic_mic)
            .setOngoing(true)
            .addAction(
                R.drawable.ic_fast_rewind,
                getString(R.string.rewind),
                createPendingIntent(ACTION_REWIND)
            )
            .addAction(justPlayPauseAction)
            .addAction(
                R.drawable.ic_fast_forward,
                getString(R.string.forward),
                createPendingIntent(ACTION_FORWARD)
            )
            .addAction(
                R.drawable.ic_stop,
                getString(android.R.string.cancel),
                createPendingIntent(ACTION_STOP)
            )
            .setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setShowActionsInCompactView(0, 1, 2)
            )

        return builder.build()
    }

    private fun updateNotification() {
        val notification = createNotification()
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager?.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Every button uses request code 0, but intents that differ in action are not equal, so each
     * action gets its own immutable PendingIntent that restarts this service.
     */
    private fun createPendingIntent(action: String): PendingIntent {
        val intent = Intent(this, AudioService::class.java).apply {
            this.action = action
        }
        return PendingIntent.getService(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * A "ACTION_START_FOREGROUND" intent promotes the service before the action is dispatched;
     * START_STICKY asks the system to recreate the service if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Start foreground immediately if not already started
        if (!isForegroundStarted && intent?.action == "ACTION_START_FOREGROUND") {
            startForeground(NOTIFICATION_ID, createNotification())
            isForegroundStarted = true
        }

        when (intent?.action) {
            ACTION_PAUSE -> pauseAudio()
            ACTION_PLAY -> resumeAudio()
            ACTION_STOP -> {
                stopAudio()
                stopSelf()
            }

            // Acts only while playing: stopAudio rewinds and stops, then releaseAudio resets the
            // player so it cannot resume until playAudio prepares a file again.
            ACTION_PAUSE_ON_LANGUAGE_CHANGE -> {
                if (_playbackState.value.isPlaying) {
                    stopAudio()
                    stopSelf()
                    releaseAudio()
                }
            }

            ACTION_REWIND -> rewindAudio()
            ACTION_FORWARD -> forwardAudio()
        }
        return START_STICKY
    }

    /**
     * Unlike releaseAudio, this frees the native player and nulls it so the next playAudio builds
     * a new one; it leaves the published state and the notification unchanged.
     */
    private fun releaseMediaPlayer() {
        try {
            mediaPlayer?.release()
            mediaPlayer = null
            isPrepared = false
            currentFilePath = null
            currentTitle = null
            stopProgressUpdates()
        } catch (e: Exception) {
            Timber.e(e, "Error releasing MediaPlayer")
        }
    }
}
