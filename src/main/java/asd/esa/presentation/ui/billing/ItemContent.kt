/*
 * Draws the billing product card for one list index. The card is flagged as purchasing when the UI
 * state's in-progress product id equals this product's id. A click launches the view model's
 * purchase call in the given coroutine scope.
 */
package asd.esa.presentation.ui.billing

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import asd.esa.billing.model.BillingProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemContent(
    private val items: List<Any?>,
    private val scope: CoroutineScope,
    private val viewModel: BillingViewModel,
    private val context: Context,
    private val uiState: State<BillingUiState>,
) {
    @Composable
    operator fun invoke(scope2: LazyItemScope, index: Int) {
        // Every item must be a BillingProduct, or this cast throws ClassCastException.
        val product = items[index] as BillingProduct
        // Reading uiState.value during composition makes this item recompose whenever the
        // purchasing id changes.
        val isPurchasing = uiState.value.purchasingProductId == product.productId
        // Click handler is kept across recompositions until one of its inputs changes
        val onPurchaseClick: () -> Unit = remember(scope, viewModel, context, product) {
            {
                scope.launch {
                    viewModel.purchaseProduct(
                        activity = context as Activity,
                        product = product,
                    )
                }
            }
        }

        BillingProductCard(
            product = product,
            isPurchasing = isPurchasing,
            onPurchase = onPurchaseClick,
        )
    }
}
