/*
 * Declares the Retrofit calls for prayer entries: reading them by language, patching a counter and
 * creating new entries. Each call returns Response, so status checks fall to the caller.
 */
package asd.esa.data.remote.api

import asd.esa.data.remote.dto.AddPrayResponseDto
import asd.esa.data.remote.dto.PrayDto
import asd.esa.domain.model.DataResponse
import asd.esa.domain.model.PrayCounterBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface PrayApi {
    @Headers("Content-Type: application/json")
    @GET("PedidosOracion")
    suspend fun fetchPrays(@Query("languaje") language: String): Response<DataResponse<List<PrayDto>>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @PATCH("PedidosOracion/prayerCounter")
    suspend fun updateCounter(@Body body: PrayCounterBody): Response<DataResponse<Any>>

    /**
     * Takes a list even for a single entry; AddPrayDataSource wraps its one PrayDto with listOf
     * before calling.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("PedidosOracion/create")
    suspend fun addNewPray(@Body prays: List<PrayDto>): Response<AddPrayResponseDto>
}
