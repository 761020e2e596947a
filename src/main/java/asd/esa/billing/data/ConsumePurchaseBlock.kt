/*
 * Finishes a consume request by updating the local purchase history from the store's response,
 * optionally notifying the UI, and then resuming the suspended caller with Unit in every case.
 */
package asd.esa.billing.data

import asd.esa.billing.model.BillingProductType

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import timber.log.Timber

internal suspend fun consumePurchaseBlock(
    billingResult: BillingResult,
    repository: GooglePlayBillingRepository,
    purchaseToken: String?,
    notifyUser: Boolean,
    purchase: Purchase,
    productType: BillingProductType,
    continuation: CancellableContinuation<Unit>
) {
    when (billingResult.responseCode) {
        BillingClient.BillingResponseCode.OK,
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
            repository.purchaseHistoryDao.markAsConsumed(purchaseToken!!)
        }
        else -> Timber.e("Failed to consume purchase: ${billingResult.debugMessage}")
    }
    if (notifyUser) {
        repository.notifyLoadingCleared()
        // An empty product list yields an empty product ID.
        repository.emitSuccess(purchase.products.firstOrNull().orEmpty(), productType)
    }
    continuation.resume(Unit)
}
