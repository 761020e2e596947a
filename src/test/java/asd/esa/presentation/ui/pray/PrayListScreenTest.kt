/*
 * Builds MainActivity with Robolectric, replaces its content with PrayListScreen on the activity's
 * PrayViewModel, and takes one new prayer through adding, praying and sharing against the local
 * server. The test checks whether Save is enabled as the form is filled. Each step is confirmed
 * both on screen and on the server's GET route through serverPrayers and serverCounter. The empty
 * compose rule attaches to the activity the test builds itself, so the language and the network
 * are set before it is built.
 */
package asd.esa.presentation.ui.pray

import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import asd.esa.MainActivity
import asd.esa.R
import asd.esa.data.local.persistence.UserPrefs
import asd.esa.driver.Device
import asd.esa.driver.startLocalServer
import asd.esa.presentation.theme.LocaleProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The prayer screen as a person uses it, on the app's own view model, repository and the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // room for the cards the test taps
class PrayListScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label, substring = true))
    /**
     * Unlike the lesson tests' helper, this matches whole texts, so waitFor("1") needs a node
     * whose text is exactly 1.
     */
    private fun waitFor(text: String) = rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun addAPrayerPrayForItOnceAndShareIt() {
        // Stored before the activity is built, so the screen starts in Spanish.
        UserPrefs(ApplicationProvider.getApplicationContext()).language = "es"
        Device.online()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[PrayViewModel::class.java]
        // The screen is set straight into the activity and driven by the same view model instance
        // the test holds; waitFor then confirms that the server's list has loaded.
        activity.setContent { LocaleProvider(activity.localeManager) { PrayListScreen(model = vm) } }
        waitFor("Marta")

        // add: Save is refused while the name or the motive is blank
        rule.onNodeWithContentDescription(activity.getString(R.string.action_add_pray)).performClick()
        rule.onNodeWithText("Guardar").assertIsNotEnabled()
        field("Motivo de oración").performTextReplacement("Por un trabajo estable")
        // A name of only spaces counts as blank, so Save stays disabled.
        field("Nombre").performTextReplacement("   ")
        rule.onNodeWithText("Guardar").assertIsNotEnabled()
        field("Nombre").performTextReplacement("Lucía")
        rule.onNodeWithText("Guardar").assertIsEnabled().performClick()
        // Polls the server until the new prayer arrives. The test picked no type, so Salud is the
        // type the form submitted.
        rule.waitUntil(10_000) { serverPrayers("es").any { it["name"].asString == "Lucía" } }
        assertEquals("Salud", serverPrayers("es").single { it["name"].asString == "Lucía" }["type"].asString)
        field(activity.getString(R.string.search_prays)).performTextReplacement("Lucía")
        waitFor("Por un trabajo estable")

        // prayed: the counter goes up on screen and on the server, once
        rule.onNode(isToggleable()).performClick()
        waitFor("1")
        assertEquals(1, serverCounter("Lucía"))
        rule.onAllNodesWithText("Marta").assertCountEquals(0) // the search still applies
        // the list changes (Marta's type too), the heart stays with Lucía and takes no second tap
        field("Lucía").performTextReplacement("salud")
        val hearts = rule.onAllNodes(isToggleable())
        hearts[0].assertIsOff()
        // A heart that is already on must not raise the count again.
        hearts[1].assertIsOn().performClick()
        // A short real sleep gives any request from that tap time to reach the server before the
        // count is read.
        Thread.sleep(300); rule.waitForIdle()
        assertEquals(1, serverCounter("Lucía"))

        // share: a chooser carrying the prayer's text
        shadowOf(activity).clearNextStartedActivities() // the app's permission request at start
        // The second share button belongs to the new prayer, in the same order as the hearts.
        rule.onAllNodes(hasContentDescription("Compartir"))[1].performClick()
        rule.waitForIdle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Uses the deprecated getParcelableExtra overload, with its warning suppressed.
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "Lucía" in text && "Por un trabajo estable" in text)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
