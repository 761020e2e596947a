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
     * room to insert new items. Subscriptions set consumable = false explicitly, while the IN_APP
     * items keep the default.
     */
    val catalog: BillingCatalog = BillingCatalog(
        listOf(
            // One-off (consumable) contributions
            BillingCatalogItem(
                productId = "apple_software_free",
                type = BillingProductType.IN_APP,
                titleResId = R.string.donation_basic_title,
                descriptionResId = R.string.donation_basic_description,
                defaultAmount = 1L,
                displayOrder = 10
            ),
            BillingCatalogItem(
                productId = "es7_test",
                type = BillingProductType.IN_APP,
                titleResId = R.string.donation_standard_title,
                descriptionResId = R.string.donation_standard_description,
                defaultAmount = 2L,
                displayOrder = 20
            ),
            BillingCatalogItem(
                productId = "general_support",
                type = BillingProductType.IN_APP,
                titleResId = R.string.general_support_title,
                descriptionResId = R.string.general_support_description,
                defaultAmount = 3L,
                displayOrder = 30
            ),
            BillingCatalogItem(
                productId = "improve_server",
                type = BillingProductType.IN_APP,
                titleResId = R.string.server_improvement_title,
                descriptionResId = R.string.server_improvement_description,
                defaultAmount = 4L,
                displayOrder = 40
            ),
            BillingCatalogItem(
                productId = "project_payments",
                type = BillingProductType.IN_APP,
                titleResId = R.string.project_payments_title,
                descriptionResId = R.string.project_payments_description,
                defaultAmount = 6L,
                displayOrder = 50
            ),
            BillingCatalogItem(
                productId = "share_bless",
                type = BillingProductType.IN_APP,
                titleResId = R.string.share_bless_title,
                descriptionResId = R.string.share_bless_description,
                defaultAmount = 8L,
                displayOrder = 60
            ),

            // Recurring (subscription) contributions
            BillingCatalogItem(
                productId = "general_help_monthly",
                type = BillingProductType.SUBSCRIPTION,
                titleResId = R.string.monthly_premium_title,
                descriptionResId = R.string.monthly_premium_description,
                defaultAmount = 200L,
                consumable = false,
                displayOrder = 70
            ),
            BillingCatalogItem(
                productId = "sponsor",
                type = BillingProductType.SUBSCRIPTION,
                titleResId = R.string.monthly_sponsor_title,
                descriptionResId = R.string.monthly_sponsor_description,
                defaultAmount = 500L,
                consumable = false,
                displayOrder = 80
            )
        )
    )
}
