/*
 * Single access point for prayer data, combining the Room DAO and the Retrofit API. Local methods
 * delegate straight to PrayDao. Remote methods call PrayApiService, log any exception through
 * Timber, and return null. A null result therefore means either no API client or a failed call,
 * and a non-null Response still needs its success and body checked by the caller.
 */
package asd.esa.pray

import asd.esa.base.RestClient
import asd.esa.base.model.DataResponse
import asd.esa.pray.model.Pray
import asd.esa.pray.model.PrayCounterBody
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

class PrayRepository  @Inject constructor(private val prayDao: PrayDao) {
    /**
     * Null when RestClient.es7ApiClient is null; the safe calls below then return null without
     * sending a request.
     */
    private var apiService = RestClient.es7ApiClient?.create(PrayApiService::class.java)
    suspend fun getLocalPrayList(language: String): List<Pray> {
        return prayDao.getPrayList(language)
    }

    suspend fun insert(prayList: List<Pray>) {
        prayDao.insertPrays(prayList)
    }

    suspend fun insert(pray: Pray) {
        prayDao.insertPray(pray)
    }

    suspend fun updatePrayCounter(prayId: Int, counter: Int) {
        prayDao.updatePray(prayId, counter)
    }

    suspend fun fetchPrays(language: String): Response<DataResponse<List<Pray>>>? {
        return try {
            apiService?.fetchPrays(language)
        } catch (e: Exception) {
            Timber.tag("FetchPrays").e(e)
            null
        }
    }

    suspend fun updateCounter(id: Int, counter: Int): Response<DataResponse<Any>>? {
        return try {
            val updateBody = PrayCounterBody(id, counter)
            apiService?.updateCounter(updateBody)
        } catch (e: Exception) {
            Timber.tag("UpdateCounter").e(e)
            null
        }
    }

    suspend fun addNewPray(body: Pray): Response<DataResponse<Any>>? {
        return try {
            // Wrapped in a one-element list because the endpoint accepts a list of prayers.
            apiService?.addNewPray(mutableListOf(body))
        } catch (e: Exception) {
            Timber.tag("AddNewPray").e(e)
            null
        }
    }

}
