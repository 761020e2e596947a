/*
 * Drives SplashEsaActivity through an AppDriver, against a local server started once for the
 * class, on a Robolectric phone whose Play services are shadowed by PlayServicesDevice. The first
 * test walks the first start screen by screen, then checks what it left in the database and the
 * prefs. The second stores a language and checks where the splash leads. Each step reads state
 * that the earlier steps wrote, so the steps must run in the order shown.
 */
package asd.esa.activities

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import asd.esa.R
import asd.esa.data.storage.UserPrefs
import asd.esa.driver.AppDriver
import asd.esa.driver.PHONE
import asd.esa.driver.PlayServicesDevice
import asd.esa.driver.startLocalServer
import asd.esa.lesson.LessonListActivity
import asd.esa.lesson.waitFor
import asd.esa.lesson.waitUntil
import asd.esa.persistent.AppDatabase
import asd.esa.persistent.ESApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The earlier app's start: the splash, the language choice, the quarter's download, the welcome and the hub. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ESApp::class, shadows = [PlayServicesDevice::class], qualifiers = PHONE)
class EarlierStartTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun firstStartAsksTheLanguageDownloadsTheQuarterWelcomesOnceThenListsTheLessons() {
        val app = AppDriver(SplashEsaActivity::class.java)
        assertTrue(app.waitFor("Elige tu idioma"))
        app.perform("click:Español")
        // A failed config fetch gives the choice back; the next Guardar goes on.
        val server = System.getProperty("esa.server")
        // Port 1 on loopback refuses connections, so the config fetch fails. The finally block
        // restores the server address so that the second Guardar reaches the server.
        System.setProperty("esa.server", "http://127.0.0.1:1")
        try {
            app.perform("click:Guardar")
            // After the failure the update button shows and both language rows are enabled again,
            // so the language can be chosen again.
            assertTrue(app.waitUntil { app.top.findViewById<View>(R.id.btnUpdate).visibility == View.VISIBLE })
            assertTrue(listOf(R.id.llSpanish, R.id.llEnglish).all { app.top.findViewById<View>(it).isEnabled })
        } finally {
            System.setProperty("esa.server", server)
        }
        app.perform("click:Guardar")
        assertTrue(app.waitFor("Bienvenido a tu Escuela Sabática"))
        val lessons = AppDatabase.getInstance(context, 2).lessonDAO
        // Each of lessons 1 to 13 in Spanish must be stored with the served quarter and seven
        // days, and the prefs must hold 13 codes for them.
        for (number in 1..13) {
            val lesson = runBlocking { lessons.getLessonByLessonAndLanguage(number, "es") }
            assertEquals("2026-4", lesson.quarter)
            assertEquals(7, lesson.lessonDays!!.size)
        }
        assertEquals(13, UserPrefs(context).getCodeList("persistent_remote_adult_code_es").size)
        // The served config asks for a flexible update, not a forced one.
        assertTrue(UserPrefs(context).isFlexibleUpdate)

        app.perform("click:Continuar")
        assertTrue(app.waitFor("El sembrador"))
        assertTrue(app.texts().containsAll(listOf("La moneda perdida", "0/7 días estudiados")))
        app.close()

        // The next start goes from the splash straight to the lessons.
        val next = AppDriver(SplashEsaActivity::class.java)
        assertTrue(next.waitFor("El sembrador"))
        assertEquals(LessonListActivity::class.java, next.top.javaClass)
    }

    @Test
    fun splashGoesToTheWelcomeOnceAndHoldsAnOutdatedApp() {
        val prefs = UserPrefs(context)
        prefs.language = "es"
        // With a language stored, the first splash leads to the welcome screen and records
        // lastNewCode as 2. After that, the same splash leads to the lesson list.
        assertEquals(WelcomeActivity::class.java, afterSplash())
        assertEquals(2, prefs.lastNewCode)
        assertEquals(LessonListActivity::class.java, afterSplash())

        // A stored latest version above the app's keeps the splash up with its update dialog.
        prefs.latestVersionCode = 245
        val app = AppDriver(SplashEsaActivity::class.java)
        app.settle(3500)
        assertEquals(SplashEsaActivity::class.java, app.top.javaClass)
        assertTrue(app.texts().contains("Actualización necesaria"))
    }

    /** The screen the splash leads to. */
    private fun afterSplash(): Class<*> {
        val app = AppDriver(SplashEsaActivity::class.java)
        // Runs the app for 3500 ms and reads the top activity's class before closing the driver,
        // so the next splash starts from a closed app.
        app.settle(3500)
        return app.top.javaClass.also { app.close() }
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
