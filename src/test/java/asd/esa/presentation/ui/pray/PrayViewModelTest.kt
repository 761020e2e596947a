/*
 * Exercises PrayViewModel with the dependencies the activity's factory provides, against the local
 * server. The tests cover the language's list and search, an added prayer surviving a restart, the
 * saved list when the server or the network fails, and the offline state when nothing is saved.
 * startApp sets the language and the network and builds the activity, and it must run before
 * openPrayers. openPrayers makes a fresh view model in a new ViewModelStore, which stands for a
 * reopened screen, and waits until its load ends. network flips the device and forces a
 * NetworkValidator recheck, so the change is seen at once.
 */
package asd.esa.presentation.ui.pray

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import asd.esa.MainActivity
import asd.esa.data.local.persistence.UserPrefs
import asd.esa.driver.Device
import asd.esa.driver.settleUntil
import asd.esa.driver.startLocalServer
import asd.esa.presentation.ui.pray.effect.UiActionPray
import asd.esa.presentation.util.network.NetworkValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The prayer list through the app's Hilt graph (PrayViewModel, PrayRepositoryImpl, Room) and the local server. */
@RunWith(RobolectricTestRunner::class)
class PrayViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Set by startApp, which each test calls before anything reads it.
     */
    private lateinit var activity: MainActivity

    private fun startApp(language: String, online: Boolean = true) {
        UserPrefs(context).language = language
        Device.online(online)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The prayer screen's view model, new each time, as when the screen (or the app) opens again. */
    private fun openPrayers(): PrayViewModel {
        // A new ViewModelStore yields a new instance on each call, while the activity's factory
        // and creation extras supply the app's own dependencies.
        val vm = ViewModelProvider(ViewModelStore(), activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[PrayViewModel::class.java]
        assertTrue(settleUntil { !vm.state.value.isLoading })
        return vm
    }

    /** The device's network changes now, not after NetworkValidator's five-second cache. */
    private fun network(on: Boolean, vm: PrayViewModel) {
        // The private networkValidator field is read by reflection and forced to recheck, so
        // renaming that field breaks this helper.
        Device.online(on)
        (PrayViewModel::class.java.getDeclaredField("networkValidator").apply { isAccessible = true }.get(vm) as NetworkValidator).forceConnectionCheck()
    }

    /**
     * The names in filteredPrays, the list the screen shows.
     */
    private val PrayViewModel.names get() = state.value.filteredPrays.map { it.name }

    @Test
    fun listShowsTheServersPrayersForTheChosenLanguageAndSearchFiltersIt() {
        startApp("en")
        val vm = openPrayers()
        // Both lists are sorted, so only the set of names is compared, not the order.
        assertEquals(serverPrayers("en").map { it["name"].asString }.sorted(), vm.names.sorted())

        vm.dispatchUiAction(UiActionPray.OnSearchQueryChanged("HEALTH")) // Grace's type
        assertEquals(listOf("Grace"), vm.names)
        // A blank query counts as no query, so the filtered list equals the full list.
        vm.dispatchUiAction(UiActionPray.OnSearchQueryChanged("  "))
        assertEquals(vm.state.value.prays, vm.state.value.filteredPrays)
    }

    @Test
    fun aPrayerAddedComesBackAfterARestartAndTheSavedListServesWhenTheServerOrNetworkFails() {
        startApp("es")
        val first = openPrayers()
        first.dispatchUiAction(UiActionPray.OnAddPraySubmit("Tomás", "Por la paz en mi barrio", "Familia"))
        assertTrue(settleUntil { "Tomás" in first.names })
        assertTrue(serverPrayers("es").any { it["name"].asString == "Tomás" })

        // restart: the list comes from the server and is saved
        assertTrue("Tomás" in openPrayers().names)

        // server unreachable: the saved list, still online
        val server = System.getProperty("esa.server")
        // Points the server property at a port where nothing listens, so the next load fails.
        // finally restores the property for the later steps and tests.
        System.setProperty("esa.server", "http://127.0.0.1:1")
        try {
            val failing = openPrayers()
            assertTrue("Tomás" in failing.names)
            // The device is still online; only the server failed, so the flag stays true.
            assertTrue(failing.state.value.hasNetworkConnection)
        } finally {
            System.setProperty("esa.server", server)
        }

        // device offline: the saved list, marked offline; "prayed" needs the network and changes nothing
        network(false, first)
        val offline = openPrayers()
        assertTrue("Tomás" in offline.names)
        assertFalse(offline.state.value.hasNetworkConnection)
        assertTrue(offline.state.value.hasLocalData)
        val tomas = offline.state.value.prays.single { it.name == "Tomás" }
        // Asks to raise the count by one while offline. Half a second later, neither the local
        // count nor the server's count has changed.
        offline.dispatchUiAction(UiActionPray.OnLikeClick(tomas.id, tomas.prayedForIt + 1))
        asd.esa.driver.settle(500)
        assertEquals(tomas.prayedForIt, offline.state.value.prays.single { it.name == "Tomás" }.prayedForIt)
        assertEquals(tomas.prayedForIt, serverCounter("Tomás"))
    }

    @Test
    fun offlineWithNothingSavedShowsTheNoInternetStateUntilRetryOnline() {
        startApp("es", online = false)
        val vm = openPrayers()
        // PrayScreenContent shows NoInternetState for exactly this
        assertFalse(vm.state.value.hasNetworkConnection || vm.state.value.hasLocalData)

        // Turns the network on and rechecks it before the retry, so the retry loads from the
        // server. Afterwards, local data exists and holds every one of the server's Spanish
        // prayers.
        network(true, vm)
        vm.dispatchUiAction(UiActionPray.OnRetryClick)
        assertTrue(settleUntil { vm.state.value.hasLocalData })
        assertEquals(serverPrayers("es").size, vm.state.value.prays.size)
    }

    /**
     * Starts the local server once, before any test of the class runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
