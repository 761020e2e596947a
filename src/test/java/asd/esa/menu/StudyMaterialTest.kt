/*
 * Robolectric tests for the sketches list, the downloaded PDF study and the help screens, each
 * starting from earlierHub with a local server started once for the class. Results are read from
 * the WebView's last loaded URL, the PDF viewer's adapter and the file saved on disk, UserPrefs,
 * and the help video fragment's arguments. Downloads finish asynchronously, so each check is gated
 * on waitFor or waitUntil rather than read at once.
 */
package asd.esa.menu

import android.content.Context
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import asd.esa.R
import asd.esa.activities.WebActivity
import asd.esa.data.storage.UserPrefs
import asd.esa.driver.DevicePdf
import asd.esa.driver.PHONE
import asd.esa.driver.PlayServicesDevice
import asd.esa.driver.WebViewDevice
import asd.esa.driver.startLocalServer
import asd.esa.help.video.HelpVideoPlayerFragment
import asd.esa.lesson.earlierHub
import asd.esa.lesson.waitFor
import asd.esa.lesson.waitUntil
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The earlier app's study material: lesson sketches, PDF studies and the help screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ESApp::class, shadows = [PlayServicesDevice::class, DevicePdf::class, WebViewDevice::class], qualifiers = PHONE)
class StudyMaterialTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val server get() = System.getProperty("esa.server")

    @Test
    fun updatedSketchesAreListedAndOneOpensItsPdfInTheWebViewer() {
        val app = earlierHub()
        app.perform("click:Recursos")
        app.perform("click:Bosquejos de la lección")
        assertTrue(app.waitFor("Lección 2: La semilla de mostaza"))
        // An older sketch is not listed; only the updated ones show.
        assertFalse(app.texts().contains("Lección 3: El tesoro escondido"))
        app.perform("click:Lección 1: El sembrador")
        // The sketch opens in a separate WebActivity, awaited before its WebView is read.
        assertTrue(app.waitUntil { app.top is WebActivity })
        val page = shadowOf(app.top.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        // The loaded page is the viewer prefix from resources followed by the sketch's address on
        // the local server.
        assertEquals(context.getString(R.string.URL_BASE_PDF_SKETCH) + "$server/media/bosquejo-1.pdf", page)
    }

    @Test
    fun aPdfStudyIsDownloadedAndHandedToTheViewer() {
        val app = earlierHub()
        app.perform("click:Abrir menú")
        app.perform("click:Material en PDF")
        assertTrue(app.waitFor("Estudio para jóvenes"))
        app.perform("click:Guía de estudio del trimestre")
        // The viewer shows the downloaded PDF's one page.
        val viewer = app.top.findViewById<PDFView>(R.id.pdfViewer)
        // viewer may be null until the screen is inflated, hence the safe calls; one adapter page
        // with an ImageView child means the page was drawn.
        assertTrue(app.waitUntil { viewer?.adapter?.count == 1 && viewer.getChildAt(0) is ImageView })
        // The file is saved under filesDir/downloads by its server name, and its content must hold
        // the PDF text-show operator for that name.
        assertTrue(File(context.filesDir, "downloads/estudio-adultos.pdf").readText().contains("(estudio-adultos) Tj"))
    }

    @Test
    fun helpDownloadsTheConfigFromAboutShowsTheFaqAndPlaysAHelpVideo() {
        val app = earlierHub()
        app.perform("click:Abrir menú")
        app.perform("click:Ayuda")
        app.perform("click:Acerca de")
        // Cleared first, so only the download can set the title checked next.
        UserPrefs(context).quarterTitle = ""
        app.perform("click:Descargar configuración")
        // The download writes the quarter title into UserPrefs.
        assertTrue(app.waitUntil { UserPrefs(context).quarterTitle == "Las parábolas de Jesús" })
        app.perform("back")

        app.perform("click:Preguntas frecuentes")
        assertTrue(app.waitFor("¿Cómo descargo las lecciones?"))
        app.perform("back")

        app.perform("click:Videos de ayuda")
        assertTrue(app.waitFor("Cómo estudiar la lección"))
        app.perform("click:Pedidos de oración")
        // The player is the last fragment added to the top activity.
        val player = (app.top as FragmentActivity).supportFragmentManager.fragments.last()
        assertTrue(player is HelpVideoPlayerFragment)
        // The tapped video's URL reaches the player through its arguments.
        assertEquals("https://youtu.be/esaOracion02", player.requireArguments().getString("arg.video.url"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
