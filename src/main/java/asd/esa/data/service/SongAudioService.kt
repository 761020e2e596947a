/*
 * Plays one song at a time through ExoPlayer inside an Android service that clients both bind to
 * and start, and publishes the result as a SongPlaybackState StateFlow. Bound clients call the
 * public controls, and each one launches on serviceScope's main dispatcher before touching the
 * player. Player listener callbacks, the progress loop and the controls all write state through
 * updatePlaybackState, which also redraws the notification once the service is in the foreground.
 * Foreground mode begins on the first READY with a song loaded, or on unbind while playing. It
 * ends on track end, stopPlayback or destroy. Repository writes run on IO and only log their
 * failures.
 */
package asd.esa.data.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import asd.esa.R
import asd.esa.domain.model.Song
import asd.esa.domain.repository.ISongRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Foreground service for handling song audio playback using ExoPlayer.
 *
 * This service provides:
 * - Background playback with notification controls (when app is minimized or phone is locked)
 * - Reactive state updates via StateFlow
 * - Seek functionality
 * - Skip forward/backward functionality
 */
@AndroidEntryPoint
class SongAudioService : Hilt_SongAudioService() {

    /**
     * ACTION_* strings are the intent actions that onStartCommand dispatches on, and their hash
     * codes double as PendingIntent request codes. NOTIFICATION_ID is shared by startForeground
     * and notify, so each refresh replaces the same notification.
     */
    companion object {
        private const val NOTIFICATION_ID = 3875
        private const val CHANNEL_ID = "song_playback_channel"

        const val ACTION_PLAY = "ACTION_SONG_PLAY"
        const val ACTION_PAUSE = "ACTION_SONG_PAUSE"
        const val ACTION_STOP = "ACTION_SONG_STOP"
        const val ACTION_SKIP_NEXT = "ACTION_SONG_SKIP_NEXT"
        const val ACTION_SKIP_PREVIOUS = "ACTION_SONG_SKIP_PREVIOUS"
    }

    // Hilt dependency injection
    @Inject
    lateinit var songRepository: ISongRepository

    // Binder for service communication
    private val binder = SongAudioBinder()

    // Service-level coroutine scope for progress updates and service lifecycle
    internal val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // ExoPlayer instance for audio playback
    internal var exoPlayer: ExoPlayer? = null

    // Current playback state
    private val _playbackState = MutableStateFlow(SongPlaybackState())
    /**
     * Read-only view for clients; every change goes through updatePlaybackState, which rebuilds
     * the whole value.
     */
    val playbackState: StateFlow<SongPlaybackState> = _playbackState.asStateFlow()

    // Progress update job
    private var progressUpdateJob: Job? = null

    // Foreground service state
    private var isForegroundStarted = false

    // Current song and cover bitmap
    internal var currentSong: Song? = null
    /**
     * Assigned together with currentSong in playSong.
     */
    internal var currentSongCover: Bitmap? = null

    /**
     * Hands bound clients the enclosing service instance so they can call its methods and collect
     * playbackState directly.
     */
    inner class SongAudioBinder : Binder() {
        val service: SongAudioService get() = this@SongAudioService
    }

    /**
     * Every bind returns the same binder object.
     */
    override fun onBind(intent: Intent): IBinder = binder

    /**
     * If initializeExoPlayer fails, exoPlayer stays null and every control below silently does
     * nothing through its safe calls.
     */
    override fun onCreate() {
        super.onCreate()
        initializeExoPlayer()
        createNotificationChannel()
    }

