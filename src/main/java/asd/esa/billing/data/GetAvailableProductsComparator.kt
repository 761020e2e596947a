/*
 * Orders billing products by ascending catalog displayOrder, so the one-off items come before the
 * subscriptions.
 */
package asd.esa.billing.data

import asd.esa.billing.model.BillingProduct

class GetAvailableProductsComparator : Comparator<BillingProduct> {
    override fun compare(o1: BillingProduct, o2: BillingProduct): Int = compareValues(
        o1.catalogItem.displayOrder,
        o2.catalogItem.displayOrder
    )
}
