/*
 * Unit tests for MenuUtil's three routers, calling each directly on a bare Robolectric activity
 * and reading what it started from the activity's shadow. opened sets the network state before
 * each route, so one test can check the same id online and offline. A null result means the route
 * started nothing.
 */
package asd.esa.menu

import android.app.Activity
import android.content.Intent
import asd.esa.activities.WebActivity
import asd.esa.driver.Device
import asd.esa.lesson.audio.AudioActivity2
import asd.esa.meditations.list.OptionListActivity
import asd.esa.news.NewsActivity
import asd.esa.persistent.ESApp
import asd.esa.sketch.SketchActivity
import asd.esa.utils.MenuUtil
import asd.esa.verses.VerseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** MenuUtil's routing: the Spanish, English and remote menu ids, and which of them need the network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ESApp::class)
class MenuUtilTest {
    /**
     * One activity per test instance; each started intent queues on its shadow, and
     * nextStartedActivity takes the next one off that queue.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun opened(online: Boolean, route: (Activity) -> Unit): Intent? {
        // Set before routing, so each call sees the network state asked for.
        Device.online(online)
        route(activity)
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * The safe calls give null for a route that started nothing, rather than throwing.
     */
    private fun Intent?.screen() = this?.component?.className

    @Test
    fun spanishIdsOpenTheirScreensAndTheNetworkOnesOnlyOnline() {
        assertEquals(OptionListActivity::class.java.name, opened(true) { MenuUtil.spanishMenu(it, 14) }.screen())
        // Offline, id 14 starts nothing.
        assertNull(opened(false) { MenuUtil.spanishMenu(it, 14) })
        // Id 3 opens the audio screen even offline.
        assertEquals(AudioActivity2::class.java.name, opened(false) { MenuUtil.spanishMenu(it, 3) }.screen())
        assertEquals(SketchActivity::class.java.name, opened(true) { MenuUtil.spanishMenu(it, 5) }.screen())
        val web = opened(true) { MenuUtil.spanishMenu(it, 23) }!!
        assertEquals(WebActivity::class.java.name, web.screen())
        // The web entry carries its url and a fromType of 0; the -1 default would show the extra
        // was missing.
        assertEquals("https://www.bible.com/es/bible/149/GEN.1.RVR1960" to 0, web.getStringExtra("webUrl") to web.getIntExtra("fromType", -1))
        // Id 1 is handed to another app as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, opened(true) { MenuUtil.spanishMenu(it, 1) }!!.action)
        // An English-range id does nothing in the Spanish router.
        assertNull(opened(true) { MenuUtil.spanishMenu(it, 703) })
    }

    @Test
    fun englishIdsOutsideTheirRangeDoNothingAndInsideItNeedTheNetworkButLocalScreens() {
        assertEquals(NewsActivity::class.java.name, opened(true) { MenuUtil.englishMenu(it, 710) }.screen())
        // Offline the same English id starts nothing.
        assertNull(opened(false) { MenuUtil.englishMenu(it, 710) })
        assertEquals(AudioActivity2::class.java.name, opened(false) { MenuUtil.englishMenu(it, 704) }.screen())
        assertEquals(WebActivity::class.java.name, opened(true) { MenuUtil.englishMenu(it, 706) }.screen())
        // A Spanish id does nothing in the English router, the mirror of the 703 case.
        assertNull(opened(true) { MenuUtil.englishMenu(it, 14) })
    }

    @Test
    fun remoteFlowIdsOpenTheirScreensWithoutTheNetwork() {
        // The remote router opens local screens with the network off.
        assertEquals(VerseActivity::class.java.name, opened(false) { MenuUtil.remoteMenu(it, 14) }.screen())
        assertEquals(NewsActivity::class.java.name, opened(false) { MenuUtil.remoteMenu(it, 6) }.screen())
        assertEquals(OptionListActivity::class.java.name, opened(false) { MenuUtil.remoteMenu(it, 2) }.screen())
        // An unknown id starts nothing, even online.
        assertNull(opened(true) { MenuUtil.remoteMenu(it, 99) })
        // A companion app that is not installed opens its store page, online.
        assertEquals("market://details?id=com.bravilia.jesusfaith", opened(true) { MenuUtil.remoteMenu(it, 13) }!!.data.toString())
    }
}
