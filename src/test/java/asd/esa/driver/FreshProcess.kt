package asd.esa.driver

import androidx.work.impl.WorkManagerImpl
import asd.esa.persistent.AppDatabase
import asd.esa.persistent.EsExtrasDb
import asd.esa.persistent.EsPersistenceDb
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import timber.log.Timber

/**
 * Each test starts as a new process would. Under Robolectric many tests share one process, and WorkManager,
 * Timber and the earlier app's databases keep their state in static fields: the next test's Esa7App would get the
 * last one's WorkManager (its worker factory and database) and add its trees to the last one's, and the next ESApp
 * the last one's lessons. Cleared before each application is created,
 * WorkManager is initialised afresh with that application's configuration. Registered in META-INF/services.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        Timber.uprootAll()
        // The earlier app keeps each Room database in a static field of its class.
        listOf(AppDatabase::class.java, EsPersistenceDb::class.java, EsExtrasDb::class.java).forEach {
            it.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
    }
}
