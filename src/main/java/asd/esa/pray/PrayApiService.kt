/*
 * Retrofit definitions for the prayer-request endpoints: fetch prayers by language, patch a
 * prayer's counter, and post new prayers. Each is a suspend call returning the raw Response, so
 * callers check the status and body themselves.
 */
package asd.esa.pray

import asd.esa.base.model.DataResponse
import asd.esa.pray.model.Pray
import asd.esa.pray.model.PrayCounterBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface PrayApiService {

    /**
     * The query key is sent spelled exactly as written here.
     */
    @Headers("Content-Type: application/json")
    @GET("PedidosOracion")
    suspend fun fetchPrays(@Query("languaje") language: String): Response<DataResponse<List<Pray>>>
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @PATCH("PedidosOracion/prayerCounter")
    suspend fun updateCounter(@Body prayCounter: PrayCounterBody): Response<DataResponse<Any>>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Takes a list, so a single prayer must be wrapped by the caller.
     */
    @POST("PedidosOracion/create")
    suspend fun addNewPray(@Body prays: List<Pray>): Response<DataResponse<Any>>

}
