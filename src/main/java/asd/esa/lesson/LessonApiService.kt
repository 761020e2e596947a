/*
 * Declares a Retrofit endpoint that fetches one lesson as JSON, with the environment and lesson id
 * put into the path. Retrofit matches the path parameters by name, not by position.
 */
package asd.esa.lesson

import asd.esa.database.room.entity.LessonData

import com.bravilia.core.models.ResponseData

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface LessonApiService {
    @Headers(
        "Content-Type: application/json",
        "Cache-Control: no-cache"
    )
    @GET("ES7-LESSONS-API/{environment}/{lessonId}.json")
    suspend fun fetchApiLessonById(
        @Path("lessonId") path: String,
        @Path("environment") flavor: String
    ): Response<ResponseData<LessonData>>
}
