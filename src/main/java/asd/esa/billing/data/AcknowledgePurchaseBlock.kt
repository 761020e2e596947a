package asd.esa.billing.data

import com.android.billingclient.api.Purchase

/**
 * This only updates local history; no BillingClient call is made here.
 */
internal suspend fun acknowledgePurchaseBlock(
    repository: GooglePlayBillingRepository,
    purchase: Purchase
) {
    // Records the acknowledgement in the local purchase history.
    repository.purchaseHistoryDao.markAsAcknowledged(purchase.purchaseToken)
}
