/*
 * Receives the billing client's purchase query answer for an ownership check. It hands that answer
 * to OwnsProductResponseBlock inside a coroutine on the repository's billing scope.
 */
package asd.esa.data.repository

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

internal class OwnsProductPurchasesListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val repository: BillingRepositoryImpl,
    private val productId: String
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: List<Purchase>
    ) {
        // The block resumes the waiting continuation, so the suspended check finishes only after
        // this launched coroutine runs.
        repository.billingScope.launch {
            OwnsProductResponseBlock(
                repository,
                continuation,
                productId,
                billingResult,
                purchasesList
            ).invoke()
        }
    }
}
