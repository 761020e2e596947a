/*
 * Retrofit endpoint that GETs the news list as JSON and decodes it into NewModel items.
 */
package asd.esa.news

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface NewsApiService {
    @Headers("Content-Type: application/json")
    @GET("ES7-Config/master/News")
    suspend fun fetchNews(): Response<List<NewModel>>
}