    /**
     * Passing true with the audio attributes lets ExoPlayer manage audio focus itself, and the
     * noisy flag pauses playback when output is unplugged.
     */
    private fun initializeExoPlayer() {
        try {
            // Configure audio attributes for media playback
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build()

            // Create ExoPlayer with enhanced configuration
            exoPlayer = ExoPlayer.Builder(this)
                .setAudioAttributes(audioAttributes, true) // Handle audio focus
                .setHandleAudioBecomingNoisy(true) // Pause when headphones disconnect
                .build()

            // Set up ExoPlayer listener
            exoPlayer?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    handleExoPlayerStateChange(playbackState)
                }

                override fun onPlayerError(error: PlaybackException) {
                    handleExoPlayerError(error)
                }

                // State is written before the loop starts because startProgressUpdates keeps
                // running only while _playbackState.value.isPlaying is true.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    updatePlaybackState(isPlaying = isPlaying)
                    if (isPlaying) {
                        startProgressUpdates()
                    } else {
                        stopProgressUpdates()
                    }
                }
            })
        } catch (e: Exception) {
            Timber.e(e, "Failed to initialize ExoPlayer")
        }
    }

    /**
     * Plays a song with the provided URL and information
     * @param song The song domain model to play
     * @param coverBitmap Optional cover bitmap for notification
     */
    fun playSong(song: Song, coverBitmap: Bitmap? = null) {
        // Runs on Main because the player was built in onCreate on the main thread and must be
        // used from that thread.
        serviceScope.launch(Dispatchers.Main) {
            try {
                // Validate song has audio URL
                if (!song.hasAudio()) {
                    Timber.w("Song ${song.id} has no audio URL")
                    updatePlaybackState(
                        error = getString(R.string.song_no_audio_available)
                    )
                    return@launch
                }

                // Check if this is the same song that's already playing
                if (currentSong?.id == song.id && exoPlayer?.isPlaying == true) {
                    return@launch
                }

                // Stop current playback if playing a different song
                if (exoPlayer?.playbackState != Player.STATE_IDLE) {
                    exoPlayer?.stop()
                }

                // Update current song
                currentSong = song
                currentSongCover = coverBitmap

                // Record play in repository (async, non-blocking)
                serviceScope.launch(Dispatchers.IO) {
                    try {
                        songRepository.recordSongPlay(song.id)
                    } catch (e: Exception) {
                        Timber.w(e, "Failed to record play for song ${song.id}")
                    }
                }

                // Create MediaItem and start playback
                val mediaItem = MediaItem.fromUri(song.url)

                // Loading stays true until the listener sees STATE_READY. The state update sits
                // inside apply, so with a null player the state is left as it was.
                exoPlayer?.apply {
                    setMediaItem(mediaItem)
                    prepare()
                    play()

                    // Update state to show loading
                    updatePlaybackState(
                        song = song,
                        isLoading = true,
                        error = null
                    )
                }

            } catch (e: Exception) {
                Timber.e(e, "Error playing song: ${song.name}")
                updatePlaybackState(
                    error = getString(R.string.song_playback_error, e.message ?: "Unknown error")
                )
            }
        }
    }

    /**
     * Toggles play/pause state
     */
    fun togglePlayPause() {
        // The choice is based on the player's live isPlaying flag; the published state and the
        // notification then follow through onIsPlayingChanged.
        serviceScope.launch(Dispatchers.Main) {
            exoPlayer?.let { player ->
                if (player.isPlaying) {
                    player.pause()
                    Timber.d("Song paused")
                } else {
                    player.play()
                    Timber.d("Song resumed")
                }
            } ?: Timber.w("Cannot toggle play/pause - ExoPlayer not initialized")
        }
    }

    /**
     * Stops playback and cleans up resources
     */
    fun stopPlayback() {
        // The position is read before stop() so the saved value is where playback was when the
        // request was made.
        serviceScope.launch(Dispatchers.Main) {
            try {
                // Save current playback position before stopping
                val currentPosition = exoPlayer?.currentPosition ?: 0L

                exoPlayer?.stop()

                // Save playback position asynchronously
                currentSong?.let { song ->
                    serviceScope.launch(Dispatchers.IO + NonCancellable) {
                        try {
                            songRepository.updatePlaybackPosition(song.id, currentPosition.toInt())
                            Timber.d("Saved position $currentPosition for song ${song.id}")
                        } catch (e: Exception) {
                            Timber.w(e, "Failed to save position for song ${song.id}")
                        }
                    }
                }

                // Update state
                updatePlaybackState(
                    isPlaying = false,
                    isLoading = false,
                    currentPosition = 0L
                )

                // Stop foreground service
                if (isForegroundStarted) {
                    // STOP_FOREGROUND_REMOVE also removes the notification, and resetting the flag
                    // lets a later READY start foreground mode again.
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    isForegroundStarted = false
                }

                // Stop progress updates
                stopProgressUpdates()

                // Stop the service
                stopSelf()

                Timber.d("Playback stopped")
            } catch (e: Exception) {
                Timber.e(e, "Error stopping playback")
            }
        }
    }

    /**
     * Seeks to a specific position in the current song
     * @param positionMs Position in milliseconds
     */
    fun seekTo(positionMs: Long) {
        // The state is updated at once rather than waiting for the next 500 ms progress tick. Each
        // seek also persists the new position for the current song.
        serviceScope.launch(Dispatchers.Main) {
            exoPlayer?.let { player ->
                player.seekTo(positionMs)
                updatePlaybackState(currentPosition = positionMs)

                // Update position in repository
                currentSong?.let { song ->
                    serviceScope.launch(Dispatchers.IO) {
                        try {
                            songRepository.updatePlaybackPosition(song.id, positionMs.toInt())
                        } catch (e: Exception) {
                            Timber.w(e, "Failed to save seek position")
                        }
                    }
                }

                Timber.d("Seeked to position: $positionMs")
            }
        }
    }

    /**
     * Skips forward by the specified number of seconds
     * @param seconds Number of seconds to skip forward (default: 15)
     */
    fun skipForward(seconds: Int = 15) {
        serviceScope.launch(Dispatchers.Main) {
            exoPlayer?.let { player ->
                val newPosition = (player.currentPosition + (seconds * 1000)).let {
                    if (player.duration > 0) it.coerceAtMost(player.duration) else it
                }
                // This calls the public seekTo, which launches its own coroutine, so the seek runs
                // on a later main-thread dispatch.
                seekTo(newPosition)
            }
        }
    }

    /**
     * Skips backward by the specified number of seconds
     * @param seconds Number of seconds to skip backward (default: 15)
     */
    fun skipBackward(seconds: Int = 15) {
        serviceScope.launch(Dispatchers.Main) {
            exoPlayer?.let { player ->
                val newPosition = (player.currentPosition - (seconds * 1000)).coerceAtLeast(0)
                seekTo(newPosition)
            }
        }
    }

    /**
     * Translates ExoPlayer state codes into SongPlaybackState fields. Only READY and ENDED change
     * foreground mode.
     */
    private fun handleExoPlayerStateChange(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                // The duration is published exactly as the player reports it here; the progress
                // loop, by contrast, keeps the previous value when the player reports a
                // non-positive duration.
                val duration = exoPlayer?.duration ?: 0L
                updatePlaybackState(
                    isLoading = false,
                    duration = duration,
                    error = null
                )

                // Start foreground service when playback is ready
                if (!isForegroundStarted && currentSong != null) {
                    // Runs only once per foreground period, and only with a song set, so the first
                    // notification has a title to show.
                    startForeground(NOTIFICATION_ID, createNotification())
                    isForegroundStarted = true
                }

                Timber.d("ExoPlayer state: READY (duration: $duration)")
            }

            Player.STATE_BUFFERING -> {
                updatePlaybackState(isLoading = true)
                Timber.d("ExoPlayer state: BUFFERING")
            }

            // At track end the position resets to zero for the UI, the progress loop is stopped,
            // and the notification is removed.
            Player.STATE_ENDED -> {
                updatePlaybackState(
                    isPlaying = false,
                    currentPosition = 0L // Reset position on track end
                )
        stopProgressUpdates()

                // Stop foreground service when song ends
                if (isForegroundStarted) {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    isForegroundStarted = false
                }

                Timber.d("ExoPlayer state: ENDED")
            }

            // Reached after stop() or an error; the position and duration are left as they were.
            Player.STATE_IDLE -> {
                updatePlaybackState(
                    isPlaying = false,
                    isLoading = false
                )
                Timber.d("ExoPlayer state: IDLE")
            }
        }
    }

    /**
     * Three specific I/O and format error codes get their own strings, and every other code falls
     * back to the generic message that includes the exception text.
     */
    private fun handleExoPlayerError(error: PlaybackException) {
        val errorMessage = when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> getString(
                R.string.song_network_connection_failed
            )
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> getString(
                R.string.song_connection_timeout
            )
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> getString(
                R.string.song_unsupported_format
            )
            else -> getString(
                R.string.song_playback_error,
                error.message ?: "Unknown error"
            )
        }

        // Clearing both flags here leaves the error as the only active indicator in the state.
        updatePlaybackState(
            isPlaying = false,
            isLoading = false,
            error = errorMessage
        )

        Timber.e(error, "ExoPlayer error: $errorMessage")
    }

    /**
     * Each default reads the current value, so callers pass only what changed. For example,
     * updatePlaybackState(isLoading = true) keeps the position, duration and error. The song,
     * however, defaults to currentSong rather than to the previous state's song.
     */
    private fun updatePlaybackState(
        song: Song? = currentSong,
        isPlaying: Boolean = _playbackState.value.isPlaying,
        isLoading: Boolean = _playbackState.value.isLoading,
        currentPosition: Long = _playbackState.value.currentPosition,
        duration: Long = _playbackState.value.duration,
        error: String? = _playbackState.value.error
    ) {
        _playbackState.value = SongPlaybackState(
            currentSong = song,
            isPlaying = isPlaying,
            isLoading = isLoading,
            currentPosition = currentPosition,
            duration = duration,
            error = error
        )

        // Update notification if foreground service is active
        if (isForegroundStarted) {
            // Because this runs on every update, the notification is rebuilt on every 500 ms
            // progress tick while in the foreground.
            updateNotification()
        }
    }

    /**
     * Cancels any earlier loop first, so at most one loop polls the player. The loop ends when
     * playing stops or the player becomes null.
     */
    private fun startProgressUpdates() {
        stopProgressUpdates()
        progressUpdateJob = serviceScope.launch {
            try {
                while (_playbackState.value.isPlaying) {
                    val player = exoPlayer ?: break
                    val newPosition = player.currentPosition
                    val newDuration = player.duration.takeIf { it > 0 }

                    updatePlaybackState(
                        currentPosition = newPosition,
                        duration = newDuration ?: _playbackState.value.duration
                    )

                    // Polling every 500 ms sets how finely currentPosition advances for
                    // collectors.
                    delay(500) // Update every 500ms
                }
            } catch (e: Exception) {
                Timber.e(e, "Error updating progress")
            }
        }
    }

    private fun stopProgressUpdates() {
        progressUpdateJob?.cancel()
        progressUpdateJob = null
    }

    private fun createNotificationChannel() {
        // Notification channels exist only on Android 8.0 and later; earlier versions skip this
        // step. Low importance with no sound keeps playback updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                getString(R.string.song_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = getString(R.string.song_notification_channel_description)
                setShowBadge(false)
                setSound(null, null)
            }

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * Built entirely from the current state. The single play/pause action is index 0, which is why
     * the compact media view shows index 0. The notification is ongoing only while playing, so it
     * can be swiped away once paused.
     */
    private fun createNotification(): Notification {
        val state = _playbackState.value
        val song = state.currentSong

        // Create pending intents for notification actions
        val playPauseAction = if (state.isPlaying) {
            NotificationCompat.Action.Builder(
                R.drawable.ic_pause_vector,
                "Pause",
                createPendingIntent(ACTION_PAUSE)
            ).build()
        } else {
            NotificationCompat.Action.Builder(
                R.drawable.ic_play_vector,
                "Play",
                createPendingIntent(ACTION_PLAY)
            ).build()
        }

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(song?.displayTitle ?: "Unknown Song")
            .setSubText(if (state.isLoading) "Loading..." else null)
            .setSmallIcon(R.drawable.ic_song)
            .setOngoing(state.isPlaying)
            .setShowWhen(false)
            .addAction(playPauseAction)
            .setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setShowActionsInCompactView(0)
            )
            .build()
    }

    private fun updateNotification() {
        // Repeats the foreground check so calls made after foreground mode ends post nothing.
        if (isForegroundStarted) {
            val notification = createNotification()
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.notify(NOTIFICATION_ID, notification)
        }
    }

    /**
     * The PendingIntent restarts this service with the given action, which onStartCommand handles.
     * Using a distinct request code per action keeps the play and pause intents from replacing
     * each other.
     */
    private fun createPendingIntent(action: String): PendingIntent {
        val intent = Intent(this, SongAudioService::class.java).apply {
            this.action = action
        }
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        // FLAG_UPDATE_CURRENT refreshes extras on an existing match.
        return PendingIntent.getService(
            this,
            action.hashCode(), // Use hashCode as unique request code for each action
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Play and pause call the player directly because onStartCommand already runs on the main
     * thread. START_STICKY asks the system to recreate the service after it is killed, and a null
     * intent then matches no branch.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Handle notification actions
        when (intent?.action) {
            ACTION_PLAY -> exoPlayer?.play()
            ACTION_PAUSE -> exoPlayer?.pause()
            ACTION_STOP -> stopPlayback()
            ACTION_SKIP_NEXT -> skipForward()
            ACTION_SKIP_PREVIOUS -> skipBackward()
        }

        return START_STICKY
    }

    /**
     * The progress loop is cancelled before release and nulling, so it cannot poll a released
     * player. The scope is cancelled after that, which also ends any pending non-detached
     * coroutines.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Stop progress updates
        stopProgressUpdates()

        // Release ExoPlayer
        exoPlayer?.release()
        exoPlayer = null

        // Cancel service scope
        serviceScope.cancel()

        // Stop foreground if active
        if (isForegroundStarted) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        }

        Timber.d("SongAudioService destroyed")
    }

    /**
     * When the last client unbinds during playback, the service moves into the foreground so it
     * keeps playing without the UI. Returning the default result means onRebind is not requested.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        // Ensure service continues running in background if playing
        if (_playbackState.value.isPlaying && !isForegroundStarted) {
            startForeground(NOTIFICATION_ID, createNotification())
            isForegroundStarted = true
        }
        return super.onUnbind(intent)
    }
}
