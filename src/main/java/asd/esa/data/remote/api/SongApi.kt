/*
 * Fetches the English or Spanish song list from fixed paths, each returned as a plain list.
 */
package asd.esa.data.remote.api

import asd.esa.data.remote.dto.SongDto
import retrofit2.Response
import retrofit2.http.GET

interface SongApi {
    @GET("main/List-en")
    suspend fun getEnglishSongs(): Response<List<SongDto>>

    @GET("main/List-es")
    suspend fun getSpanishSongs(): Response<List<SongDto>>
}
