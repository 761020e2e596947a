package asd.esa.driver

import android.app.Application
import android.app.Service
import android.content.ComponentName
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation

/** The screen of a common phone (411 x 891 dp), on which the earlier app's drawer shows all its entries. */
const val PHONE = "w411dp-h891dp"

/**
 * The device's part for the app's services, which Robolectric leaves undone: a service the app binds
 * is created and bound for real (Robolectric's `robolectric.bindRealServices`), and an intent the app starts a
 * service with reaches that service's onStartCommand (one instance per service, as Android keeps it).
 */
object DeviceServices {
    private const val BIND_REAL_SERVICES = "robolectric.bindRealServices"
    private val started = mutableMapOf<ComponentName, Service>()
    private var startId = 0

    /** Runs [block] on such a device. */
    fun <T> running(block: () -> T): T {
        System.setProperty(BIND_REAL_SERVICES, "true")
        try {
            return block()
        } finally {
            System.clearProperty(BIND_REAL_SERVICES)
            started.clear()
        }
    }

    /** Hands each intent the app started a service of its own with to that service. */
    fun deliverStarted(app: Application) {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val component = intent.component ?: continue
            if (component.packageName != app.packageName) continue
            val service = bound(component) ?: started.getOrPut(component) {
                Robolectric.buildService(Class.forName(component.className).asSubclass(Service::class.java), intent)
                    .create().get()
            }
            service.onStartCommand(intent, 0, ++startId)
        }
    }

    /** The instance a binding created, if the app has bound this service. */
    private fun bound(component: ComponentName): Service? {
        val shadow = Shadow.extract<ShadowInstrumentation>(InstrumentationRegistry.getInstrumentation())
        val real = field(shadow, ShadowInstrumentation::class.java, "realBoundServices") ?: return null
        val record = (field(real, real.javaClass, "records") as Map<*, *>)[component] ?: return null
        return field(record, record.javaClass, "service") as Service?
    }

    private fun field(owner: Any, type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
