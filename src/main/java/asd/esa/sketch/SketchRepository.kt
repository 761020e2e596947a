package asd.esa.sketch

import asd.esa.base.RestClient
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response
import timber.log.Timber

@Singleton
class SketchRepository @Inject constructor(
) {
    /**
     * Created once per singleton; stays null when RestClient gives no client, so every fetch
     * returns null.
     */
    private val apiService: SketchApiService? =
        RestClient.es7ConfigClient?.create(SketchApiService::class.java)

    // Returns null when there is no client or the request fails
    suspend fun getSketchs(): Response<SketchModel>? = try {
        apiService?.fetchSketchES()
    } catch (e: Exception) {
        Timber.tag("SketchRepository").e(e)
        null
    }
}
