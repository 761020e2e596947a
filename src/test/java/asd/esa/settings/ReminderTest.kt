/*
 * Drives SettingsViewModel from a MainActivity that is set up fresh before each test. Each
 * UiAction is followed by idling the main looper so its effects land, and the test then reads the
 * alarm recorded by Robolectric's AlarmManager shadow. reminderTimeRules covers the default time,
 * scheduling for today or tomorrow, cancelling when turned off, and the time kept for a new
 * activity. The other test fires the alarm's PendingIntent and follows the posted notification
 * back into MainActivity, where an analytics log line is expected.
 */
package asd.esa.settings

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import asd.esa.MainActivity
import asd.esa.data.local.persistence.UserPrefs
import asd.esa.driver.settle
import asd.esa.driver.startLocalServer
import asd.esa.presentation.ui.settings.SettingsViewModel
import asd.esa.presentation.ui.settings.effect.UiAction
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** The daily reminder: when its alarm rings, and what the alarm does when it fires. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each read returns the alarms scheduled at that moment.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private lateinit var activity: MainActivity
    private lateinit var settings: SettingsViewModel

    @Before
    fun open() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settings = ViewModelProvider(activity)[SettingsViewModel::class.java]
    }

    @After
    fun settleOut() = settle(500) // nothing left half-dispatched on the main looper for the next test

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun toggle() {
        // Flips whatever state the view model holds now, so successive calls alternate between on
        // and off.
        settings.dispatchUiAction(UiAction.OnReminderToggle(activity, !settings.state.value.isReminderEnabled))
        idle()
    }

    /** The alarm rings at [hour]:[minute], next time that hour comes (within a day). */
    private fun assertRingsNextAt(hour: Int, minute: Int) {
        val now = System.currentTimeMillis()
        val at = alarms.single().triggerAtTime
        // The trigger must be strictly after now and at most one day ahead, so it is the next
        // occurrence, neither a past time nor one a day too late.
        assertTrue(at > now && at <= now + AlarmManager.INTERVAL_DAY)
        val cal = Calendar.getInstance().apply { timeInMillis = at }
        // Hour and minute are read in the default time zone, the same one that
        // Calendar.getInstance uses when the time is picked.
        assertEquals(listOf(hour, minute), listOf(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)))
    }

    private fun pickTime(hour: Int, minute: Int) {
        settings.dispatchUiAction(UiAction.OnTimeClick(activity))
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        // onClick with BUTTON_POSITIVE runs the dialog's time listener directly, without any view
        // being clicked.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        idle()
    }

    @Test
    fun reminderTimeRules() {
        // nothing picked yet: turning it on rings at 08:00
        toggle()
        assertEquals("08:00 AM", settings.state.value.reminderTimeFormatted)
        assertRingsNextAt(8, 0)

        // a time already past today rings tomorrow; one still ahead rings today
        pickTime(0, 0)
        // 00:00 has already passed today, so the alarm lands tomorrow, which is still within one
        // day.
        assertRingsNextAt(0, 0)
        // Five minutes from now is usually still today. At 23:58, for example, it becomes 00:03
        // tomorrow, which assertRingsNextAt still accepts.
        val soon = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }
        pickTime(soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE))
        assertRingsNextAt(soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE))

        // off cancels the alarm; on again rings at the kept time, which a new screen shows too
        toggle()
        assertTrue(alarms.isEmpty())
        // Turning the reminder off is also written to the stored preferences, not only to the view
        // state.
        assertEquals(false, UserPrefs(context).reminderEnabled)
        toggle()
        assertRingsNextAt(soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE))
        // A second activity's view model starts from the stored time, so its formatted text must
        // match the first one's.
        val again = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java).setup().get())[SettingsViewModel::class.java]
        assertEquals(settings.state.value.reminderTimeFormatted, again.state.value.reminderTimeFormatted)
    }

    @Test
    fun firedAlarmPostsTheReminderWhoseTapOpensTheAppAndIsTracked() {
        toggle()
        // Sending the scheduled PendingIntent runs what the alarm would run when it fires.
        alarms.single().operation!!.send()
        idle()

        val notifications = context.getSystemService(NotificationManager::class.java)
        val reminder = shadowOf(notifications).allNotifications.single()
        assertEquals("Hora de estudiar", reminder.extras.getString(Notification.EXTRA_TITLE))
        // The channel is looked up by the notification's channel id, so the notification must have
        // been posted on the reminder channel.
        assertEquals("Recordatorio de estudio", notifications.getNotificationChannel(reminder.channelId).name)

        reminder.contentIntent.send()
        idle()
        // The contentIntent's start is recorded by Robolectric rather than performed, so it is
        // read from nextStartedActivity.
        val tap = shadowOf(activity.application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        // Clearing the log first means that only lines from the activity started with the tap
        // intent can satisfy the analytics check.
        ShadowLog.clear()
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("prayer_reminder_clicked") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
