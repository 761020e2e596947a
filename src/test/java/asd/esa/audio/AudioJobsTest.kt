/*
 * Each test calls open, which prepares the host device, sets the network and the stored language,
 * starts MainActivity and takes its AudioViewModel. The test then sends events and polls uiState
 * with settleUntil while the local server answers. download waits for an audio resource, asks for
 * the download and returns the file it expects in filesDir. nextChooser waits for the next started
 * chooser and unwraps the intent inside it. network switches the connection and makes the view
 * model's private validator check it again, so the change is seen at once.
 */
package asd.esa.audio

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import asd.esa.MainActivity
import asd.esa.data.local.persistence.UserPrefs
import asd.esa.driver.Device
import asd.esa.driver.hostDevice
import asd.esa.driver.settle
import asd.esa.driver.settleUntil
import asd.esa.driver.startLocalServer
import asd.esa.presentation.ui.audio.AudioEvent
import asd.esa.presentation.ui.audio.AudioUiAction
import asd.esa.presentation.ui.audio.AudioUiState
import asd.esa.presentation.ui.audio.AudioViewModel
import asd.esa.presentation.util.network.NetworkValidator
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The audio screen's jobs through the real AudioViewModel (Hilt), AudioRepositoryImpl, AudioService and the local server. */
@RunWith(RobolectricTestRunner::class)
class AudioJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var vm: AudioViewModel

    private fun open(language: String, online: Boolean = true) {
        hostDevice()
        Device.online(online)
        UserPrefs(app).language = language
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm = ViewModelProvider(activity)[AudioViewModel::class.java]
    }

    /** The network as the app's NetworkValidator sees it now (its five-second cache dropped). */
    private fun network(online: Boolean) {
        Device.online(online)
        (AudioViewModel::class.java.getDeclaredField("networkValidator").apply { isAccessible = true }.get(vm) as NetworkValidator)
            .forceConnectionCheck()
    }

    /**
     * Null whenever the state is not Success, so the polls below simply wait until it is.
     */
    private val success get() = vm.uiState.value as? AudioUiState.Success

    private fun download(): File {
        assertTrue(settleUntil { success?.audioResource != null })
        vm.handleEvent(AudioEvent.Download)
        assertTrue(settleUntil { success?.canPlay == true })
        assertFalse(success!!.needsUpdate)
        return File(app.filesDir, "audioleccion.mp3")
    }

    private fun nextChooser(): Intent {
        var next: Intent? = null
        // Takes each started activity in turn until one is a chooser. The assignment inside the
        // lambda keeps that intent for the return.
        assertTrue(settleUntil { next = shadowOf(app).nextStartedActivity; next?.action == Intent.ACTION_CHOOSER })
        @Suppress("DEPRECATION")
        return next!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun listsTheWeeksAudioOfTheLanguage() {
        open("en")
        assertTrue(settleUntil { success != null })
        assertEquals("This week's lesson audio", success!!.audioResource!!.title)
        assertFalse(success!!.canPlay)
    }

    @Test
    fun downloadedAudioPlaysPausesSeeksSkipsAndStopsThroughTheService() {
        open("es")
        val file = download()
        assertTrue(file.length() > 1024 * 1024)
        // a stop sent before the service is bound plays nothing once it connects
        vm.handleEvent(AudioEvent.Stop)
        assertFalse(settleUntil(3_000) { success!!.isPlaying })

        vm.handleEvent(AudioEvent.PlayPause)
        assertTrue(settleUntil { success!!.isPlaying && success!!.duration == 170000 })
        // The service's notification is looked up by its id and must carry the Spanish lesson
        // title.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(4322)
        assertEquals("Audio de la lección de esta semana", notification.extras.getString("android.title"))

        vm.handleEvent(AudioEvent.PlayPause)
        assertTrue(settleUntil { success!!.isPaused && !success!!.isPlaying })
        vm.seekTo(5000)
        settle(200)
        vm.handleEvent(AudioEvent.Forward)
        settle(200)
        // Seeking to 5000 ms and then skipping forward lands at 20000, so Forward moves 15 s.
        // Rewind then moves the same 15 s back, to 5000.
        assertEquals(20000, success!!.currentPosition)
        vm.handleEvent(AudioEvent.Rewind)
        settle(200)
        assertEquals(5000, success!!.currentPosition)
        vm.handleEvent(AudioEvent.Stop)
        // Stop both halts playback and resets the position to 0.
        assertTrue(settleUntil { success!!.currentPosition == 0 && !success!!.isPlaying })
    }

    @Test
    fun sharesTheDownloadedFileAndWritesForHelp() {
        open("es")
        val file = download()

        vm.handleEvent(AudioEvent.Share)
        val share = nextChooser()
        @Suppress("DEPRECATION")
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared stream goes through the app's FileProvider, and querying it must report the
        // downloaded file's size.
        assertEquals("asd.esa.fileprovider", uri.authority)
        app.contentResolver.query(uri, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(file.length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }

        vm.handleEvent(AudioEvent.ShowHelp)
        val mail = nextChooser()
        // The help chooser wraps an e-mail intent that has a single recipient.
        assertEquals("message/rfc822", mail.type)
        assertEquals("help@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun withoutInternetItSaysSoAndRetries() {
        open("es", online = false)
        assertTrue(settleUntil { vm.uiState.value is AudioUiState.Error })
        assertEquals(
            "Sin conexión a internet y sin audio descargado. Conéctate para descargarlo.",
            (vm.uiState.value as AudioUiState.Error).message
        )

        network(online = true)
        vm.dispatchUiAction(AudioUiAction.onRetryClick)
        assertTrue(settleUntil { success?.audioResource?.title == "Audio de la lección de esta semana" })

        // When offline again, Download does not start: the state asks for the no-internet message
        // instead.
        network(online = false)
        vm.handleEvent(AudioEvent.Download)
        assertTrue(success!!.showNoInternetMessage)
        assertFalse(success!!.isDownloading)
    }

    companion object {
        /**
         * Starts the local server once, before any test of the class.
         */
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
