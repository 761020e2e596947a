/*
 * Robolectric tests for the prayer requests screen, reached from the hub's menu and checked
 * against the local server's list through serverPrayers and a direct POST. showList switches to
 * the form and back to the list, then settles, so the list is loaded again each time it is called.
 * The refetch test writes the last.prays.fetch date into UserPrefs in dd/MM/yyyy form to age the
 * stored list without waiting.
 */
package asd.esa.pray

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import asd.esa.data.storage.UserPrefs
import asd.esa.lesson.earlierHub
import asd.esa.presentation.ui.pray.serverPrayers
import asd.esa.driver.AppDriver
import asd.esa.driver.PHONE
import asd.esa.driver.PlayServicesDevice
import asd.esa.driver.startLocalServer
import asd.esa.lesson.waitFor
import asd.esa.persistent.ESApp
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The earlier app's prayer requests (Pray2Activity): one is sent, listed from the server, prayed for once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ESApp::class, shadows = [PlayServicesDevice::class], qualifiers = PHONE)
class PrayTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Prayer endpoint on the local server; post appends /create to it.
     */
    private val prayers = "${System.getProperty("esa.server")}/webservices.example/api/v1.0/PedidosOracion"

    private fun prayers(): AppDriver {
        val app = earlierHub()
        app.perform("click:Abrir menú")
        app.perform("click:Pedidos de oración")
        return app
    }

    /**
     * Going to the form and back to Pedidos reloads the list; settle gives any fetch time to land.
     */
    private fun AppDriver.showList() {
        perform("click:Pedir oración")
        perform("click:Pedidos")
        settle(1500)
    }

    @Test
    fun aPrayerIsSentListedAndItsCounterPatchedOnce() {
        val app = prayers()
        val before = serverPrayers("es").size
        app.perform("type:Motivo=Por mi familia")
        app.perform("click:Enviar") // no name: refused
        assertEquals("Escribe un nombre", ShadowToast.getTextOfLatestToast())
        // A refused send leaves the server's list the same size.
        assertEquals(before, serverPrayers("es").size)

        app.perform("type:Nombre=Lucía")
        app.perform("click:Enviar")
        // The send is awaited on screen before the server list is read.
        assertTrue(app.waitFor("0/80"))
        // single fails unless exactly one stored prayer carries this name.
        val sent = serverPrayers("es").single { it["name"].asString == "Lucía" }
        assertEquals("Por mi familia" to "es", sent["motive"].asString to sent["language"].asString)

        app.showList()
        assertTrue(app.waitFor("Por mi familia"))
        app.perform("click:Por mi familia")
        app.perform("click:Por mi familia") // a second tap on the same row does not count again
        assertTrue(app.waitFor("1 personas oraron por esto", 5000))
        // After two taps the server count for this id is 1, not 2.
        assertEquals(1, serverPrayers("es").single { it["id"] == sent["id"] }["prayedForIt"].asInt)
        app.showList() // shown again from the stored copy, with the same count
        assertTrue(app.waitFor("Por mi familia"))
        assertTrue("1 personas oraron por esto" in app.texts())
    }

    @Test
    fun theListIsFetchedAgainOnlyWhenTheLastFetchIsTwoDaysOld() {
        val app = prayers()
        app.showList()
        assertTrue(app.waitFor("Por la salud de mi madre"))
        // A prayer added on the server after the list was fetched shows only if the app fetches
        // again.
        post("""[{"name": "Pedro", "motive": "Por la paz en mi barrio", "language": "es", "prayedForIt": 0}]""")

        // Writes a fetch date the given number of days back, in dd/MM/yyyy.
        fun fetchedDaysAgo(days: Int) = UserPrefs(context).writeGenericValue("last.prays.fetch",
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong()))))
        fetchedDaysAgo(1)
        app.showList()
        assertTrue(app.waitFor("Por la salud de mi madre"))
        // One day old: the stored list is reused, so the new prayer is absent.
        assertFalse(app.texts().any { it == "Por la paz en mi barrio" })
        fetchedDaysAgo(2)
        app.showList()
        // Two days old: the list is fetched again and the new prayer appears.
        assertTrue(app.waitFor("Por la paz en mi barrio"))
    }

    private fun post(json: String) {
        val connection = URL("$prayers/create").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Fails the test unless the server answers the post with 200.
        assertEquals(200, connection.responseCode)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
