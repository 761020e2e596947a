/*
 * Turns Play Billing product details into the app's BillingProduct. Each product pairs a store
 * price with the catalog item's title and description, both localized into the requested language.
 * One-time products take their price from the one-time offer. Subscriptions take it from the first
 * offer that has pricing phases and read price, currency and period from that offer's last phase.
 * A null result means the details lack the offer data that the product type needs.
 */
package asd.esa.billing.play

import android.content.Context
import asd.esa.R
import asd.esa.billing.model.BillingCatalogItem
import asd.esa.billing.model.BillingProduct
import asd.esa.billing.model.BillingProductType
import asd.esa.presentation.util.extension.getLocalizedString
import com.android.billingclient.api.ProductDetails
import java.util.Locale

internal fun ProductDetails.toBillingProduct(
    context: Context,
    language: String,
    catalogItem: BillingCatalogItem,
): BillingProduct? {
    return when (catalogItem.productType) {
        BillingProductType.IN_APP -> {
            // A product that the catalog marks IN_APP but that has no one-time offer details
            // yields null instead of a product without a price.
            val offer = oneTimePurchaseOfferDetails ?: return null
            BillingProduct(
                catalogItem = catalogItem,
                title = context.getLocalizedString(language, catalogItem.titleRes),
                description = context.getLocalizedString(language, catalogItem.descriptionRes),
                formattedPrice = offer.formattedPrice,
                priceCurrencyCode = offer.priceCurrencyCode,
                productDetails = this,
            )
        }

        BillingProductType.SUBSCRIPTION -> {
            val offers = subscriptionOfferDetails ?: return null
            // Offers whose pricing phase list is empty are skipped. The first remaining offer
            // supplies the offer token and base plan id used for purchase.
            val offer = offers.firstOrNull { offer ->
                offer.pricingPhases.pricingPhaseList.isNotEmpty()
            } ?: return null
            // The last phase is used. For an offer with two phases, the second phase supplies the
            // price, currency and billing period. The null branch only guards the type, since the
            // filter above ensured at least one phase.
            val phase = offer.pricingPhases.pricingPhaseList.lastOrNull() ?: return null
            BillingProduct(
                catalogItem = catalogItem,
                title = context.getLocalizedString(language, catalogItem.titleRes),
                description = context.getLocalizedString(language, catalogItem.descriptionRes),
                formattedPrice = phase.formattedPrice,
                priceCurrencyCode = phase.priceCurrencyCode,
                billingPeriod = phase.billingPeriod,
                billingPeriodLabel = phase.billingPeriod.toBillingPeriodLabel(context, language),
                productDetails = this,
                offerToken = offer.offerToken,
                basePlanId = offer.basePlanId,
            )
        }
    }
}

/**
 * Matches the period code case-insensitively by uppercasing with Locale.US, which avoids
 * locale-specific case rules. A null code or any unlisted period, such as "P2W", gives a null
 * label.
 */
private fun String?.toBillingPeriodLabel(
    context: Context,
    language: String,
): String? =
    when (this?.uppercase(Locale.US)) {
        "P1W" -> context.getLocalizedString(language, R.string.billing_period_weekly)
        "P1M" -> context.getLocalizedString(language, R.string.billing_period_monthly)
        "P3M" -> context.getLocalizedString(language, R.string.billing_period_every_3_months)
        "P6M" -> context.getLocalizedString(language, R.string.billing_period_every_6_months)
        "P1Y" -> context.getLocalizedString(language, R.string.billing_period_yearly)
        else -> null
    }
