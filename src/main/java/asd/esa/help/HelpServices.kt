/*
 * Retrofit definition of the GET that reads the help-video list, with caching off; for example,
 * "master" and "es" give the path ES7-Config/master/help-video-es.
 */
package asd.esa.help

import asd.esa.help.model.HelpVideo

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface HelpServices {
    @Headers(
        "Content-Type: application/json",
        "Cache-Control: no-cache",
    )
    @GET("ES7-Config/{environment}/help-video-{language}")
    suspend fun fetchHelpVideos(
        @Path("environment") env: String,
        @Path("language") language: String,
    ): Response<List<HelpVideo>>
}
