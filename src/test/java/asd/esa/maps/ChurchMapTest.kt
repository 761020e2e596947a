/*
 * A Robolectric test that opens the church finder from the resources list and checks the map's
 * markers and camera through the texts the driver reads off the map. A marker text is a name
 * followed by a coordinate pair in parentheses, and that shape is how markers are told apart from
 * other texts.
 */
package asd.esa.maps

import asd.esa.auxiliar.util.PosicionesIglesias
import asd.esa.lesson.earlierHub
import asd.esa.lesson.openResource
import asd.esa.driver.PHONE
import asd.esa.driver.PlayServicesDevice
import asd.esa.driver.startLocalServer
import asd.esa.lesson.waitFor
import asd.esa.persistent.ESApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The earlier app's churches map (MapsGoogleActivity): the bundled churches and the server's list as markers; the continent spinner moves the map. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ESApp::class, shadows = [PlayServicesDevice::class], qualifiers = PHONE)
class ChurchMapTest {
    @Test
    fun churchesAreMarkedAndTheContinentChosenMovesTheMap() {
        val app = earlierHub()
        app.perform("click:Recursos")
        app.openResource("Busca tu Iglesia")
        assertTrue(app.waitFor("Iglesia Adventista de Manila (14.59950, 120.98420)"))
        // Keeps only the marker-shaped texts, name then coordinates in parentheses.
        val markers = app.texts().filter { it.endsWith(")") && it.contains(" (") }
        val bundled = PosicionesIglesias.posIglesias()!!.size + PosicionesIglesias.posIglesiasNorte()!!.size
        // Expected markers are the two bundled lists together plus six more; a duplicate or
        // missing marker changes the count.
        assertEquals(bundled + 6, markers.size)
        assertTrue("Iglesia Adventista de Madrid (40.41680, -3.70380)" in markers)
        // The map starts on the default Norteamérica choice at zoom 4.0.
        assertTrue("Camera: 26.53720, -105.56851, zoom 4.0" in app.texts())

        // The spinner is opened by tapping its current label, then a continent is picked.
        app.perform("click:Norteamérica")
        app.perform("click:Europa")
        // Each continent moves the camera while keeping zoom 4.0.
        assertTrue(app.waitFor("Camera: 46.59170, 24.24620, zoom 4.0"))
        app.perform("click:Europa")
        app.perform("click:Sudamérica")
        assertTrue(app.waitFor("Camera: -16.08374, -65.44130, zoom 4.0"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
