/*
 * Goes through the earlier SettingsActivity, reached from the earlierHub driver, and checks each
 * setting both where it is stored and where it takes effect. The first test turns on night mode
 * and keep-screen-on, sets text size 20 and a 06:30 reminder, and saves. It then opens a lesson
 * and reads its window flag, theme background and title size, enters settings from the lesson's
 * menu and leaves without saving. The second test covers the support and share intents, deleting
 * downloaded lessons from the database, clearing app data and switching to English. It runs under
 * ESApp, with Play Services shadowed, at phone size.
 */
package asd.esa.settings

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import asd.esa.R
import asd.esa.auxiliar.models.LocalData
import asd.esa.data.storage.UserPrefs
import asd.esa.lesson.earlierHub
import asd.esa.driver.PHONE
import asd.esa.driver.PlayServicesDevice
import asd.esa.driver.startLocalServer
import asd.esa.lesson.LessonBaseActivity
import asd.esa.lesson.LessonListActivity
import asd.esa.lesson.waitFor
import asd.esa.lesson.waitUntil
import asd.esa.persistent.AppDatabase
import asd.esa.persistent.ESApp
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The earlier app's settings (SettingsActivity): each setting kept and applied, and the way back to where it was opened. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ESApp::class, shadows = [PlayServicesDevice::class], qualifiers = PHONE)
class EarlierSettingsTest {
    /**
     * A getter, so each use reads the current test's application context.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun readingSettingsAndTheReminderTimeAreKeptAndAppliedInTheLessonAndExitReturnsToIt() {
        val app = earlierHub()
        app.perform("click:Configuración")
        app.perform("click:Modo noche")
        app.perform("click:Mantener la pantalla encendida")
        // The seek bar is set directly instead of dragged; 20 is the value later read from
        // textSize and from the lesson title.
        app.top.findViewById<SeekBar>(R.id.seekbar).progress = 20
        app.top.findViewById<View>(R.id.timerSwitch).performClick() // the switch beside "Recordatorio diario"
        app.perform("click:Hora del recordatorio")
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(6, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        app.settle(300)
        // The label shows the picked time in 12-hour form with a lower-case "am".
        assertTrue("06:30 am" in app.texts())
        app.perform("click:Guardar")
        assertTrue(app.waitUntil { app.top is LessonListActivity })

        val prefs = UserPrefs(context)
        assertEquals(listOf(true, true, 20), listOf(prefs.isNightMode, prefs.isOnScreenActive, prefs.textSize))
        // alarmHour holds epoch milliseconds; only the hour and minute are compared, so the day it
        // falls on does not matter.
        val reminder = Calendar.getInstance().apply { timeInMillis = prefs.alarmHour }
        assertEquals(6 to 30, reminder.get(Calendar.HOUR_OF_DAY) to reminder.get(Calendar.MINUTE))
        assertTrue(LocalData(context).reminderStatus)

        app.perform("click:El sembrador")
        assertTrue(app.waitUntil { app.top is LessonBaseActivity })
        app.settle(1500)
        val lesson = app.top
        // FLAG_KEEP_SCREEN_ON on the lesson's window shows that the keep-screen-on setting was
        // applied.
        assertTrue(lesson.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        val background = TypedValue().also { lesson.theme.resolveAttribute(android.R.attr.windowBackground, it, true) }
        // Night mode shows in the theme's window background, which resolves to R.color.black.
        assertEquals(R.color.black, background.resourceId)
        val title = lesson.findViewById<TextView>(R.id.tv_lesson_day_title)
        // textSize is in pixels, so dividing it by scaledDensity gives sp, which must equal the
        // saved 20; the 0.01 tolerance absorbs float rounding.
        assertEquals(20f, title.textSize / lesson.resources.displayMetrics.scaledDensity, 0.01f)

        // from the lesson's menu, and back there on leaving without saving
        app.perform("click:Notas")
        app.perform("click:Configuración")
        assertTrue(app.waitUntil { app.top is SettingsActivity })
        app.perform("back")
        app.perform("click:Salir sin guardar")
        assertTrue(app.waitUntil { app.top is LessonBaseActivity })
    }

    @Test
    fun languageLessonsDataSupportAndShare() {
        val app = earlierHub()
        app.perform("click:Configuración")
        app.perform("click:Soporte")
        // The started intent carries the mail intent in EXTRA_INTENT, so the action and address
        // are read from the inner intent.
        val mail = app.startedIntents.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@mail.example", mail.action to mail.dataString)
        app.perform("click:Compartir")
        val share = app.startedIntents.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=asd.esa"))

        val lessons = AppDatabase.getInstance(context, 2).lessonDAO
        // Lesson 1 in Spanish exists before the deletion, so the null read below proves that the
        // deletion removed it.
        assertNotNull(runBlocking { lessons.getLessonByLessonAndLanguage(1, "es") })
        app.perform("click:Eliminar lecciones descargadas")
        app.perform("click:Sí")
        // waitUntil waits for the toast, which marks the end of the deletion, before the DAO is
        // queried again.
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "Lecciones eliminadas" })
        assertNull(runBlocking { lessons.getLessonByLessonAndLanguage(1, "es") })

        app.perform("click:Borrar datos de la app")
        app.perform("click:Sí")
        assertEquals("Datos borrados", ShadowToast.getTextOfLatestToast())

        app.perform("click:Idioma")
        app.perform("click:English")
        app.perform("click:Guardar")
        assertTrue(app.waitUntil { app.top is LessonListActivity })
        assertEquals("en", UserPrefs(context).language)
        // After saving English, the English "Settings" text appears on the lesson list, so the UI
        // changed language and not only the stored preference.
        assertTrue(app.waitFor("Settings"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
