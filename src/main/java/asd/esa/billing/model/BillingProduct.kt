/*
 * Pairs a catalog item with store-side details such as localized text and price, plus offer and
 * base-plan data for subscriptions.
 */
package asd.esa.billing.model

import com.android.billingclient.api.ProductDetails

data class BillingProduct(
    val catalogItem: BillingCatalogItem,
    val title: String,
    val description: String,
    val formattedPrice: String,
    val priceCurrencyCode: String,
    val billingPeriod: String? = null,
    val billingPeriodLabel: String? = null,
    val productDetails: ProductDetails,
    val offerToken: String? = null,
    val basePlanId: String? = null
) {
    /**
     * These body fields are copied from catalogItem at construction, so they are not part of
     * equals, hashCode or copy parameters.
     */
    val productId: String = catalogItem.productId
    val productType: BillingProductType = catalogItem.productType
    val rewardTalents: Long = catalogItem.rewardTalents
    val isSubscription: Boolean = productType == BillingProductType.SUBSCRIPTION
    val isConsumable: Boolean = catalogItem.isConsumable
}
