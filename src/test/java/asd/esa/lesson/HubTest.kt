/*
 * Exercises the earlier app's hub against the local server, with DevicePdf drawing PDFs and Play
 * services reported as present. One test follows the review-question links and the mission PDF.
 * Another plants an older quarter code and a study counter so that the app offers a new quarter.
 * The audio test runs inside DeviceServices.running, with services delivered, so that AudioService
 * really starts.
 */
package asd.esa.lesson

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.descendants
import androidx.test.core.app.ApplicationProvider
import asd.esa.R
import asd.esa.auxiliar.services.AudioService
import asd.esa.data.storage.StudyPrefs
import asd.esa.data.storage.UserPrefs
import asd.esa.driver.DevicePdf
import asd.esa.driver.DeviceServices
import asd.esa.driver.PHONE
import asd.esa.driver.PlayServicesDevice
import asd.esa.driver.startLocalServer
import asd.esa.persistent.ESApp
import com.pdfview.PDFView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The earlier app's hub (the lesson list): mission PDF, review questions, quarter sync and the weekly audio. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ESApp::class, shadows = [PlayServicesDevice::class, DevicePdf::class], qualifiers = PHONE)
class HubTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * This is the base URL that startLocalServer stored, so expected links are built from it.
     */
    private val server get() = System.getProperty("esa.server")

    @Test
    fun reviewQuestionsOpenTheirPagesAndTheMissionPdfIsDownloadedAndShown() {
        val app = earlierHub()
        app.perform("click:Abrir menú")
        app.perform("click:Preguntas de repaso")
        app.perform("click:Kahoot")
        app.settle(1000)
        // The Kahoot entry opens an external page, which shows up as the data of the last started
        // intent.
        assertEquals(Uri.parse("$server/files/kahoot-es.html"), app.startedIntents.last().data)
        app.perform("click:Quizz")
        app.settle(1000)
        assertEquals(Uri.parse("$server/files/quizz-es.html"), app.startedIntents.last().data)

        app.perform("click:Abrir menú")
        app.perform("click:Informe misionero")
        // The viewer shows the downloaded PDF's one page, drawn with its text.
        val viewer = app.top.findViewById<PDFView>(R.id.pdfViewer)
        // The download and rendering are asynchronous, so the test waits until the viewer's
        // adapter has one page and its first page view exists.
        assertTrue(app.waitUntil { viewer?.adapter?.count == 1 && viewer.getChildAt(0) != null })
        val page = ((viewer.getChildAt(0) as ImageView).drawable as BitmapDrawable).bitmap
        // Every second pixel in both directions is scanned for any non-white pixel. DevicePdf
        // paints black text on white, so a blank page fails.
        assertTrue((0 until page.height step 2).any { y -> (0 until page.width step 2).any { page.getPixel(it, y) != Color.WHITE } })
        // The file holds a literal "Tj" operator, so its content stream is uncompressed, which is
        // what DevicePdf can read.
        assertTrue(File(context.filesDir, "downloads/mision-es.pdf").readText().contains("(mision-es) Tj"))
    }

    @Test
    fun aNewQuarterIsOfferedDownloadedAndItsStudyCountersStartAgain() {
        val app = firstStart()
        UserPrefs(context).localQuarterCode = "2026-3"
        // Both values are planted before Continuar, so the launch check sees a quarter older than
        // the server's.
        StudyPrefs(context).writeGenericValue("all_studied1esA", 5)
        app.perform("click:Continuar")
        assertTrue(app.waitFor("Nuevo trimestre"))
        // The counter is already reset when the offer appears, before anything is downloaded.
        assertEquals(0, StudyPrefs(context).getGenericIntValue("all_studied1esA"))
        app.perform("click:Descargar")
        assertTrue(app.waitFor("El sembrador"))
        // After the download, the local code is the server's quarter, and the offer is no longer
        // shown.
        assertEquals("2026-4", UserPrefs(context).localQuarterCode)
        assertTrue(app.texts().none { it == "Nuevo trimestre" })
    }

    @Test
    fun weeklyAudioIsDownloadedPlayedPausedMovedOnAndShared() = DeviceServices.running {
        val app = earlierHub(services = true)
        app.perform("click:Recursos")
        // A menu card takes the tap on its cover, the picture above its title.
        val title = (app.top.window.decorView as ViewGroup).descendants.filterIsInstance<TextView>().first { it.text.startsWith("Audio Ptr") }
        (title.parent as View).findViewById<View>(R.id.iv_menu_cover).performClick()
        assertTrue(app.waitFor("Actualizar audio"))
        app.settle(1000)
        app.perform("click:Actualizar audio")
        // Playback is observed through AudioService's static player, which exists only once the
        // service has started.
        assertTrue(app.waitUntil { AudioService.audioPlayer?.isPlaying == true })
        // 7 * 1024 * 1024 is 7,340,032 bytes, the least size the downloaded file must reach.
        assertTrue(File(context.filesDir, "audioleccion.mp3").length() >= 7 * 1024 * 1024)

        app.settle(2000)
        app.perform("click:Pausa")
        val player = AudioService.audioPlayer!!
        assertFalse(player.isPlaying)
        val paused = player.currentPosition
        // After the two-second settle, the paused position must be at least 2000 ms.
        assertTrue(paused >= 2000)
        app.perform("click:Reproducir")
        assertTrue(app.waitUntil { player.isPlaying })
        app.perform("click:Adelantar")
        // Adelantar must move playback at least 10 000 ms past the paused position.
        assertTrue(player.currentPosition >= paused + 10_000)

        app.perform("click:Compartir audio")
        val share = app.startedIntents.last()
        assertEquals(Intent.ACTION_SEND, share.action)
        val stream = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The audio is shared through the content provider URI asd.esa.provider, with the file
        // name as its last segment.
        assertEquals("asd.esa.provider" to "audioleccion.mp3", stream.authority to stream.lastPathSegment)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
