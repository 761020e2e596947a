package asd.esa.driver

import asd.esa.MainActivity
import asd.esa.stubs.EsaServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Start command of the current app (see README): the local server, then Esa7App from the manifest and the
 * launcher MainActivity, then the steps given with -Dsteps. The device runs the services the app starts or binds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PlayServicesDevice::class, DeviceAudioTrack::class], qualifiers = PHONE) // a phone with Google Play services and a speaker
class StartCurrentApp {
    @Test
    fun run() = DeviceServices.running { AppDriver(MainActivity::class.java, services = true).run(AppDriver.stepsFromProperty()) }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}

/** Starts the local server (stubs/server) on a free port and points the app at it, unless -Desa.server is given. */
fun startLocalServer() {
    if (System.getProperty("esa.server").isNullOrEmpty()) {
        System.setProperty("esa.server", "http://127.0.0.1:" + EsaServer.start(0))
    }
}
