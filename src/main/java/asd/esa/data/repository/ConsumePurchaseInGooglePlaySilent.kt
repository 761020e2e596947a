/*
 * Handles a consume result without notifying anyone or resuming a coroutine; it only updates the
 * purchase history DAO and logs. OK and ITEM_NOT_OWNED both mark the token consumed, and any other
 * response code is only logged.
 */
package asd.esa.data.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import timber.log.Timber

internal class ConsumePurchaseInGooglePlaySilent(
    private val result: BillingResult,
    private val purchaseToken: String?,
    private val impl: BillingRepositoryImpl
) {
    suspend fun run() {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Timber.d("Purchase consumed silently: $purchaseToken")
                try {
                    // A DAO failure or a null token is caught and logged, so run() does not throw
                    // from this step.
                    impl.purchaseHistoryDao.markAsConsumed(purchaseToken!!)
                } catch (e: Exception) {
                    Timber.e(e, "Error marking as consumed")
                }
            }
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                Timber.d("Item already consumed: $purchaseToken")
                try {
                    impl.purchaseHistoryDao.markAsConsumed(purchaseToken!!)
                } catch (e: Exception) {
                    Timber.e(e, "Error updating DB for already consumed item")
                }
            }
            else -> {
                // The purchase record is left unmarked here, and the warning records that the
                // rewards were already granted.
                Timber.e("Failed to consume silently: Code ${result.responseCode}")
                Timber.w("Purchase completed successfully but consume failed - user got rewards")
            }
        }
    }
}
