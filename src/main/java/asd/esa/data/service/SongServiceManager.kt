package asd.esa.data.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import asd.esa.domain.model.Song
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * App-wide link to [SongAudioService]: binds to it once, mirrors its playback state and forwards the
 * playback commands. Commands given before the service is connected are dropped, except a play
 * request, which runs as soon as the connection is made.
 */
@Singleton
class SongServiceManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var service: SongAudioService? = null
    private var isBound = false
    private var stateJob: Job? = null
    private var pendingSong: Song? = null

    private val _playbackState = MutableStateFlow(SongPlaybackState())
    val playbackState: StateFlow<SongPlaybackState> = _playbackState.asStateFlow()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val connected = (binder as SongAudioService.SongAudioBinder).service
            service = connected
            stateJob?.cancel()
            stateJob = scope.launch { connected.playbackState.collect { _playbackState.value = it } }
            pendingSong?.let { connected.playSong(it) }
            pendingSong = null
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            stateJob?.cancel()
            service = null
        }
    }

    /** Binds to the service (creating it if needed); calling it again does nothing. */
    fun initialize() {
        if (isBound) return
        isBound = context.bindService(
            Intent(context, SongAudioService::class.java),
            connection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Plays [song]. With [startService] the service is also started, so playback outlives the
     * binding (the screen or app going away).
     */
    fun playSong(song: Song, startService: Boolean) {
        if (startService) context.startService(Intent(context, SongAudioService::class.java))
        val current = service
        if (current != null) {
            current.playSong(song)
        } else {
            pendingSong = song
            initialize()
        }
    }

    fun togglePlayPause() {
        service?.togglePlayPause()
    }

    fun stopPlayback() {
        service?.stopPlayback()
    }

    fun seekTo(positionMs: Long) {
        service?.seekTo(positionMs)
    }

    fun skipForward(seconds: Int) {
        service?.skipForward(seconds)
    }

    fun skipBackward(seconds: Int) {
        service?.skipBackward(seconds)
    }

    /** Unbinds from the service and stops mirroring its state. */
    fun cleanup() {
        if (isBound) {
            context.unbindService(connection)
            isBound = false
        }
        service = null
        stateJob?.cancel()
    }
}
