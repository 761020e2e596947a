/*
 * Singleton wrapper over the news endpoint. The service is created once from
 * RestClient.es7ConfigClient, and any exception thrown by the call is logged and turned into null.
 */
package asd.esa.news

import asd.esa.base.RestClient
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response
import timber.log.Timber

@Singleton
class NewsRepository @Inject constructor() {

    private var apiService: NewsApiService? = null

    init {
        // If es7ConfigClient is null, apiService stays null and every getNews call returns null.
        apiService = RestClient.es7ConfigClient?.create(NewsApiService::class.java)
    }

    suspend fun getNews(): Response<List<NewModel>>? {
        return try {
            apiService?.fetchNews()
        } catch (ex: Exception) {
            Timber.tag("NewRepository").e(ex)
            null
        }
    }
}
