/*
 * Validates subscriptions at startup: after a purchases query completes, each returned purchase
 * goes to the repository's updateSubscriptionStatus, unless the query's response code was not OK.
 */
package asd.esa.data.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import timber.log.Timber

/**
 * Startup validation of subscriptions: runs [BillingRepositoryImpl.updateSubscriptionStatus]
 * for every purchase returned by the query.
 */
internal class SubscriptionStartupValidation(
    private val billingResult: BillingResult,
    private val purchasesList: List<Purchase>,
    private val repository: BillingRepositoryImpl,
) {
    suspend fun run() {
        // A failed query is only logged, so no purchase is updated and nothing is thrown to the
        // caller.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.e("Error validating subscriptions: ${billingResult.debugMessage}")
            return
        }
        try {
            // Purchases are updated in list order, and an exception stops the loop, so later
            // purchases are skipped and the error is only logged.
            purchasesList.forEach { purchase ->
                repository.updateSubscriptionStatus(purchase)
            }
            Timber.d("Subscription validation completed")
        } catch (e: Exception) {
            Timber.e(e, "Error processing subscription validation")
        }
    }
}
