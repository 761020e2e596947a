/*
 * Decides the subscription steps; the signup reward depends on any earlier purchase of the
 * product, not on this token, so a new token for a product bought before saves history but grants
 * no reward.
 */
package asd.esa.billing.domain

import asd.esa.billing.model.BillingCatalogItem

class SubscriptionPurchasePolicy {
    fun decide(
        catalogItem: BillingCatalogItem,
        alreadyPersistedForToken: Boolean,
        hasHistoricalPurchaseForProduct: Boolean,
        isAcknowledged: Boolean,
    ): SubscriptionPurchaseDecision {
        return SubscriptionPurchaseDecision(
            shouldSaveHistory = !alreadyPersistedForToken,
            shouldGrantSignupReward = !hasHistoricalPurchaseForProduct && catalogItem.rewardTalents > 0L,
            shouldAcknowledge = !isAcknowledged,
        )
    }
}
