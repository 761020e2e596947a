/*
 * Runs MainActivity under Robolectric against the local server, on a device shadowed by
 * PlayServicesDevice. The first test drives the donation screen through an AppDriver by its
 * visible labels. The others reach the activity's billing repository, recovery manager and update
 * view model, and poll them with settleUntil. deliverPaid and paidPurchase hand paid purchases
 * straight to the repository.
 */
package asd.esa.billing

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import asd.esa.MainActivity
import asd.esa.billing.catalog.AppBillingCatalog
import asd.esa.billing.data.GooglePlayBillingRepository
import asd.esa.domain.model.UpdateState
import asd.esa.driver.AppDriver
import asd.esa.driver.Device
import asd.esa.driver.PlayServicesDevice
import asd.esa.driver.settle
import asd.esa.driver.settleUntil
import asd.esa.driver.startLocalServer
import asd.esa.presentation.ui.update.AppUpdateViewModel
import asd.esa.presentation.util.extension.getLocalizedString
import com.android.billingclient.api.deliverPaid
import com.android.billingclient.api.paidPurchase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Donations, subscription recovery, purchase sync and the update check, on a phone with Google Play services. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PlayServicesDevice::class])
class DonationTest {

    @Test
    fun donationListsTheCatalogAndAPurchaseEndsUnpaid() {
        val app = AppDriver(MainActivity::class.java)
        // Clicks Español, Continuar, the profile and Donar in turn to reach the donation screen,
        // then waits until Suscribirse is listed.
        listOf("click:Español", "click:Continuar", "click:profile", "click:Donar").forEach(app::perform)
        settleUntil { "Suscribirse" in app.texts() }
        assertTrue(app.texts().containsAll(listOf("Donaciones", "Talentos", "0", "Restaurar compras")))

        app.perform("click:Restaurar compras")
        assertTrue("Compras restauradas: 0" in app.texts())
        app.perform("click:Dismiss")
        app.perform("click:Suscribirse")
        // The purchase ends as cancelled and the talent count stays at 0.
        assertTrue("Compra cancelada" in app.texts())
        assertTrue("0" in app.texts())

        val seen = app.texts().toMutableSet()
        // Eight scrolls collect every label that passes on screen, so items further down are
        // counted too. The failure message names any catalog title that is still missing.
        repeat(8) { app.perform("scroll"); seen += app.texts() }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Catalog titles are resolved in Spanish from their string resources, to match what the
        // screen shows.
        val labels = AppBillingCatalog.catalog.allItems.map { context.getLocalizedString("es", it.titleRes) }
        assertTrue("missing ${labels - seen}", seen.containsAll(labels + listOf("Mensual", "+200 talentos al suscribirte", "+8 talentos", "Comprar")))
    }

    @Test
    fun startRegistersForRecoveryAndFindsNoUpdate() {
        Device.online()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val update = ViewModelProvider(activity)[AppUpdateViewModel::class.java]
        // The update check must leave Checking and find no update, so no dialog is shown.
        assertTrue(settleUntil { update.updateState.value !is UpdateState.Checking })
        assertEquals(UpdateState.NoUpdateAvailable, update.updateState.value)
        assertFalse(update.showUpdateDialog.value)

        val recovery = activity.subscriptionRecoveryManager
        // After this start, the install no longer counts as fresh.
        assertFalse(runBlocking { recovery.isFreshInstall() })
        // the next start finds this device's registration, and Google Play restores nothing
        assertFalse(runBlocking { recovery.attemptSubscriptionRecovery() })
    }

    @Test
    fun aPaidPurchasePaysOnceAndASubscriptionLastsUntilPlayNoLongerReportsIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(2500) // the start's recovery and the repository's first sync
        val billing = controller.get().billingRepository as GooglePlayBillingRepository
        fun talents() = runBlocking { billing.getUserCurrencyOnce()?.talentos }
        fun subscribed() = runBlocking { billing.hasActiveSubscription() }

        val pack = paidPurchase("es7_test", "token-pack")
        // The same pack is delivered twice in one call and then again alone, yet it credits its 2
        // talents only once.
        billing.deliverPaid(pack, pack)
        assertTrue(settleUntil { talents() == 2L })
        billing.deliverPaid(pack)
        settle(500)
        assertEquals(2L, talents())

        billing.deliverPaid(paidPurchase("general_help_monthly", "token-monthly"))
        assertTrue(settleUntil { subscribed() })
        // The monthly subscription adds 200 talents on signup, so the count goes from 2 to 202.
        assertEquals(202L, talents())

        // the sync on resume asks Google Play, which owns nothing here: the subscription ends
        controller.pause().resume()
        assertTrue(settleUntil { !subscribed() })
    }

    companion object {
        /**
         * Starts the local server once, before any test of the class.
         */
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
