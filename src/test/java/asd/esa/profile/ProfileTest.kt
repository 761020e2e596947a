/*
 * Opens the profile tab with an AppDriver while the esa.server system property points at a closed
 * port, so the menu fails to load and offers a retry. The property is then restored, and the retry
 * loads the menu from the local server. An Instrumentation ActivityMonitor adds each activity
 * intent the app starts to opened, so the web and PDF targets can be read from the intents.
 * Ajustes opens a screen inside the app instead.
 */
package asd.esa.profile

import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import asd.esa.MainActivity
import asd.esa.R
import asd.esa.driver.AppDriver
import asd.esa.driver.settle
import asd.esa.driver.settleUntil
import asd.esa.driver.startLocalServer
import java.net.ServerSocket
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The profile tab: header, verse, the server's menu (after a failed load and a retry), and each kind of item. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {
    /** Activities the app asks the device to open (Custom Tabs, ...). */
    private val opened = mutableListOf<Intent>()

    private fun AppDriver.scrollTo(text: String) {
        // Scrolls at most eight times, and only while no text starts with the given text.
        repeat(8) { if (texts().none { it.startsWith(text) }) perform("scroll") }
    }

    @Test
    fun menuFromTheServerOpensWebPdfAndAppScreens() {
        InstrumentationRegistry.getInstrumentation().addMonitor(object : Instrumentation.ActivityMonitor() {
            // Returning null leaves the activity start unchanged; the monitor only records the
            // intent.
            override fun onStartActivity(intent: Intent): Instrumentation.ActivityResult? = null.also { opened += intent }
        })
        val server = System.getProperty("esa.server")
        val app = AppDriver(MainActivity::class.java)
        app.perform("click:Español")
        app.perform("click:Continuar")
        assertTrue(settleUntil { app.texts().contains("profile") }) // the home screen with its bottom bar
        // Reads the Spanish verse array through a configuration context, so the check does not
        // depend on the locale of the test JVM; the verse shown must be one of these.
        val verses = ApplicationProvider.getApplicationContext<Context>()
            .createConfigurationContext(Configuration().apply { setLocale(Locale("es")) })
            .resources.getStringArray(R.array.biblical_verses)

        // the server can't be reached while the profile opens: the menu says so and offers a retry
        System.setProperty("esa.server", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try {
            app.perform("click:profile")
            assertTrue(app.texts().containsAll(listOf("Perfil", "ES 24/7")) && app.texts().any { it in verses })
            app.scrollTo("Reintentar")
            assertTrue(app.texts().contains("Reintentar"))
        } finally {
            // Restored in finally even when an assertion fails, because the system property
            // applies to the whole JVM.
            System.setProperty("esa.server", server)
        }
        app.perform("click:Reintentar")
        val seen = mutableSetOf<String>()
        // Texts are collected across the scrolls because rows that scroll off the top no longer
        // appear. Scrolling stops once "Guía de estudio" has been seen.
        repeat(10) { seen += app.texts(); if (seen.none { it.startsWith("Guía de estudio") }) app.perform("scroll") }
        val menu = listOf("Cantos", "Audio de la lección", "Pedidos de oración", "Ajustes", "Acerca de", "Guía de estudio")
        // Each title must start a longer row text followed by a space, and the collected texts are
        // printed if one is missing.
        assertTrue("$seen", menu.all { title -> seen.any { it.startsWith("$title ") } })

        app.perform("click:Acerca de")
        assertEquals(Intent.ACTION_VIEW, opened.last().action)
        // The About link is built from the server address and the Spanish language code.
        assertEquals("$server/files/about-es.html", opened.last().dataString)
        app.perform("click:Guía de estudio")
        assertEquals("$server/files/guia-es.pdf", opened.last().dataString)
        app.perform("click:Ajustes")
        assertTrue(settleUntil(5000) { app.texts().containsAll(listOf("Configuración", "Idioma")) })
        app.close()
        settle(500) // nothing left half-dispatched on the main looper for the next test
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
