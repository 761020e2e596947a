/*
 * Maps each product type to its Play Billing product type string.
 */
package asd.esa.billing.model

import com.android.billingclient.api.BillingClient

enum class BillingProductType(
    val playType: String
) {
    IN_APP(BillingClient.ProductType.INAPP),
    SUBSCRIPTION(BillingClient.ProductType.SUBS)
}
