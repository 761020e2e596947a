/*
 * Checks that analytics events reach the provider with their parameters, in two ways. The first
 * test drives the whole app through AppDriver and reads the events back from the log lines tagged
 * FirebaseAnalytics. The second calls FirebaseAnalyticsEventMapper and AnalyticsDefaults directly.
 * events() parses each of those log lines into a name and a parameter map, and assertLogged
 * searches that list. The local server is started once before the class, so the app's network
 * calls get answers.
 */
package asd.esa.data.analytics

import androidx.test.core.app.ApplicationProvider
import asd.esa.MainActivity
import asd.esa.data.local.persistence.UserPrefs
import asd.esa.domain.analytics.AnalyticsParameter
import asd.esa.domain.analytics.analyticsParametersOf
import asd.esa.driver.AppDriver
import asd.esa.driver.settleUntil
import asd.esa.driver.startLocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyticsTest {
    private val prefs = UserPrefs(ApplicationProvider.getApplicationContext())

    /** The events the Firebase Analytics stand-in received ("name {k=v, ...}" in the log), as name to parameters. */
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { item ->
        item.msg.substringBefore(" {") to item.msg.substringAfter(" {").removeSuffix("}").split(", ")
            .associate { it.substringBefore('=') to it.substringAfter('=') }
    }

    /**
     * Passes if any logged event has this name, equals every given pair and carries
     * timestamp_local. Other parameters may be present. On failure the message lists every event
     * seen.
     */
    private fun assertLogged(name: String, vararg params: Pair<String, String>) = assertTrue(
        "$name $params not in ${events()}",
        events().any { (n, p) -> n == name && params.all { (k, v) -> p[k] == v } && "timestamp_local" in p }
    )

    @Test
    fun appOpenScreenTabAndButtonEventsReachTheProviderWithTheirMappedParameters() {
        // Both preferences are written before AppDriver starts the activity, so the app reads them
        // when it starts.
        prefs.isFirstTimeUser = false
        prefs.language = "en"
        val app = AppDriver(MainActivity::class.java)
        // The clicks below need the home list loaded, so this waits up to 20 s for the first
        // lesson's title.
        assertTrue(settleUntil(20_000) { app.texts().any { it.startsWith("1 The Sower") } })
        app.perform("click:Switch to List View")
        app.perform("click:pray_list")

        assertLogged("app_open", "version_name" to "3.0.17", "version_code" to "275", "source" to "app", "entry_point" to "app_start")
        // Only the listed parameters are compared; the event may carry more.
        assertLogged("screen_view", "screen_name" to "home", "previous_screen" to "splash", "source" to "splash",
            "content_type" to "screen", "app_language" to "en", "quarter_id" to "52")
        assertLogged("button_clicked", "button_name" to "toggle_view_mode", "screen_name" to "home", "content_type" to "button")
        assertLogged("tab_selected", "tab_name" to "pray", "source" to "home", "entry_point" to "bottom_nav")
        assertLogged("screen_view", "screen_name" to "pray_list", "previous_screen" to "home", "source" to "home")
    }

    @Test
    fun parametersMapToFirebaseTypesAndDefaultsGiveWayToEventValues() {
        val bundle = FirebaseAnalyticsEventMapper().toBundle(
            analyticsParametersOf(
                AnalyticsParameter.text("name", "  Lesson 1 "), AnalyticsParameter.text("blank", "  "),
                AnalyticsParameter.number("count", 3), AnalyticsParameter.decimal("progress", 0.5),
                AnalyticsParameter.bool("on", true), AnalyticsParameter.bool("off", false),
                AnalyticsParameter.text("count", "last wins"),
            )
        )
        // "blank" is missing because its text is only spaces. "count" appears once: the later text
        // parameter replaces the earlier number.
        assertEquals(setOf("name", "count", "progress", "on", "off"), bundle.keySet())
        assertEquals("Lesson 1", bundle.getString("name"))
        assertEquals(0.5, bundle.getDouble("progress"), 0.0)
        // Booleans are stored as longs, true as 1 and false as 0.
        assertEquals(listOf(1L, 0L), listOf(bundle.getLong("on"), bundle.getLong("off")))
        assertEquals("last wins", bundle.getString("count"))

        prefs.language = "en"
        prefs.idEs = 0L
        val defaults = AnalyticsDefaults(prefs, object : AnalyticsTimeProvider {
            // A fixed clock makes timestamp_local depend only on the local zone.
            override fun currentTimeMillis() = 1_750_000_000_000L // 2025-06-15, near noon UTC
        })
        // With no event parameters, enrich returns only the defaults.
        val plain = defaults.enrich(emptyList()).associate { it.key to it.value }
        assertEquals(setOf("timestamp_local", "app_language"), plain.keys) // no quarter yet
        // The pattern accepts either of two adjacent days, since the zone offset can move the
        // fixed instant across midnight; the offset is written as four digits with a sign.
        assertTrue(plain["timestamp_local"].toString(), Regex("Text\\(value=2025-06-1[56]T\\d\\d:\\d\\d:\\d\\d[+-]\\d{4}\\)").matches(plain["timestamp_local"].toString()))
        prefs.idEs = 52L
        // The event's own app_language "es" wins over the default "en". With idEs set to 52,
        // quarter_id is added as an Integer.
        val enriched = defaults.enrich(listOfNotNull(AnalyticsParameter.text("app_language", "es"))).associate { it.key to it.value.toString() }
        assertEquals("Text(value=es)", enriched["app_language"])
        assertEquals("Integer(value=52)", enriched["quarter_id"])
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
