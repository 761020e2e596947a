/*
 * Turns the billing client's product-details response into app products for a suspended caller: on
 * OK, each detail is matched to its catalog item, converted using the repository's context and the
 * user's language, sorted by displayOrder and passed to the continuation; any other response is
 * logged and resumes with an empty list.
 */
package asd.esa.billing.data

import asd.esa.billing.model.BillingProduct
import asd.esa.billing.play.toBillingProduct

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import timber.log.Timber

internal class ProductDetailsListener(
    private val continuation: CancellableContinuation<List<BillingProduct>>,
    private val repository: GooglePlayBillingRepository
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsResult: QueryProductDetailsResult
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A null details list ends up as an empty list through orEmpty.
            val products = productDetailsResult.productDetailsList
                ?.mapNotNull { details ->
                    val item = repository.billingCatalog.find(details.productId) ?: return@mapNotNull null
                    details.toBillingProduct(
                        context = repository.context,
                        language = repository.userPrefs.language,
                        catalogItem = item
                    )
                }
                ?.sortedWith(QueryProductsComparator())
                .orEmpty()
            continuation.resume(products)
        } else {
            Timber.e("Failed to query products: ${billingResult.debugMessage}")
            continuation.resume(emptyList())
        }
    }
}
