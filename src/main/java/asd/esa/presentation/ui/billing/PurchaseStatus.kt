/*
 * Purchase states: idle, loading, success carrying the product id, or error carrying a message.
 */
package asd.esa.presentation.ui.billing

sealed class PurchaseStatus {
    data object Idle : PurchaseStatus()
    data object Loading : PurchaseStatus()
    data class Success(val productId: String) : PurchaseStatus()
    data class Error(val message: String) : PurchaseStatus()
}
