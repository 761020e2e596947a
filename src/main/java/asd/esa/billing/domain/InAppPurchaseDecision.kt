/*
 * Flags for which steps to run on one in-app purchase.
 */
package asd.esa.billing.domain

data class InAppPurchaseDecision(
    val shouldSaveHistory: Boolean,
    val shouldGrantReward: Boolean,
    val shouldConsume: Boolean,
    val shouldAcknowledge: Boolean,
)
