/*
 * Adapts the billing client's callback-style owned-purchases query to a coroutine by resuming the
 * continuation it holds with the result.
 */
package asd.esa.billing.data

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import timber.log.Timber

internal class OwnedPurchasesListener(
    private val continuation: CancellableContinuation<List<Purchase>>
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            continuation.resume(purchasesList)
        } else {
            // A failure resumes with an empty list rather than an exception, so callers see an
            // error the same way as owning nothing.
            Timber.e("Failed to query owned purchases: ${billingResult.debugMessage}")
            continuation.resume(emptyList())
        }
    }
}
