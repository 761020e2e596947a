/*
 * Declares a Retrofit GET that fetches configuration for one language, wrapped in Response so
 * callers check the HTTP status themselves.
 */
package asd.esa.data.remote.api

import asd.esa.data.remote.dto.ConfigResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ConfigApi {
    @GET("EscuelaSabatica/config")
    @Headers(
        "Content-Type: application/json",
        "Cache-Control: no-cache"
    )
    suspend fun fetchConfigNoCache(
        @Query("language") language: String
    ): Response<ConfigResponseDto>
}
