/*
 * Serves the app configuration with its lessons as a flow of Result, reading the local database
 * first and calling the remote source only when no stored row matches the current language and
 * idEs, or when a refresh is forced. Both public flows share fetchAndStoreRemoteConfig, which
 * saves the server's idEs to preferences, writes the config and lessons, then reads them back with
 * the same DAO query as the cache path. Errors become Result.failure instead of being thrown,
 * except cancellation, which is rethrown so collectors that stop early still work.
 */
package asd.esa.data.repository

import asd.esa.data.local.dao.ConfigDao
import asd.esa.data.local.entity.ConfigAppWithLessons
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.remote.datasource.GetConfigDataSource
import asd.esa.data.remote.mapper.toEntity
import asd.esa.data.remote.mapper.toEntityDto
import asd.esa.domain.model.ConfigAppDomain
import asd.esa.presentation.util.extension.fromHtml
import asd.esa.presentation.util.network.NetworkValidator
import asd.esa.presentation.util.network.NoInternetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigRepo @Inject constructor(
    private val getConfigDataSource: GetConfigDataSource,
    private val configDao: ConfigDao,
    private val userPrefs: IUserPrefs,
    private val networkValidator: NetworkValidator
) {

    /**
     * Each path emits one Result and then ends the flow.
     */
    fun getAppConfig(): Flow<Result<ConfigAppWithLessons>> = flow {
        try {
            val configWithLessons = configDao.getConfigWithLessonsByLanguage(
                language = userPrefs.language,
                idEs = userPrefs.idEs
            )

            // A cache hit never touches the network, so stored data stays as it is until
            // forceRefreshConfig runs.
            if (configWithLessons != null) {
                Timber.d("✅ Using cached config for language: ${userPrefs.language}")
                emit(Result.success(configWithLessons))
                return@flow
            }

            Timber.d("🔄 No cached config found - checking network connectivity")
            // Connectivity is checked only on a cache miss, so offline users with stored data
            // still succeed.
            if (!networkValidator.hasInternetConnection()) {
                Timber.w("❌ No cached config and no internet connection")
                emit(Result.failure(NoInternetException("Internet connection required for initial configuration")))
                return@flow
            }

            Timber.d("🌐 Fetching config from server")
            val remoteResult = fetchAndStoreRemoteConfig()
            emit(remoteResult)

        } catch (e: Exception) {
            // A collector that stops early (first()) aborts the emit above; that must pass through.
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            Timber.e(e, "❌ Error in getAppConfig")
            emit(Result.failure(e))
        }
    }

    /**
     * Unlike getAppConfig, this never reads the cache and checks connectivity before doing any
     * work.
     */
    fun forceRefreshConfig(): Flow<Result<ConfigAppWithLessons>> = flow {
        try {
            Timber.d("🔄 Force refreshing config for language: ${userPrefs.language}")
            if (!networkValidator.hasInternetConnection()) {
                Timber.w("❌ Cannot force refresh - no internet connection")
                emit(Result.failure(NoInternetException("Internet connection required to refresh configuration")))
                return@flow
            }

            val result = fetchAndStoreRemoteConfig()
            emit(result)
        } catch (e: Exception) {
            // Rethrown for the same reason as in getAppConfig.
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            Timber.e(e, "❌ Error in forceRefreshConfig")
            emit(Result.failure(e))
        }
    }

    private suspend fun fetchAndStoreRemoteConfig(): Result<ConfigAppWithLessons> {
        return try {
            // first() takes only the first emission of fetchConfig. If the source completes
            // without emitting, first() throws NoSuchElementException, and the catch below turns
            // it into a failure. idEs is saved to preferences before storage begins, so the
            // read-back uses the server's id.
            getConfigDataSource.fetchConfig()
                .map { apiResult ->
                    apiResult.fold(
                        onSuccess = { apiConfig ->
                            userPrefs.idEs = apiConfig.idEs
                            val processedConfig = processAndStoreConfigResponse(apiConfig)
                            if (processedConfig != null) {
                                Result.success(processedConfig)
                            } else {
                                // The cause of the storage error is only logged, so callers
                                // receive this generic message.
                                Result.failure(Exception("Failed to process and store config"))
                            }
                        },
                        onFailure = { error ->
                            Result.failure(error)
                        }
                    )
                }
                .first()

        } catch (e: Exception) {
            Timber.e(e, "❌ Exception in fetchAndStoreRemoteConfig")
            Result.failure(e)
        }
    }

    /**
     * Returns null on any exception or when the read-back finds no row, and the caller maps both
     * cases to failure.
     */
    private suspend fun processAndStoreConfigResponse(
        apiEntity: ConfigAppDomain
    ): ConfigAppWithLessons? {
        return try {
            val configEntity = apiEntity.toEntity()
            configDao.insertConfig(configEntity)

            // Lesson type 1 = adult lessons, 2 = EGW lessons
            val lessons = listOf(
                1 to apiEntity.adultLessons,
                2 to apiEntity.egwLessons
            ).flatMap { (lessonType, lessonList) ->
                lessonList
                    .sortedBy { it.lessonNumber }
                    .map { remote ->
                        remote.toEntityDto().copy(
                            configId = apiEntity.idEs,
                            title = remote.title.fromHtml().toString(),
                            lessonType = lessonType
                        )
                    }
            }

            // Both lists go into one call. For example, 3 adult and 2 EGW lessons give 5 rows: the
            // adult lessons first, then the EGW ones, each group sorted by lessonNumber.
            configDao.insertLessons(lessons)

            Timber.d("Inserted ${lessons.size} lessons to database")

            // This uses the same query as the cache path, so the result has the same shape as a
            // cached hit.
            configDao.getConfigWithLessonsByLanguage(
                language = userPrefs.language,
                idEs = userPrefs.idEs
            )

        } catch (e: Exception) {
            Timber.e(e, "Error processing config response")
            null
        }
    }
}
