/*
 * Reports the purchase outcome for one product, with optional type and message.
 */
package asd.esa.billing.model

data class BillingPurchaseEvent(
    val productId: String,
    val productType: BillingProductType? = null,
    val status: BillingPurchaseStatus,
    val message: String? = null
)
