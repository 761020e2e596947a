/*
 * A Robolectric test drives the earlier app's meetings screen through AppDriver, against the local
 * server that the companion starts once before the class. addMeeting fills the add dialog,
 * optionally sets the date and time pickers, ticks the calendar option and saves. The test then
 * checks the list's texts and the last started intent, whose begin time begin() reads. A swipe on
 * row 0 is simulated by calling the list's ItemTouchHelper callback directly.
 */
package asd.esa.todo

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import asd.esa.R
import asd.esa.lesson.earlierHub
import asd.esa.driver.AppDriver
import asd.esa.driver.PHONE
import asd.esa.driver.PlayServicesDevice
import asd.esa.driver.startLocalServer
import asd.esa.lesson.waitFor
import asd.esa.persistent.ESApp
import java.util.Calendar
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The earlier app's meetings (ReunionListFragment, drawer "Reuniones"): added with the pickers, listed, sent to the calendar, swiped away. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ESApp::class, shadows = [PlayServicesDevice::class], qualifiers = PHONE)
class MeetingsTest {

    /** Fills the add dialog; [date] and [time] go through the date and time pickers when given. */
    private fun AppDriver.addMeeting(type: String, place: String, date: Triple<Int, Int, Int>? = null, time: Pair<Int, Int>? = null) {
        perform("click:Nueva reunión")
        perform("type:Tipo de reunión=$type")
        perform("type:Lugar=$place")
        // The add dialog is kept here, before any picker opens, because afterwards the latest
        // dialog is the picker.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() ?: ShadowDialog.getLatestDialog()
        if (date != null) {
            dialog.findViewById<android.view.View>(R.id.meeting_date).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
                // Months are zero-based as in Calendar, so Calendar.DECEMBER (11) shows as 12 in
                // 24/12/2026.
                updateDate(date.first, date.second, date.third)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
        }
        if (time != null) {
            dialog.findViewById<android.view.View>(R.id.meeting_hour).performClick()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
                updateTime(time.first, time.second)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
        }
        settle(300)
        // With this option on, saving starts an ACTION_INSERT calendar intent, which the test
        // reads from startedIntents.
        perform("click:Agregar a Google Calendar")
        perform("click:Guardar")
    }

    /**
     * Gives -1 when the intent carries no begin time, which no expected value matches.
     */
    private fun Intent.begin() = getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, -1)

    @Test
    fun meetingsAreAddedListedSentToTheCalendarAndSwipedAway() {
        val app = earlierHub()
        app.perform("click:Abrir menú")
        app.perform("click:Reuniones")
        assertTrue(app.waitFor("No tienes reuniones programadas"))

        // the pickers' date and hour (unpadded: "24/12/2026", "9:5")
        app.addMeeting("Estudio bíblico", "Casa de Ana", Triple(2026, Calendar.DECEMBER, 24), 9 to 5)
        assertTrue(app.texts().toString(), app.waitFor("Casa de Ana"))
        assertTrue(app.texts().containsAll(listOf("Estudio bíblico", "24/12/2026", "9:5")))
        val first = app.startedIntents.last()
        assertEquals(Intent.ACTION_INSERT to "Casa de Ana", first.action to first.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        // The expected begin is 24 December 2026, 09:05:00.000 in the default time zone, in epoch
        // milliseconds.
        assertEquals(Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 24, 9, 5, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis, first.begin())

        // no picker: today at this minute ("d/MM/yyyy", "HH:mm"); the first meeting stays
        app.addMeeting("Oración", "Templo central")
        assertTrue(app.waitFor("Templo central"))
        assertTrue(app.texts().containsAll(listOf("Casa de Ana", "Estudio bíblico")))
        // 120,000 ms is two minutes, room for the minute to turn between saving and this check.
        assertTrue(abs(app.startedIntents.last().begin() - System.currentTimeMillis()) < 120_000)

        // a swipe deletes the row from the database; the list is read again
        val list = app.top.findViewById<RecyclerView>(R.id.rv_meetings)
        // ItemTouchHelper attaches to the RecyclerView as an item decoration, which is how it is
        // found here; single() requires exactly one.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback sits in ItemTouchHelper's private mCallback field, so it is read by
        // reflection.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // onSwiped is called directly on row 0, which holds the first meeting added, instead of
        // playing a swipe gesture.
        callback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        app.settle(1000)
        assertFalse(app.texts().any { it == "Casa de Ana" })
        assertTrue("Templo central" in app.texts())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
