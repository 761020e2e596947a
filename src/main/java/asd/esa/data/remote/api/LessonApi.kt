/*
 * Declares two Retrofit GET calls that fetch lesson content by es7 id and lesson number. Both
 * results are wrapped in Response, so HTTP errors arrive as values rather than exceptions.
 */
package asd.esa.data.remote.api

import asd.esa.domain.model.DataListResponse
import asd.esa.domain.model.EgwLessonData
import asd.esa.domain.model.LessonData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface LessonApi {
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    @GET("Contenido/lessons")
    suspend fun fetchApiLessonById(
        @Query("language") language: String,
        @Query("es7") idEs: Long,
        @Query("lesson") lessonNumber: Int,
    ): Response<DataListResponse<LessonData>>

    /**
     * Unlike fetchApiLessonById, this query sends no language parameter, only the es7 id and
     * lesson number.
     */
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    @GET("Contenido/egw")
    suspend fun fetchApiEgwLessonById(
        @Query("es7") idEs: Long,
        @Query("lesson") lessonNumber: Int,
    ): Response<DataListResponse<EgwLessonData>>
}
