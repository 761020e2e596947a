/*
 * Marks one purchase's token as consumed in the purchase history DAO after a successful consume.
 */
package asd.esa.data.repository

import com.android.billingclient.api.Purchase

internal class CleanupConsumeBlock(
    private val repository: BillingRepositoryImpl,
    private val purchase: Purchase
) {
    suspend operator fun invoke() {
        repository.purchaseHistoryDao.markAsConsumed(purchase.purchaseToken)
    }
}
