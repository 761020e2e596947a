/*
 * Groups the purchase tokens recovered by a restore, split by product type.
 */
package asd.esa.billing.model

data class RestorePurchasesResult(
    val inAppPurchaseTokens: List<String>,
    val subscriptionTokens: List<String>
) {
    /**
     * In-app tokens come first, and duplicates are kept and counted.
     */
    val allTokens: List<String> = inAppPurchaseTokens + subscriptionTokens
    val restoredCount: Int = allTokens.size
}
