/*
 * Flags for which steps to run on one subscription purchase.
 */
package asd.esa.billing.domain

data class SubscriptionPurchaseDecision(
    val shouldSaveHistory: Boolean,
    val shouldGrantSignupReward: Boolean,
    val shouldAcknowledge: Boolean,
)
