package asd.esa.start

import asd.esa.MainActivity
import asd.esa.driver.AppDriver
import asd.esa.driver.settleUntil
import asd.esa.driver.startLocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun newUserChoosesLanguageGoesThroughSplashToHomeAndTheChoiceIsKept() {
        val first = AppDriver(MainActivity::class.java)
        assertTrue(first.texts().containsAll(listOf("Selecciona tu idioma", "Español", "Inglés", "Continuar")))

        first.perform("click:Inglés")
        first.perform("click:Continuar")
        // Through the splash to Home, with the English quarter of the local server and the bottom bar.
        assertTrue(settleUntil(20_000) { first.texts().any { it.startsWith("1 The Sower") } })
        assertTrue(first.texts().containsAll(listOf("The Parables of Jesus", "home", "pray_list")))
        assertEquals(listOf("language_selection", "splash", "home"), screensShown())
        first.close()

        // The next start goes straight on, in the language chosen.
        val next = AppDriver(MainActivity::class.java)
        assertFalse(next.texts().any { it == "Select your language" || it == "Selecciona tu idioma" })
        assertTrue(settleUntil(20_000) { next.texts().any { it.startsWith("1 The Sower") } })
    }

    /** The screens the navigation analytics reported, in order (the FirebaseAnalytics stand-in logs each event). */
    private fun screensShown() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        .filter { it.startsWith("screen_view ") }.map { it.substringAfter("screen_name=").substringBefore(',') }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
