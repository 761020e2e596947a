package asd.esa.lesson

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import asd.esa.auxiliar.services.AudioService
import asd.esa.data.storage.StudyPrefs
import asd.esa.data.storage.UserPrefs
import asd.esa.driver.AppDriver
import asd.esa.driver.DeviceServices
import asd.esa.driver.PHONE
import asd.esa.driver.PlayServicesDevice
import asd.esa.driver.startLocalServer
import asd.esa.persistent.ESApp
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
@Config(application = ESApp::class, shadows = [PlayServicesDevice::class], qualifiers = PHONE)
class HubTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val server get() = System.getProperty("esa.server")

    /** First start up to the hub, past this month's in-app message. */
    private fun hub(services: Boolean = false): AppDriver {
        val app = firstStart(services = services)
        app.perform("click:Continuar")
        check(app.waitFor("Ahora no"))
        app.perform("click:Ahora no")
        return app
    }

    @Test
    fun missionPdfIsDownloadedAndHandedToTheViewerAndReviewQuestionsOpenTheirPages() {
        val app = hub()
        app.perform("click:Abrir menú")
        app.perform("click:Informe misionero")
        // PdfRenderer can't render under Robolectric: the viewer names the file it was given instead.
        assertTrue(app.waitFor("mision-es.pdf"))
        assertTrue(File(context.filesDir, "downloads/mision-es.pdf").readText().startsWith("%PDF"))
        app.perform("back")

        app.perform("click:Abrir menú")
        app.perform("click:Preguntas de repaso")
        app.perform("click:Kahoot")
        app.settle(1000)
        assertEquals(Uri.parse("$server/files/kahoot-es.html"), app.startedIntents.last().data)
        app.perform("click:Quizz")
        app.settle(1000)
        assertEquals(Uri.parse("$server/files/quizz-es.html"), app.startedIntents.last().data)
    }

    @Test
    fun aNewQuarterIsOfferedDownloadedAndItsStudyCountersStartAgain() {
        val app = firstStart()
        UserPrefs(context).localQuarterCode = "2026-3"
        StudyPrefs(context).writeGenericValue("all_studied1esA", 5)
        app.perform("click:Continuar")
        assertTrue(app.waitFor("Nuevo trimestre"))
        assertEquals(0, StudyPrefs(context).getGenericIntValue("all_studied1esA"))
        app.perform("click:Descargar")
        assertTrue(app.waitFor("El sembrador"))
        assertEquals("2026-4", UserPrefs(context).localQuarterCode)
        assertTrue(app.texts().none { it == "Nuevo trimestre" })
    }

    @Test
    fun weeklyAudioIsDownloadedPlayedPausedMovedOnAndShared() = DeviceServices.running {
        val app = hub(services = true)
        app.perform("click:Recursos")
        app.perform("click:Audio Ptr")
        assertTrue(app.waitFor("Actualizar audio"))
        app.settle(1000)
        app.perform("click:Actualizar audio")
        assertTrue(app.waitUntil { AudioService.audioPlayer?.isPlaying == true })
        assertTrue(File(context.filesDir, "audioleccion.mp3").length() >= 7 * 1024 * 1024)

        app.settle(2000)
        app.perform("click:Pausa")
        val player = AudioService.audioPlayer!!
        assertFalse(player.isPlaying)
        val paused = player.currentPosition
        assertTrue(paused >= 2000)
        app.perform("click:Reproducir")
        assertTrue(app.waitUntil { player.isPlaying })
        app.perform("click:Adelantar")
        assertTrue(player.currentPosition >= paused + 10_000)

        app.perform("click:Compartir audio")
        val share = app.startedIntents.last()
        assertEquals(Intent.ACTION_SEND, share.action)
        val stream = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("asd.esa.provider" to "audioleccion.mp3", stream.authority to stream.lastPathSegment)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
