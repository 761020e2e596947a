/*
 * Declares the billing contract: loading products, launching a purchase for an Activity, restoring
 * and syncing purchases, and checking subscriptions, with the user currency exposed both as a Flow
 * and as a one-shot read.
 */
package asd.esa.domain.repository

import android.app.Activity
import asd.esa.billing.model.BillingProduct
import asd.esa.billing.model.BillingPurchaseEvent
import asd.esa.billing.model.RestorePurchasesResult
import asd.esa.data.local.entity.UserCurrency
import kotlinx.coroutines.flow.Flow

interface IBillingRepository {
    /**
     * The Flow element type is nullable, so collectors must handle a null currency.
     */
    val userCurrency: Flow<UserCurrency?>
    
    suspend fun launchBillingFlow(activity: Activity, product: BillingProduct)
    suspend fun restorePurchases(): Result<RestorePurchasesResult>
    suspend fun getAvailableProducts(): List<BillingProduct>
    suspend fun syncPurchases()
    suspend fun hasActiveSubscription(): Boolean
    /**
     * Suspending single read with the same nullable UserCurrency type as the stream above.
     */
    suspend fun getUserCurrencyOnce(): UserCurrency?
    
    // Callbacks para eventos
    fun setPurchaseCallback(callback: (BillingPurchaseEvent) -> Unit)
    /**
     * This callback takes no arguments, unlike the purchase callback, which receives a
     * BillingPurchaseEvent.
     */
    fun setLoadingCallback(callback: () -> Unit)
    suspend fun validateSubscriptionOnStartup()
}
