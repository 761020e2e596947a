/*
 * Records an acknowledge answer from the billing client for one purchase. An OK code marks its
 * token acknowledged through the purchase history DAO, and any other code is only logged.
 */
package asd.esa.data.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import timber.log.Timber

internal class AcknowledgePurchaseBlock(
    private val repository: BillingRepositoryImpl,
    private val purchase: Purchase,
    private val billingResult: BillingResult
) {
    suspend operator fun invoke() {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            try {
                // A DAO exception is logged and swallowed, so it never reaches the caller.
                repository.purchaseHistoryDao.markAsAcknowledged(purchase.purchaseToken)
                Timber.d("Purchase acknowledged successfully")
            } catch (e: Exception) {
                Timber.e(e, "Error updating acknowledgment status")
            }
            
            // This return keeps the failure log below for non-OK codes only.
            return
        }
        Timber.e("Failed to acknowledge purchase: ${billingResult.debugMessage}")
    }
}
