/*
 * Describes one sellable product by its id, type, string resources, talent reward and display
 * position.
 */
package asd.esa.billing.model

import androidx.annotation.StringRes

data class BillingCatalogItem(
    val productId: String,
    val productType: BillingProductType,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val rewardTalents: Long = 0,
    val isConsumable: Boolean = productType == BillingProductType.IN_APP,
    val displayOrder: Int = 0
)
