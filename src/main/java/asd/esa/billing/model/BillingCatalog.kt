/*
 * Keeps a fixed list of catalog items, sorted once by displayOrder and split into in-app and
 * subscription lists.
 */
package asd.esa.billing.model

class BillingCatalog(
    private val items: List<BillingCatalogItem>
) {
    val allItems: List<BillingCatalogItem> = items.sortedBy { it.displayOrder }
    val inAppItems: List<BillingCatalogItem> = allItems.filter { it.productType == BillingProductType.IN_APP }
    val subscriptionItems: List<BillingCatalogItem> = allItems.filter { it.productType == BillingProductType.SUBSCRIPTION }

    /**
     * Scans the sorted list, so a duplicate productId resolves to the entry with the lowest
     * displayOrder.
     */
    fun find(productId: String): BillingCatalogItem? = allItems.firstOrNull { it.productId == productId }
}
