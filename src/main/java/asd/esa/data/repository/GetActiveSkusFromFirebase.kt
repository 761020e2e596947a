/*
 * Gets the active SKUs from AppConstants.BillingSku and passes them to the callback; if the lookup
 * throws, the callback gets an empty list.
 */
package asd.esa.data.repository

import asd.esa.presentation.util.AppConstants
import timber.log.Timber

internal class GetActiveSkusFromFirebase(
    private val callback: (List<String>) -> Unit
) {
    fun run() {
        try {
            val activeSkus = AppConstants.BillingSku.getActiveSkus()
            Timber.d("Using test SKUs: $activeSkus")
            callback(activeSkus)
        } catch (e: Exception) {
            Timber.e(e, "Error getting SKUs from Firebase")
            callback(emptyList())
        }
    }
}
