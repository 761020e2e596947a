/*
 * Resumes the suspended ownership check exactly once. The result is true only for an OK response
 * code that includes a PURCHASED purchase listing productId, and false otherwise.
 */
package asd.esa.data.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class OwnsProductResponseBlock(
    private val repository: BillingRepositoryImpl,
    private val continuation: CancellableContinuation<Boolean>,
    private val productId: String,
    private val billingResult: BillingResult,
    private val purchasesList: List<Purchase>
) {
    operator fun invoke() {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The user owns the product if any purchased item contains it
            var ownsProduct = false
            for (purchase in purchasesList) {
                // Example: for productId "b", a purchase listing "a" and "b" in PURCHASED state
                // gives true, while the same purchase pending gives false.
                if (purchase.products.contains(productId) && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    ownsProduct = true
                    break
                }
            }
            continuation.resume(ownsProduct)
            return
        }
        // A failed query resolves to false rather than an error.
        continuation.resume(false)
    }
}
