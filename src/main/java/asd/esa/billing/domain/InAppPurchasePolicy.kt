/*
 * Maps one in-app purchase's state to an InAppPurchaseDecision: history and reward only when not
 * yet persisted, consume for consumables, acknowledge otherwise.
 */
package asd.esa.billing.domain

import asd.esa.billing.model.BillingCatalogItem

class InAppPurchasePolicy {
    fun decide(
        catalogItem: BillingCatalogItem,
        alreadyPersisted: Boolean,
        isAcknowledged: Boolean,
    ): InAppPurchaseDecision {
        val shouldSave = !alreadyPersisted
        // The reward also needs a positive talent count, so an item with 0 saves history but
        // grants nothing.
        val shouldGrant = !alreadyPersisted && catalogItem.rewardTalents > 0L

        return if (catalogItem.isConsumable) {
            InAppPurchaseDecision(
                shouldSaveHistory = shouldSave,
                shouldGrantReward = shouldGrant,
                shouldConsume = true,
                shouldAcknowledge = false,
            )
        } else {
            InAppPurchaseDecision(
                shouldSaveHistory = shouldSave,
                shouldGrantReward = shouldGrant,
                shouldConsume = false,
                shouldAcknowledge = !isAcknowledged,
            )
        }
    }
}
