/*
 * Orders purchases newest first by comparing purchaseTime with the arguments swapped.
 */
package asd.esa.billing.data

import com.android.billingclient.api.Purchase

class PurchaseTimeDescendingComparator : Comparator<Purchase> {
    override fun compare(o1: Purchase, o2: Purchase): Int = compareValues(
        o2.purchaseTime,
        o1.purchaseTime
    )
}
