/*
 * Passes a purchase event to the repository's callback, if one is set.
 */
package asd.esa.billing.data

import asd.esa.billing.model.BillingPurchaseEvent

internal fun emitEventBlock(
    repository: GooglePlayBillingRepository,
    event: BillingPurchaseEvent
) {
    repository.purchaseCallback?.invoke(event)
}
