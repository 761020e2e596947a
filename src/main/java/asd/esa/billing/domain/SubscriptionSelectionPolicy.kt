package asd.esa.billing.domain

class SubscriptionSelectionPolicy {
    // Keeps only the most recently purchased active subscription.
    fun selectActivePurchases(purchases: List<SubscriptionPurchaseSnapshot>): List<SubscriptionPurchaseSnapshot> {
        // Returns an empty list when none are purchased; equal times keep input order.
        return purchases
            .filter { it.isPurchased }
            .sortedByDescending { it.purchaseTime }
            .take(1)
    }
}
