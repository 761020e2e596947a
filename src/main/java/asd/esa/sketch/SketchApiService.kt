/*
 * Retrofit endpoint that fetches the sketch configuration as a SketchModel through a suspending
 * GET request.
 */
package asd.esa.sketch

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface SketchApiService {
    @Headers("Content-Type: application/json")
    @GET("ES7-Config/master/lessonResumeEs")
    suspend fun fetchSketchES(): Response<SketchModel>

}
