/*
 * Calls the purchase policies directly, as a plain JUnit test with no runner, using the catalog's
 * pack and monthly subscription. It checks the flags that each decision returns.
 */
package asd.esa.billing

import asd.esa.billing.catalog.AppBillingCatalog
import asd.esa.billing.domain.InAppPurchasePolicy
import asd.esa.billing.domain.SubscriptionPurchasePolicy
import asd.esa.billing.domain.SubscriptionPurchaseSnapshot
import asd.esa.billing.domain.SubscriptionSelectionPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The purchase rules GooglePlayBillingRepository rests on, with the app's own catalog. */
class PurchaseRulesTest {
    private val catalog = AppBillingCatalog.catalog
    /**
     * The !! makes each test fail at construction if either product id is missing from the
     * catalog.
     */
    private val pack = catalog.find("es7_test")!!
    private val monthly = catalog.find("general_help_monthly")!!

    @Test
    fun aPackIsConsumedAndPaysOnceWhileASubscriptionIsAcknowledgedOnce() {
        val inApp = InAppPurchasePolicy()
        val first = inApp.decide(pack, alreadyPersisted = false, isAcknowledged = false)
        assertTrue(first.shouldSaveHistory && first.shouldGrantReward && first.shouldConsume)
        assertFalse(first.shouldAcknowledge)
        // A purchase that is already persisted is neither recorded nor rewarded again, but it is
        // still consumed so the pack can be bought again.
        val again = inApp.decide(pack, alreadyPersisted = true, isAcknowledged = false)
        assertFalse(again.shouldSaveHistory || again.shouldGrantReward)
        assertTrue(again.shouldConsume)
        // a non-consumable item is acknowledged instead, and only until Play reports it acknowledged
        val kept = pack.copy(isConsumable = false)
        // copy keeps every field of the pack except isConsumable, so only consumability changes
        // the decision.
        assertTrue(inApp.decide(kept, false, isAcknowledged = false).let { it.shouldAcknowledge && !it.shouldConsume })
        assertFalse(inApp.decide(kept, true, isAcknowledged = true).shouldAcknowledge)

        val subs = SubscriptionPurchasePolicy()
        val signup = subs.decide(monthly, alreadyPersistedForToken = false, hasHistoricalPurchaseForProduct = false, isAcknowledged = false)
        // A first signup, with no earlier purchase of the product, is saved, earns the signup
        // reward and must be acknowledged.
        assertTrue(signup.shouldSaveHistory && signup.shouldGrantSignupReward && signup.shouldAcknowledge)
        // a renewal (new token, product bought before) is recorded but pays no second signup bonus
        val renewal = subs.decide(monthly, alreadyPersistedForToken = false, hasHistoricalPurchaseForProduct = true, isAcknowledged = true)
        assertTrue(renewal.shouldSaveHistory)
        assertFalse(renewal.shouldGrantSignupReward || renewal.shouldAcknowledge)
    }

    @Test
    fun onlyTheNewestPurchasedSubscriptionStaysActive() {
        // Only purchased snapshots count, so the pending one at 3000 is skipped even though its
        // value is highest. Of 2000 and 1000, the token "new" is the one kept.
        val selected = SubscriptionSelectionPolicy().selectActivePurchases(
            listOf(
                SubscriptionPurchaseSnapshot("general_help_monthly", "old", 1000, isPurchased = true),
                SubscriptionPurchaseSnapshot("sponsor", "pending", 3000, isPurchased = false),
                SubscriptionPurchaseSnapshot("sponsor", "new", 2000, isPurchased = true),
            )
        )
        assertEquals(listOf("new"), selected.map { it.purchaseToken })
    }
}
