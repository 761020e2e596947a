/*
 * Consumes purchased items that the purchase history DAO tracks but has not yet marked as
 * consumed. Each one is sent with consumeAsync, and a successful callback launches
 * CleanupConsumeBlock to record it.
 */
package asd.esa.data.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch

internal class CleanupPendingPurchasesBlock(
    private val repository: BillingRepositoryImpl,
    private val billingResult: BillingResult,
    private val purchasesList: List<Purchase>
) {
    suspend operator fun invoke() {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in purchasesList) {
                // Pending and other non-purchased states are skipped.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    continue
                }
                val existingPurchase = repository.purchaseHistoryDao.getPurchaseById(purchase.purchaseToken)
                // Tokens that the DAO does not know, and ones already consumed, are skipped.
                if (existingPurchase == null || existingPurchase.isConsumed) {
                    continue
                }
                val params = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // consumeAsync does not suspend, so the loop sends every request without waiting.
                // A non-OK result leaves the record unmarked.
                repository.billingClient.consumeAsync(params) { result, _ ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The callback is not a coroutine, so the suspend DAO update is launched
                        // on billingScope.
                        repository.billingScope.launch {
                            CleanupConsumeBlock(repository, purchase).invoke()
                        }
                    }
                }
            }
        }
    }
}
