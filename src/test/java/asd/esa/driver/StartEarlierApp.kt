package asd.esa.driver

import asd.esa.activities.SplashEsaActivity
import asd.esa.persistent.ESApp
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Start command of the earlier app (see README): the local server, then ESApp as the application and the
 * launcher SplashEsaActivity, then the steps given with -Dsteps. The device runs the services the app starts or binds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ESApp::class, shadows = [PlayServicesDevice::class, DevicePdf::class, WebViewDevice::class, DeviceAudioTrack::class], qualifiers = PHONE) // a phone with Google Play services and a speaker
class StartEarlierApp {
    @Test
    fun run() = DeviceServices.running { AppDriver(SplashEsaActivity::class.java, services = true).run(AppDriver.stepsFromProperty()) }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
