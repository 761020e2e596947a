/*
 * Retrofit interface with one suspending GET that sends the given id as a query parameter and
 * returns the HTTP response with a list of Church records.
 */
package asd.esa.maps

import asd.esa.maps.model.Church
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MapsAPiService {

    @GET("uc?export=download&")
    suspend fun getUrl(@Query("id") id: String): Response<List<Church>>

}
