package asd.esa.data.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

/**
 * Handles the purchases query made while restoring purchases.
 *
 * ## Callback contract
 *
 * 1. Short-circuit on a non-OK `BillingResult` so the awaiting caller learns about the
 *    failure.
 * 2. Hand off the per-purchase work to [`BillingRepositoryImpl.billingScope`][asd.esa.data.repository.BillingRepositoryImpl.billingScope]
 *    so control returns to the Play SDK immediately.
 * 3. Use a compare-and-set flag to make sure [continuation] is resumed exactly once.
 */
internal class RestorePurchasesListener(
    private val repository: BillingRepositoryImpl,
    private val isResumed: AtomicBoolean,
    private val continuation: CancellableContinuation<Result<List<String>>>,
) : PurchasesResponseListener {

    /**
     * isResumed comes from the caller and may be shared with other resume paths, so whichever path
     * sets it first delivers the result and later ones do nothing.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: List<Purchase>) {
        // Hand off to the billing scope instead of working on the SDK callback thread.
        repository.billingScope.launch {
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                // Report the failure to the caller instead of an empty restore.
                if (isResumed.compareAndSet(false, true)) {
                    continuation.resume(
                        Result.failure(Exception("Failed to restore purchases: ${billingResult.debugMessage}")),
                    )
                }
                return@launch
            }
            try {
                // An empty list still resumes with success and an empty token list. Only PURCHASED
                // entries are processed, yet pending ones still contribute tokens.
                purchasesList.forEach { purchase ->
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // One failing purchase is logged and skipped, the loop continues, and the
                        // restore still succeeds with that purchase's token included.
                        try {
                            repository.processAnyPurchase(purchase, "restorePurchases")
                        } catch (e: Exception) {
                            Timber.e(e, "Error processing individual purchase: ${purchase.purchaseToken}")
                        }
                    }
                }
                // Resume exactly once, with the tokens of all returned purchases.
                if (isResumed.compareAndSet(false, true)) {
                    continuation.resume(Result.success(purchasesList.map { it.purchaseToken }))
                }
            } catch (e: Exception) {
                // Reached only by failures outside the per-purchase catch.
                Timber.e(e, "Error in restorePurchases processing")
                if (isResumed.compareAndSet(false, true)) {
                    continuation.resume(Result.failure(e))
                }
            }
        }
    }
}
