package asd.esa.billing.catalog

import asd.esa.R
import asd.esa.billing.model.BillingCatalog
import asd.esa.billing.model.BillingCatalogItem
import asd.esa.billing.model.BillingProductType

/** The fixed set of donation products the application offers. */
object AppBillingCatalog {

    /**
     * Product IDs are matched exactly against the store's product details, and results whose ID is
     * not listed here are dropped. displayOrder sets the ascending sort used by the comparators:
     * the one-off items (10–60) come before the subscriptions (70–80), and the steps of 10 leave
     * room to insert new items. Subscriptions set isConsumable = false explicitly, while the IN_APP
     * items keep the default.
     */
    val catalog: BillingCatalog = BillingCatalog(
        listOf(
            // One-off (consumable) contributions
            BillingCatalogItem(
                productId = "apple_software_free",
                productType = BillingProductType.IN_APP,
                titleRes = R.string.donation_basic_title,
                descriptionRes = R.string.donation_basic_description,
                rewardTalents = 1L,
                displayOrder = 10
            ),
            BillingCatalogItem(
                productId = "es7_test",
                productType = BillingProductType.IN_APP,
                titleRes = R.string.donation_standard_title,
                descriptionRes = R.string.donation_standard_description,
                rewardTalents = 2L,
                displayOrder = 20
            ),
            BillingCatalogItem(
                productId = "general_support",
                productType = BillingProductType.IN_APP,
                titleRes = R.string.general_support_title,
                descriptionRes = R.string.general_support_description,
                rewardTalents = 3L,
                displayOrder = 30
            ),
            BillingCatalogItem(
                productId = "improve_server",
                productType = BillingProductType.IN_APP,
                titleRes = R.string.server_improvement_title,
                descriptionRes = R.string.server_improvement_description,
                rewardTalents = 4L,
                displayOrder = 40
            ),
            BillingCatalogItem(
                productId = "project_payments",
                productType = BillingProductType.IN_APP,
                titleRes = R.string.project_payments_title,
                descriptionRes = R.string.project_payments_description,
                rewardTalents = 6L,
                displayOrder = 50
            ),
            BillingCatalogItem(
                productId = "share_bless",
                productType = BillingProductType.IN_APP,
                titleRes = R.string.share_bless_title,
                descriptionRes = R.string.share_bless_description,
                rewardTalents = 8L,
                displayOrder = 60
            ),

            // Recurring (subscription) contributions
            BillingCatalogItem(
                productId = "general_help_monthly",
                productType = BillingProductType.SUBSCRIPTION,
                titleRes = R.string.monthly_premium_title,
                descriptionRes = R.string.monthly_premium_description,
                rewardTalents = 200L,
                isConsumable = false,
                displayOrder = 70
            ),
            BillingCatalogItem(
                productId = "sponsor",
                productType = BillingProductType.SUBSCRIPTION,
                titleRes = R.string.monthly_sponsor_title,
                descriptionRes = R.string.monthly_sponsor_description,
                rewardTalents = 500L,
                isConsumable = false,
                displayOrder = 80
            )
        )
    )
}
