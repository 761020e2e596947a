/*
 * Runs a started-only Android service that streams one audio URL with ExoPlayer and keeps it in
 * the foreground through a media notification. A start intent either carries a pause or stop
 * action or carries a SongModelEntity under "current.radio", whose URL replaces any current
 * player. Player, metadata and notification callbacks report play, stop and error states through
 * the injected SongPlayingEvent. Stream metadata is only logged. The companion flags expose
 * running and paused state to other code without binding.
 */
package asd.esa.song.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.core.content.ContextCompat

import asd.esa.R
import asd.esa.song.SongActivity
import asd.esa.song.room.SongModelEntity
import asd.esa.song.service.event.RadioStatus
import asd.esa.song.service.event.SongPlayingEvent

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

/**
 * Acts as its own ExoPlayer listener, so every player built in startRadio reports back to this
 * instance.
 */
class SongService : Service(), Player.Listener, MetadataOutput, AudioRendererEventListener {

    /**
     * Set from each start intent and read later by the notification title and by every published
     * status, so it may still be null when a pause or stop action arrives first.
     */
    private var songData: SongModelEntity? = null
    /**
     * Lateinit HTTP factory that startRadio must assign before prepareMediaStore runs, because the
     * HLS and progressive branches and buildDataSourceFactory all read it.
     */
    private lateinit var dataSourceFactory: DataSource.Factory
    private lateinit var mainHandler: Handler

    private lateinit var context: Context
    /**
     * Null whenever playback is not set up; pausePlaying resets it so the next start builds a
     * fresh player.
     */
    private var mPlayer: ExoPlayer? = null
    /**
     * The id is passed to PlayerNotificationManager, which hands it back in onNotificationPosted
     * for startForeground.
     */
    private var notificationId = 2865
    /**
     * Used both by the PlayerNotificationManager builder and by the channel created on API 26 and
     * later, so both must keep the same value.
     */
    private var channelId = "song_es7_channel"

    /**
     * Injected in onCreate, so every publish call relies on onCreate having run before any start
     * command.
     */
    @Inject
    lateinit var songPlayingEvent: SongPlayingEvent

