/*
 * Finishes a purchase consume request once its billing result is known, and resumes the coroutine
 * waiting on it. The response code picks one of three paths. OK and ITEM_NOT_OWNED both mark the
 * token as consumed in the purchase history DAO. Any other code leaves the DAO untouched. Each
 * path then runs its own notify helper on the main dispatcher and only afterwards resumes the
 * continuation, so the caller waits until the notification has run.
 */
package asd.esa.data.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class ConsumePurchaseInGooglePlay(
    private val purchase: Purchase,
    private val result: BillingResult,
    private val purchaseToken: String?,
    private val impl: BillingRepositoryImpl,
    private val continuation: CancellableContinuation<Unit>
) {
    suspend fun run() {
        // Read before the branch so every notify helper gets the first product ID; an empty
        // product list makes first() throw.
        val sku = purchase.products.first()
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Timber.d("Purchase consumed: $purchaseToken")
                try {
                    // A null token makes !! throw, but the catch logs it like a DAO failure, so
                    // notification and resume still happen.
                    impl.purchaseHistoryDao.markAsConsumed(purchaseToken!!)
                } catch (e: Exception) {
                    Timber.e(e, "Error marking as consumed")
                }
                withContext(Dispatchers.Main) { notifyConsumedOnMain(impl, sku) }
                continuation.resume(Unit)
            }
            // The item is no longer owned, which counts as already consumed, so the local record
            // is still marked to keep it in step with the billing service.
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                Timber.d("Item already consumed: $purchaseToken")
                try {
                    impl.purchaseHistoryDao.markAsConsumed(purchaseToken!!)
                } catch (e: Exception) {
                    Timber.e(e, "Error updating DB for already consumed item")
                }
                withContext(Dispatchers.Main) { notifyAlreadyConsumedOnMain(impl, sku) }
                continuation.resume(Unit)
            }
            else -> {
                // Failures skip the DAO, so the record stays unconsumed.
                Timber.e("Failed to consume: Code ${result.responseCode}")
                withContext(Dispatchers.Main) { notifyConsumeFailedOnMain(impl, sku) }
                continuation.resume(Unit)
            }
        }
    }
}
