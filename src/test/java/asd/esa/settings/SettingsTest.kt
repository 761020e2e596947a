/*
 * Goes from the language picker to the profile's settings with an AppDriver. It switches the
 * language to English, the theme to Dark and turns the reminder on, then checks the scheduled
 * alarm, the profile shown again in English, and the values stored in UserPrefs. shows waits up to
 * 5 s for all the given texts and returns whether they appeared.
 */
package asd.esa.settings

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import asd.esa.MainActivity
import asd.esa.data.local.persistence.UserPrefs
import asd.esa.driver.AppDriver
import asd.esa.driver.settle
import asd.esa.driver.settleUntil
import asd.esa.driver.startLocalServer
import asd.esa.presentation.util.ReminderReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Settings from the profile's top bar: language, theme and the daily reminder, kept in the user's preferences. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun AppDriver.shows(vararg text: String) = settleUntil(5000) { texts().containsAll(text.toList()) }

    @Test
    fun languageThemeAndReminderChangeAndStay() {
        val app = AppDriver(MainActivity::class.java)
        app.perform("click:Español")
        app.perform("click:Continuar")
        assertTrue(settleUntil { app.texts().contains("profile") }) // the home screen with its bottom bar
        app.perform("click:profile")
        app.perform("click:Configuración")
        assertTrue(app.shows("Idioma", "Tema"))

        app.perform("click:Inglés")
        // Filtering for both languages' labels checks that "Idioma" is gone and that the English
        // labels appear in order, so the open screen switched language right away.
        assertEquals(listOf("Language", "Theme"), app.texts().filter { it == "Language" || it == "Theme" || it == "Idioma" })
        app.perform("click:Dark")
        // The reminder switch is addressed by the text it carries while off; after the click the
        // check below expects its on text together with the default 08:00 time.
        app.perform("click:toggle:Off")
        assertTrue(app.shows("08:00 AM", "toggle:On"))

        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        // The alarm's PendingIntent targets ReminderReceiver, and the alarm repeats once a day.
        assertEquals(ReminderReceiver::class.java.name, shadowOf(alarm.operation!!).savedIntent.component?.className)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)

        // back on the profile, its texts and menu are English too
        app.perform("back")
        assertTrue(app.shows("Profile"))
        app.perform("scroll")
        assertTrue(settleUntil(5000) { app.texts().any { it.startsWith("Songs") } })
        app.close()
        settle(500) // nothing left half-dispatched on the main looper for the next test

        // The preferences are read after the app is closed, so the values must have been written
        // to storage.
        val prefs = UserPrefs(context)
        assertEquals(listOf("en", "dark", true), listOf(prefs.language, prefs.themeMode, prefs.reminderEnabled))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
