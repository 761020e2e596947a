package asd.esa.driver

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The device's sound output (a shadow for runs and tests: `@Config(shadows = [DeviceAudioTrack::class])`):
 * an AudioTrack plays the frames written to it at the pace of the device clock (SystemClock, which
 * [settle] advances), as a sound card does. Robolectric's own AudioTrack counts each frame as played the
 * moment it is written, so a player would run through a song at once.
 */
@Implements(AudioTrack::class)
class DeviceAudioTrack : ShadowAudioTrack() {
    @field:RealObject
    private lateinit var track: AudioTrack
    private var played = 0L
    private var playingSince = -1L

    /** Frames played: those written, up to what the clock has let through since play(). */
    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        if (playingSince >= 0) {
            val now = SystemClock.uptimeMillis()
            played = minOf(super.getPlaybackHeadPosition().toLong(), played + (now - playingSince) * track.sampleRate / 1000)
            playingSince = now
        }
        return played.toInt()
    }

    @Implementation
    override fun play() {
        super.play()
        playingSince = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun native_pause() {
        getPlaybackHeadPosition()
        playingSince = -1
    }

    @Implementation
    override fun flush() {
        super.flush()
        played = 0
    }
}
