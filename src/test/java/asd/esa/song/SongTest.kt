/*
 * Two Robolectric tests drive the earlier app through AppDriver inside DeviceServices.running,
 * against the local server that the companion starts once before the class. The first opens
 * Cantitos and a song, taps Reproducir once to play and once to stop, and checks the notification
 * in between. It then backs out, goes offline and opens the list again. The second starts a lesson
 * audio and checks which screen its notification opens; both read notifications from the shadow of
 * the top activity's NotificationManager.
 */
package asd.esa.song

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import asd.esa.R
import asd.esa.auxiliar.services.AudioService
import asd.esa.lesson.earlierHub
import asd.esa.lesson.openResource
import asd.esa.driver.AppDriver
import asd.esa.driver.DeviceAudioTrack
import asd.esa.driver.DeviceServices
import asd.esa.driver.PHONE
import asd.esa.driver.PlayServicesDevice
import asd.esa.driver.startLocalServer
import asd.esa.lesson.audio.AudioActivity2
import asd.esa.lesson.waitFor
import asd.esa.lesson.waitUntil
import asd.esa.persistent.ESApp
import asd.esa.song.service.SongService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The earlier app's songs (SongActivity) and the playback notifications of SongService and AudioService. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ESApp::class, shadows = [PlayServicesDevice::class, DeviceAudioTrack::class], qualifiers = PHONE)
class SongTest {
    /**
     * The notifications posted and not cancelled, read through Robolectric's shadow of the top
     * activity's NotificationManager; an empty list means none is up.
     */
    private fun AppDriver.notifications() = shadowOf(top.getSystemService(NotificationManager::class.java)).allNotifications

    /** The activity a notification's tap opens. */
    private fun Notification.opens() = shadowOf(contentIntent).savedIntent.component?.className

    @Test
    fun songsComeFromTheServerThenFromTheirCopyAndPlayAndStopWithTheirNotification() = DeviceServices.running {
        val app = earlierHub(services = true)
        app.perform("click:Recursos")
        app.openResource("Cantitos")
        assertTrue(app.waitFor("4. Casa del Padre"))
        app.perform("click:2. El Pastor me busca")
        assertTrue(app.waitFor("Cuando me perdí en el monte"))

        app.perform("click:Reproducir")
        // playing: the progress ends and the notification is up
        assertTrue(app.waitUntil { app.top.findViewById<View>(R.id.progress).visibility == View.GONE && app.notifications().isNotEmpty() })
        // single() fails when more than one notification is up, so playing the song must post
        // exactly one.
        val playing = app.notifications().single()
        // The expected title is the song's label, a hyphen, then Coro ESA.
        assertEquals("2. El Pastor me busca-Coro ESA", playing.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(SongActivity::class.java.name, playing.opens())
        app.perform("click:Reproducir") // the same button stops
        // Stopping is checked on both sides: the service's running flag goes false and the
        // notification is removed.
        assertTrue(app.waitUntil { !SongService.isRunning && app.notifications().isEmpty() })

        // offline, the songs come from their stored copy
        app.perform("back")
        app.perform("back")
        app.perform("offline")
        app.openResource("Cantitos")
        assertTrue(app.waitFor("4. Casa del Padre"))
    }

    @Test
    fun theLessonAudioNotificationOpensTheAudioScreen() = DeviceServices.running {
        val app = earlierHub(services = true)
        app.perform("click:Recursos")
        app.openResource("Audio Ptr. Bullón")
        assertTrue(app.waitFor("Actualizar audio"))
        app.settle(1000)
        app.perform("click:Actualizar audio")
        // The message prints the player state and the screen texts if the wait runs out.
        assertTrue("${AudioService.audioPlayer?.isPlaying} ${app.texts()}", app.waitUntil { AudioService.audioPlayer?.isPlaying == true && app.notifications().isNotEmpty() })
        assertEquals(AudioActivity2::class.java.name, app.notifications().single().opens())
    }

    companion object {
        /**
         * Starts the local server once, before the first test of the class runs.
         */
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
