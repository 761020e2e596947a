/*
 * Fetches prayer entries for the language stored in user preferences as a Flow of one Result, run
 * on the injected dispatcher. A null data field gives a failure with a localized message, and a
 * non-2xx status gives a failure with the code. Anything thrown upstream is caught and emitted as
 * a failure.
 */
package asd.esa.data.remote.datasource

import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.remote.api.PrayApi
import asd.esa.data.remote.dto.PrayDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchPrayDataSource @Inject constructor(
    private var prayApi: PrayApi,
    private val userPrefs: IUserPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun fetchPray(): Flow<Result<List<PrayDto>>> = flow {
        val currentLang = userPrefs.language
        val response = prayApi.fetchPrays(currentLang)
        val emptyMsg = getMessageForEmptyList()

        if (response.isSuccessful) {
            val body = response.body()
            val data = body?.data

            // An empty but non-null list still counts as success; only a missing body or data
            // field uses the empty message.
            if (data != null) {
                emit(Result.success(data))
            } else {
                emit(Result.failure(Throwable(emptyMsg)))
            }
        } else {
            emit(Result.failure(Throwable("prays error: ${response.code()}")))
        }

    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    /**
     * Any language other than es falls back to the English text.
     */
    private fun getMessageForEmptyList(): String {
        return when (userPrefs.language) {
            "en" -> "No prays found"
            "es" -> "No se encontraron oraciones"
            else -> "No prays found"
        }
    }
}
