package asd.esa.data.repository

import asd.esa.data.local.dao.LessonDao
import asd.esa.data.local.entity.ConfigAppWithLessons
import asd.esa.data.local.entity.LessonEntity
import asd.esa.data.remote.dto.LessonDetailDto
import asd.esa.domain.model.ConfigAppDomain
import asd.esa.presentation.util.network.NoInternetException
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

class LessonRepositoryImpl @Inject constructor(
    private val apiService: GetDataApiService,
    private val lessonDao: LessonDao,
    private val configAppDao: ConfigAppDao,
    private val configAppMapper: ConfigAppMapper,
    private val networkMonitor: NetworkMonitor,
    private val downloadManager: DownloadManager,
    private val batchManager: BatchManager,
    private val userPrefs: UserPrefs,
    private val gapiCacheRepository: GapiCacheRepository
) : LessonRepository {

    /**
     * Downloads lessons concurrently in chunks of 5.
     * Lessons within a chunk are downloaded one after another.
     */
    private suspend fun downloadLessonsOnce(lessonNumbers: List<Int>) = coroutineScope {
        // Each chunk runs in its own coroutine, and coroutineScope returns only after all of them
        // finish. For example, 12 numbers give chunks of 5, 5 and 2, so three coroutines run in
        // parallel. An empty list launches nothing.
        lessonNumbers.chunked(5).forEach { chunk ->
            launch {
                chunk.forEach { number ->
                    try {
                        // Any exception from this lesson is caught below and logged, so the loop
                        // moves on to the next number and the other chunks in the scope keep
                        // running.
                        fetchLessonById(number).collect { result ->
                            result.fold(
                                { entity ->
                                    Timber.i("[ok] Lesson $number downloaded")
                                },
                                { e ->
                                    if (e !is NoInternetException) {
                                        // A missing connection is expected here, so it is not
                                        // logged as an error.
                                        Timber.e(e, "[error] Failed to download lesson $number")
                                    }
                                }
                            )
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "[error] Exception downloading lesson $number")
                    }
                }
            }
        }
    }

    /**
     * Helper class for collecting lesson update API response.
     */
    private inner class LessonUpdateCollector(
        private val lessonNumber: Int,
        private val newVersionCode: Int
    ) : FlowCollector<Result<LessonEntity>> {
        /**
         * Stays null if the flow emits nothing. With several emissions, the last one wins.
         */
        var result: Result<LessonDetailDto>? = null

        /**
         * The version code is stored before the cache read so that the returned lesson already
         * carries newVersionCode.
         */
        override suspend fun emit(fetchResult: Result<LessonEntity>) {
            // Handle both success and failure cases
            fetchResult.fold(
                onSuccess = { entity ->
                    // Successful response: store the new version code as the local one
                    lessonDao.updateLocalVersionCode(
                        lessonNumber,
                        userPrefs.getLanguage(),
                        newVersionCode,
                        userPrefs.getIdEs()
                    )

                    // Get the fresh lesson data from cache (now with updated localVersionCode)
                    val lessonDto = getLessonFromCache(lessonNumber)
                    result = if (lessonDto != null) {
                        Result.success(lessonDto)
                    } else {
                        // The local version code has already been updated at this point, even
                        // though a failure is reported.
                        Result.failure(Exception("Failed to get updated lesson"))
                    }
                },
                onFailure = { exception ->
                    // API failed: the local version code is left unchanged
                    result = Result.failure(exception)
                }
            )
        }
    }

    /**
     * Helper class for collecting ConfigAppWithLessons Result objects.
     */
    private class ConfigResultCollector : FlowCollector<Result<ConfigAppWithLessons>> {
        /**
         * Holds only the last emitted value, and is null if nothing was emitted.
         */
        var configResult: Result<ConfigAppWithLessons>? = null

        override suspend fun emit(value: Result<ConfigAppWithLessons>) {
            configResult = value
        }
    }

    /**
     * Helper class for collecting ConfigAppDomain Result objects.
     */
    private inner class ConfigAppDomainCollector(
        private val collector: FlowCollector<Result<ConfigAppWithLessons>>
    ) : FlowCollector<Result<ConfigAppDomain>> {
        override suspend fun emit(value: Result<ConfigAppDomain>) {
            value.fold(
                onSuccess = { configAppDomain ->
                    // Process config response: store meta and lesson metadata
                    val result = processAndStoreConfigResponse(configAppDomain)
                    if (result != null) {
                        // A null from processing becomes a failure, so the wrapped collector
                        // always receives a Result.
                        collector.emit(Result.success(result))
                    } else {
                        Timber.e("[error] processAndStoreConfigResponse returned null")
                        collector.emit(Result.failure(Exception("Failed to process config response")))
                    }
                },
                onFailure = { e ->
                    Timber.e(e, "[error] Config API call failed")
                    collector.emit(Result.failure(e))
                }
            )
        }
    }

}
