/*
 * Passes productId and true to the purchase callback, if one is set.
 */
package asd.esa.data.repository

internal class ConsumePurchaseCallbackBlock2(
    private val repository: BillingRepositoryImpl,
    private val productId: String
) {
    operator fun invoke() {
        repository.purchaseCallback?.invoke(productId, true)
    }
}
