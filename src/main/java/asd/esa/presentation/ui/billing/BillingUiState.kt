/*
 * Immutable snapshot of the billing screen: loading and restore flags, the product being bought,
 * subscription and one-time product lists, subscription status, and optional error or success
 * text.
 */
package asd.esa.presentation.ui.billing

import asd.esa.billing.model.BillingProduct

/**
 * Every field has a default, so `BillingUiState()` is an idle screen with empty product lists and
 * no purchase open.
 */
data class BillingUiState(
    val isLoading: Boolean = false,
    val purchasingProductId: String? = null,
    val isRestoring: Boolean = false,
    val subscriptionProducts: List<BillingProduct> = emptyList(),
    val oneTimeProducts: List<BillingProduct> = emptyList(),
    val hasActiveSubscription: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null
) {
    // True while a purchase flow is open for purchasingProductId.
    val isPurchasing: Boolean get() = purchasingProductId != null
}
