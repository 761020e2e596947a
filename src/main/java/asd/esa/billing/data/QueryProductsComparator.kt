/*
 * Sorts billing products by ascending catalog displayOrder; it orders the product-details results
 * before the continuation is resumed.
 */
package asd.esa.billing.data

import asd.esa.billing.model.BillingProduct

class QueryProductsComparator : Comparator<BillingProduct> {
    override fun compare(o1: BillingProduct, o2: BillingProduct): Int = compareValues(
        o1.catalogItem.displayOrder,
        o2.catalogItem.displayOrder
    )
}
