/*
 * Retrofit API with one GET call that returns the SKU product list.
 */
package asd.esa.data.service

import asd.esa.domain.model.SkuResponse
import retrofit2.Response
import retrofit2.http.GET

interface BillingService {
    @GET("sku_products")
    suspend fun getSkuList(): Response<SkuResponse>
}
