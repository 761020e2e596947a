/*
 * Drives the earlier app from the hub into the Ellen G. White readings, checking both the screen
 * and what the download left in the Room database. A single test downloads the quarter, opens one
 * reading on today's tab, then shares it, highlights it and opens the settings from it. The
 * companion starts the local server once before the class runs.
 */
package asd.esa.lesson

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import asd.esa.R
import asd.esa.auxiliar.adapters.EllenLessonDayAdapter
import asd.esa.auxiliar.fragments.ColorPickerFragment
import asd.esa.driver.PHONE
import asd.esa.driver.PlayServicesDevice
import asd.esa.driver.startLocalServer
import asd.esa.lesson.egw.EllenLessonFragment
import asd.esa.persistent.AppDatabase
import asd.esa.persistent.ESApp
import asd.esa.settings.SettingsActivity
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Ellen G. White readings of the earlier app: the quarter's list, one week's days and the FAB menu. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ESApp::class, shadows = [PlayServicesDevice::class], qualifiers = PHONE)
class EgwTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun quarterIsDownloadedAndADayIsSharedHighlightedAndOpensTheSettings() {
        val app = earlierHub()
        app.perform("click:Abrir menú")
        app.perform("click:Notas de Elena")
        assertTrue(app.waitFor("¿Descargar todas las lecciones de Elena G. de White"))
        app.perform("click:Descargar")
        // The DAO is read directly, so the test checks what was stored and not only what is shown.
        val readings = AppDatabase.getInstance(context, 2).ellenDAO
        // The download runs asynchronously, so time is advanced until the stored quarter holds 13
        // entries.
        assertTrue(app.waitUntil { runBlocking { readings.getEllenDataQuarter() }.size == 13 })

        app.perform("click:El sembrador")
        // The reading opens on today's tab (Saturday first), and only its neighbours are kept.
        val today = runBlocking { readings.getEllenDataWithId("1") }.studies!![Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7]
        // Calendar's DAY_OF_WEEK % 7 maps Saturday (7) to 0 and Sunday (1) to 1, matching the
        // studies order. The content is HTML, so its rendered and trimmed text is what is awaited.
        assertTrue(app.waitFor(Html.fromHtml(today.content, Html.FROM_HTML_MODE_LEGACY).trim().toString()))
        val pager = app.top.findViewById<ViewPager>(R.id.ellenViewPager)
        // The adapter's getItem returns the fragment of the page the pager is showing.
        val day = (pager.adapter as EllenLessonDayAdapter).getItem(pager.currentItem) as EllenLessonFragment
        val content = day.requireView().findViewById<TextView>(R.id.ellenContent)

        app.perform("click:Compartir")
        // The share goes through a chooser, so the actual message intent sits in EXTRA_INTENT of
        // the last started intent.
        val shared = app.startedIntents.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is also passed as the failure message, so a mismatch shows what was
        // sent.
        assertTrue(text, text.contains(content.text.toString()))

        // A finger selects the first words, then Highlight and a colour of the picker.
        Selection.setSelection(content.text as Spannable, 0, 10)
        app.perform("click:Resaltar")
        val picker = (app.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ColorPickerFragment>().single()
        // The first colour circle in the picker's list is the one tapped.
        picker.dialog!!.findViewById<RecyclerView>(R.id.r_color_list).getChildAt(0).findViewById<android.view.View>(R.id.colorCircle).performClick()
        // The settle gives the highlight time to be written back to the database.
        app.settle(1000)
        val stored = runBlocking { readings.getEllenDataWithId("1") }.studies!!
        // A highlight is stored as an inline background-color style in a study's HTML content.
        assertTrue(stored.any { it.content.contains("background-color") })

        app.perform("click:Configuración")
        assertEquals(SettingsActivity::class.java, app.top.javaClass)
        // Only the extra's value is checked: it must be present and true.
        assertTrue(app.startedIntents.last().getBooleanExtra("from_egw_lesson", false))
    }

    /**
     * startLocalServer sets esa.server unless it is already given, so every test of the class uses
     * one server.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
