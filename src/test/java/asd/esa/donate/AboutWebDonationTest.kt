package asd.esa.donate

import android.webkit.WebView
import asd.esa.R
import asd.esa.activities.WebActivity
import asd.esa.driver.PHONE
import asd.esa.driver.PlayServicesDevice
import asd.esa.driver.startLocalServer
import asd.esa.lesson.earlierHub
import asd.esa.lesson.openResource
import asd.esa.lesson.waitUntil
import asd.esa.persistent.ESApp
import asd.esa.utils.MenuUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/** The earlier app's "about us" links (NosotrosActivity), a web page in WebActivity, and the donation screen's rewarded ad. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ESApp::class, shadows = [PlayServicesDevice::class], qualifiers = PHONE)
class AboutWebDonationTest {
    @Test
    fun aboutUsLinksOpenTheirPagesAWebPageLoadsAndTheAdButtonReachesTheAdNetworkUnpaid() {
        val app = earlierHub()
        app.perform("click:Recursos")
        app.openResource("Dot7")
        fun opened(link: String): String? {
            app.perform("click:$link")
            return app.startedIntents.last().let { it.action + " " + it.dataString }
        }
        assertEquals("android.intent.action.VIEW https://www.facebook.com/groups/sampleapps", opened("Grupo de Facebook"))
        assertEquals("android.intent.action.VIEW https://www.facebook.com/samplepage/", opened("Página de Facebook"))
        assertEquals("android.intent.action.VIEW https://www.tiktok.com/@samplepage", opened("TikTok"))
        assertEquals("android.intent.action.VIEW https://app.example/site", opened("Sitio web"))
        app.perform("back")

        // the Spanish resources' online Bible opens in the app's web screen; frames are drawn as time passes (as a
        // display's vsync does), so that Robolectric's start of the screen does not run its loading dialog's endless
        // animation without end
        ShadowChoreographer.setPaused(true)
        MenuUtil.spanishMenu(app.top, 23)
        assertTrue(app.waitUntil { app.top is WebActivity })
        val web = app.top.findViewById<WebView>(R.id.web_view)
        assertEquals("https://www.bible.com/es/bible/149/GEN.1.RVR1960", shadowOf(web).lastLoadedUrl)
        app.perform("back")
        ShadowChoreographer.setPaused(false)

        Timber.plant(Timber.DebugTree()) // the app's log, where its ad helper tells what the ad network answered
        fun noFills() = ShadowLog.getLogsForTag("AdsHelper").count { it.msg == "Admob not load No fill." }
        val before = noFills()
        app.openResource("Donaciones")
        val counter = ESApp.adsPlayCounter
        app.perform("click:Ver un anuncio para apoyarnos")
        assertEquals(before + 2, noFills()) // asked for on opening and again for the tap; no ad, so no reward
        assertEquals(counter, ESApp.adsPlayCounter)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
