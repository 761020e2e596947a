/*
 * Holds one subscription purchase record; productId, purchaseToken, orderId, originalJson and
 * signature have no default and must be given.
 */
package asd.esa.data.local.entity

/**
 * Timestamps default to the clock at construction, yet copy() keeps their old values, so pass
 * updatedAt when changing a record.
 */
data class Subscription(
    val subscriptionId: String = "disciple_subscription",
    val productId: String,
    val purchaseToken: String,
    val orderId: String,
    val isActive: Boolean = false,
    val startTime: Long = 0,
    val expiryTime: Long = 0,
    val autoRenewing: Boolean = false,
    val countryCode: String = "",
    val priceCurrencyCode: String = "",
    val priceAmountMicros: Long = 0,
    val introductoryPrice: String = "",
    val subscriptionPeriod: String = "",
    val freeTrialPeriod: String = "",
    val gracePeriodEndTime: Long = 0,
    val linkedPurchaseToken: String = "",
    val originalJson: String,
    val signature: String,
    val lastVerificationTime: Long = System.currentTimeMillis(),
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
