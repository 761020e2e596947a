/*
 * Ends a suspended product details query by resuming its continuation with the resulting list.
 */
package asd.esa.data.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Listener for product details; after a service disconnect it reconnects and retries the query once.
 */
internal class ProductDetailsListener(
    private val continuation: CancellableContinuation<List<ProductDetails>>,
    private val impl: BillingRepositoryImpl,
    private val params: QueryProductDetailsParams,
) : com.android.billingclient.api.ProductDetailsResponseListener {

    /**
     * Every path resumes with a list, and an empty list stands for any failure, so callers cannot
     * tell an error from a query with no products.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsResult: com.android.billingclient.api.QueryProductDetailsResult
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A null product list from the billing library becomes an empty list.
            continuation.resume(productDetailsResult.productDetailsList ?: emptyList())
        } else {
            Timber.e("Failed to get product details: ${billingResult.debugMessage}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                Timber.d("Service disconnected, attempting to reconnect...")
                // The listener cannot suspend, so the reconnect runs in billingScope and the
                // continuation stays pending until the retry's callback or the failed reconnect
                // resumes it.
                impl.billingScope.launch {
                    if (impl.reconnectAndRetry()) {
                        // The retry reuses the same params but answers through a plain lambda, not
                        // this listener, so a second disconnect ends with an empty list instead of
                        // another reconnect.
                        impl.billingClient.queryProductDetailsAsync(params) { retryResult, retryProductDetailsResult ->
                            if (retryResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                continuation.resume(retryProductDetailsResult.productDetailsList ?: emptyList())
                            } else {
                                continuation.resume(emptyList())
                            }
                        }
                    } else {
                        // Reconnection failed, so the query is not sent again.
                        continuation.resume(emptyList())
                    }
                }
            } else {
                // Errors other than a disconnect are not retried.
                continuation.resume(emptyList())
            }
        }
    }
}
