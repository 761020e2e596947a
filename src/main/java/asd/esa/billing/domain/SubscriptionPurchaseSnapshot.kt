/*
 * State of one subscription purchase, keyed by product and token.
 */
package asd.esa.billing.domain

data class SubscriptionPurchaseSnapshot(
    val productId: String,
    val purchaseToken: String,
    val purchaseTime: Long,
    val isPurchased: Boolean,
)