    /**
     * Built once and reused across restarts through the elvis in startRadio; only the player
     * attached to it changes.
     */
    private var playerNotificationManager: PlayerNotificationManager? = null


    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
    }


    /**
     * Every branch returns START_STICKY. An intent with neither a matching action nor a
     * "current.radio" extra does nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let { intentData ->
            intentData.action?.let { action ->
                when (action) {
                    "action.pause" -> {
                        // The notification is detached before pausePlaying releases the player, so
                        // it never drives a released instance.
                        playerNotificationManager?.setPlayer(null)
                        pausePlaying()
                        return START_STICKY
                    }
                    "action.stop" -> {
                        stopService()
                        return START_STICKY
                    }
                }
            }
            // A new entity replaces songData even when its url is null, but playback only restarts
            // when a url is present.
            intentData.getParcelableExtra<SongModelEntity>("current.radio")?.let { info ->
                this.songData = info
                info.url?.let {
                    startRadio()
                }
            }
        }
        return START_STICKY
    }

    /**
     * Tears down any previous player first, so repeated start intents switch streams instead of
     * stacking players. The HTTP factory is assigned before prepareMediaStore reads it.
     */
    private fun startRadio() {
        pausePlaying()
        isRunning = true
        context = this

        // init
        mainHandler = Handler(Looper.getMainLooper())


        mPlayer =
            ExoPlayer.Builder(context).build()
        dataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(context, resources.getString(R.string.app_name)))

        val mediaSource: MediaSource =
            prepareMediaStore(songData?.url.toString())

        mPlayer?.setMediaSource(mediaSource)
        mPlayer?.prepare()
        mPlayer?.addListener(this)
        //play
        mPlayer?.playWhenReady = true
        mPlayer?.prepare()
        // The manager survives restarts, so the builder runs only on the first start.
        playerNotificationManager = playerNotificationManager ?: PlayerNotificationManager.Builder(
            context,
            notificationId,
            channelId
        )
            .setChannelNameResourceId(R.string.app_name)
            .setMediaDescriptionAdapter(mediaAdapter)
            .setNotificationListener(notificationAdapter).build()
        // Notification channels exist only from API 26; channelId matches the one given to the
        // builder.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
            val name: CharSequence = getString(R.string.es_song_channel_name)
            val description: String = getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = description
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        playerNotificationManager?.setColor(
            ContextCompat.getColor(
                context,
                R.color.colorAccent
            )
        )
        playerNotificationManager?.setColorized(true)
        playerNotificationManager?.setSmallIcon(R.drawable.ic_playing)
        playerNotificationManager?.setUseStopAction(false)
        playerNotificationManager?.setUseFastForwardAction(false)
        playerNotificationManager?.setUseRewindAction(false)
        playerNotificationManager?.setUsePreviousAction(false)
        // Attached last, so the notification shows the player that was just prepared.
        playerNotificationManager?.setPlayer(mPlayer)
    }


    private val mediaAdapter: PlayerNotificationManager.MediaDescriptionAdapter =
        object : PlayerNotificationManager.MediaDescriptionAdapter {
            // For example, name "Jazz" and author "FM" give the title "Jazz-FM". With no songData
            // the app name is used.
            override fun getCurrentContentTitle(player: Player): String {
                songData?.let { song ->
                    return String.format("%s-%s", song.name, song.author)
                } ?: kotlin.run {
                    return getString(R.string.app_name)
                }

            }

            // Tapping the notification opens SongActivity. Request code 0 with FLAG_UPDATE_CURRENT
            // means every call reuses the same PendingIntent slot.
            override fun createCurrentContentIntent(player: Player): PendingIntent? {
                val intent = Intent(context, SongActivity::class.java)
                return PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            }

            override fun getCurrentContentText(player: Player): String? {
                return null
            }

            override fun getCurrentLargeIcon(
                player: Player,
                callback: PlayerNotificationManager.BitmapCallback
            ): Bitmap? {
                return null
            }
        }
    private val notificationAdapter = object : PlayerNotificationManager.NotificationListener {

        // A posted notification that is not ongoing marks the service paused. Each post calls
        // startForeground, keeping the service in the foreground.
        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
            isPaused = !ongoing
            startForeground(notificationId, notification)
        }

        // Dismissing or cancelling the notification ends the service, and onDestroy then runs
        // stopService.
        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            stopSelf()
        }
    }


    /**
     * The content type is inferred from the url argument, but each media item is built from
     * songData's url. startRadio passes that same string, so both match. Types outside the listed
     * branches throw IllegalStateException.
     */
    private fun prepareMediaStore(url: String): MediaSource {
        val uri = songData?.url.toString()
        val type = Util.inferContentType(url)
        return when (type) {
            C.CONTENT_TYPE_DASH -> {
                // DASH and SmoothStreaming wrap the HTTP factory in DefaultDataSource for both
                // manifests and chunks.
                DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(
                        buildDataSourceFactory()
                    )
                    ,
                    buildDataSourceFactory()
                ).createMediaSource(
                    MediaItem.fromUri(
                        uri
                    )
                )
            }
            C.CONTENT_TYPE_SS -> {
                SsMediaSource.Factory(
                    DefaultSsChunkSource.Factory(
                        buildDataSourceFactory()
                    ),
                    buildDataSourceFactory()
                ).createMediaSource(
                    MediaItem.fromUri(
                        uri
                    )
                )
            }
            C.CONTENT_TYPE_HLS -> {
                // HLS reads straight from the HTTP factory, without the DefaultDataSource wrapper.
                HlsMediaSource.Factory(
                    dataSourceFactory
                ).createMediaSource(
                    MediaItem.fromUri(
                        uri
                    )
                )
            }
            C.CONTENT_TYPE_OTHER -> {
                // Progressive streams use DefaultDataSource over the HTTP factory plus the default
                // extractors.
                ProgressiveMediaSource.Factory(
                    DefaultDataSource.Factory(
                        this@SongService, dataSourceFactory
                    ),
                    DefaultExtractorsFactory()
                ).createMediaSource(
                    MediaItem.fromUri(
                        uri
                    )
                )
            }
            C.CONTENT_TYPE_RTSP -> {
                // RTSP takes no data source factory.
                RtspMediaSource.Factory().createMediaSource(
                    MediaItem.fromUri(
                        uri
                    )
                )
            }

            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Fails with UninitializedPropertyAccessException if called before startRadio assigns
     * dataSourceFactory. DefaultDataSource passes network URIs to that HTTP factory.
     */
    private fun buildDataSourceFactory(): DataSource.Factory {
        return DefaultDataSource.Factory(
            this,
            dataSourceFactory
        )
    }


    /**
     * Publishes Stop even when no player exists, for example on the first startRadio. The
     * notification stays attached to the released player until a caller detaches or replaces it.
     */
    private fun pausePlaying() {
        songPlayingEvent.publish(RadioStatus.Stop(songData))
        isRunning = false

        mPlayer?.let { player ->
            player.playWhenReady = false
            player.stop()
            player.release()
        }
        mPlayer = null

    }

    /**
     * Unlike pausePlaying, this also detaches the notification and drops foreground state, with
     * stopForeground(true) removing the notification. It then asks the system to stop the service.
     */
    private fun stopService() {
        songPlayingEvent.publish(RadioStatus.Stop(songData))
        isRunning = false
        playerNotificationManager?.let { manager ->
            manager.setPlayer(null)
        }
        mPlayer?.let { player ->
            player.playWhenReady = false
            player.stop()
            player.release()
        }
        stopForeground(true)
        stopSelf()
    }


    /**
     * Stopping through stopService before super.onDestroy also releases the player and notifies
     * listeners when the system destroys the service.
     */
    override fun onDestroy() {
        stopService()
        super.onDestroy()
    }


    /**
     * Removing the app task stops the service, which reaches onDestroy and stopService.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    /**
     * Scans each format of every track group, so metadata carried in formats, such as ICY headers,
     * is handled as well as the metadata stream.
     */
    override fun onTracksChanged(tracks: Tracks) {
        for (index in tracks.groups.indices) {
            val group = tracks.groups[index]
            for (i in 0 until group.length) {
                group.getTrackFormat(i).metadata?.let { metadata ->
                    Timber.tag("Exoplayer").v(metadata.toString())
                    getContentTitleFromMetadata(metadata)
                }
            }
        }
    }




    /**
     * Receives timed metadata events and passes them to the same parser as onTracksChanged.
     */
    override fun onMetadata(metadata: Metadata) {
        Timber.tag("Exoplayer").v(metadata.toString())
        getContentTitleFromMetadata(metadata)
    }


    /**
     * Only IcyInfo titles reach updateTitle. IcyHeaders and all other entries are logged only.
     */
    private fun getContentTitleFromMetadata(metadata: Metadata) {
        for (id in 0 until metadata.length()) {
            metadata[id].let { entry ->
                Timber.tag("Exoplayer").i(entry.toString())
                if (entry is IcyInfo) {
                    entry.title?.let { title ->
                        updateTitle(title)
                        Timber.tag("Exoplayer -IcyInfo").v(title)
                    }
                } else if (entry is IcyHeaders) {
                    Timber.tag("Exoplayer- IcyHeaders").v(entry.name)
                    Timber.tag("Exoplayer-IcyHeaders").v(entry.genre)
                }

            }

        }
    }


    /**
     * Play is published only when songData exists. Stop is published even with null data.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) {
            songData?.let { data ->
                songPlayingEvent.publish(RadioStatus.Play(data))
            }
        } else {
            songPlayingEvent.publish(RadioStatus.Stop(songData))
        }
    }

    /**
     * Publishes a generic Error without details from the exception.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        songPlayingEvent.publish(RadioStatus.Error)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    /**
     * Returns null because the service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Logs the stream title only; the notification title still comes from songData.
     */
    private fun updateTitle(title: String) {
        Timber.tag("Exoplayer-Title").v(title)
    }

    /**
     * Process-wide flags. isRunning is set in startRadio and cleared by pausePlaying and
     * stopService. isPaused follows the last posted notification.
     */
    companion object {
        var isRunning: Boolean = false
        var isPaused: Boolean = false
    }


}
