/*
 * Declares the Retrofit call that loads the verse list for an environment and language. The call
 * suspends, and the Response wrapper lets callers check the HTTP status before reading the body.
 */
package asd.esa.verses

import asd.esa.verses.model.Verse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface VerseApiService {

    /**
     * For example, env "master" and language "es" give ES7-Config/master/verses-es.
     */
    @GET("ES7-Config/{environment}/verses-{language}")
    @Headers("Content-Type: application/json")
    suspend fun fetchVerses(
        @Path("environment") environment: String,
        @Path("language") language: String
    ): Response<List<Verse>>
}
