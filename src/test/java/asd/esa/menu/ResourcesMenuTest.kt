/*
 * Robolectric tests that drive the resources screen from the hub set up by earlierHub, against a
 * local server started once for the class. Results are checked through the clipboard, the intents
 * the app starts, the ad counter on ESApp and UserPrefs. Which menu shows depends on stored state:
 * the stored remote menu gives the verses and news entries, and emptying menuConfigDao brings up
 * the local lists. The devotional test points esa.server at a dead address and sets it back in
 * finally, so later tests still reach the server.
 */
package asd.esa.menu

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import asd.esa.data.storage.UserPrefs
import asd.esa.driver.PHONE
import asd.esa.driver.PlayServicesDevice
import asd.esa.driver.WebViewDevice
import asd.esa.driver.startLocalServer
import asd.esa.lesson.earlierHub
import asd.esa.lesson.waitFor
import asd.esa.persistent.ESApp
import asd.esa.persistent.EsExtrasDb
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The earlier app's resources menu (remote or local), its verses and news, and the devotionals with their meditations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ESApp::class, shadows = [PlayServicesDevice::class, WebViewDevice::class], qualifiers = PHONE)
class ResourcesMenuTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Read on each access, so it follows any change a test makes to the property.
     */
    private val server get() = System.getProperty("esa.server")

    @Test
    fun theStoredRemoteMenuOpensVersesToCopyNewsInTheUsersLanguageAndWebEntries() {
        val app = earlierHub()
        app.perform("click:Recursos")
        assertTrue(app.waitFor("Versículos"))
        app.perform("click:Versículos")
        assertTrue(app.waitFor("Juan 3:16"))
        app.perform("click:Copiar")
        val clip = context.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // The copy holds the verse text followed by its reference.
        assertTrue(clip.startsWith("Porque de tal manera amó Dios al mundo") && clip.endsWith("Juan 3:16"))
        app.perform("back")

        app.perform("click:Novedades")
        assertTrue(app.waitFor("Taller para maestros"))
        // News in another language is left out of the list.
        assertFalse(app.texts().contains("Sabbath School congress"))
        app.perform("click:Taller para maestros")
        // A news entry opens its link through a started intent, built on the local server address.
        assertEquals(Uri.parse("$server/files/about-es.html#taller"), app.startedIntents.last().data)
        app.perform("back")

        // Acerca de la app is further down, so the list is scrolled first.
        app.perform("scroll")
        app.perform("click:Acerca de la app")
        assertEquals(Uri.parse("$server/files/about-es.html"), app.startedIntents.last().data)
    }

    @Test
    fun withoutAStoredMenuTheLocalListsShowAndTheEighthTapAsksForTheRewardedAd() {
        val app = earlierHub()
        // Clearing the stored menu after the hub is up makes Recursos fall back to the local
        // lists.
        runBlocking { EsExtrasDb.getInstance(context, 1).menuConfigDao.deleteAllData() }
        // The counter lives on ESApp, not on the test, so it is reset to keep earlier taps from
        // shifting the count.
        ESApp.adsPlayCounter = 0
        app.perform("click:Recursos")
        assertTrue(app.waitFor("Escuela Sabática Universitaria"))
        assertFalse(app.texts().contains("Versículos"))
        // Intents started before this point are skipped by counting from here.
        val opened = app.startedIntents.size
        repeat(8) { app.perform("click:ES COOL") }
        // Seven taps count up; from the eighth the ad is asked for (the stand-in has none to show) and the page still opens.
        assertEquals(7, ESApp.adsPlayCounter)
        // All eight taps open the same page, the one that asked for the ad included.
        assertEquals(8, app.startedIntents.drop(opened).count { it.data.toString().startsWith("https://open.spotify.com/show/6UAS56n5V0ow0GIcEkPazq") })
    }

    @Test
    fun aDevotionalListsTodaysMeditationsKeptForADayAndOneIsReadAndShared() {
        val app = earlierHub()
        app.perform("click:Recursos")
        app.perform("click:Meditaciones Diarias")
        assertTrue(app.waitFor("Universitarios"))
        app.perform("click:Jóvenes")
        assertTrue(app.waitFor("Buena tierra"))
        // Older than this month: the site does not send it.
        assertFalse(app.texts().contains("Un tesoro escondido"))
        // A successful fetch stores a last_fetch_ value for this devotional.
        assertTrue(UserPrefs(context).getGenericStringValue("last_fetch_445").isNotEmpty())
        app.perform("click:Buena tierra")
        assertTrue(app.waitFor("El sembrador salió a sembrar"))
        app.perform("click:Compartir")
        val share = app.startedIntents.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is the title between asterisks, a blank line, then the body.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("*Buena tierra*\n\nEl sembrador salió a sembrar"))
        app.perform("back")
        app.perform("back")

        // Within the day the stored meditations show, with no request to the site.
        val local = server
        // An address nothing is expected to answer, so the list can only come from storage.
        System.setProperty("esa.server", "http://127.0.0.1:1")
        try {
            app.perform("click:Jóvenes")
            assertTrue(app.waitFor("Buena tierra"))
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests on the dead
            // address.
            System.setProperty("esa.server", local)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
