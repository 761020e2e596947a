/*
 * Declares one suspending GET for song entities, with a path built from environment and language.
 */
package asd.esa.song

import asd.esa.song.room.SongModelEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface SongApiService {

    /**
     * Environment "dev" and language "es" give ES7Songs/dev/List-es.
     */
    @GET("ES7Songs/{environment}/List-{language}")
    @Headers("Content-Type: application/json",)
    suspend fun fetchSong(
        @Path("environment") environment: String,
        @Path("language") language: String,
    ): Response<List<SongModelEntity>>
}
