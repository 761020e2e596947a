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
 * launcher SplashEsaActivity, then the steps given with -Dsteps.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ESApp::class)
class StartEarlierApp {
    @Test
    fun run() = AppDriver(SplashEsaActivity::class.java).run(AppDriver.stepsFromProperty())

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
