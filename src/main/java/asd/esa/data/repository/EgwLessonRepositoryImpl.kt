/*
 * Serves EGW lesson data from a local DAO and refreshes it from a remote API when the config DAO
 * holds a remote version newer than the local one. getEgwLessonWithVersionCheck is the main entry:
 * it compares the two versions, returns the cached lesson when it is current or the device is
 * offline, and otherwise collects the flow from fetchEgwLessonFromApi. That flow guards each
 * lesson and idEs pair with a mutex-protected set, so a second caller does not start its own API
 * request while one is marked in progress. Fetched data is mapped to entities, written through
 * insertEgwLessonData, then read back from the DAO. Most other methods pass straight through to
 * the DAOs.
 */
package asd.esa.data.repository

import asd.esa.data.local.dao.ConfigDao
import asd.esa.data.local.dao.EgwLessonDao
import asd.esa.data.local.entity.EgwLessonDayEntity
import asd.esa.data.local.entity.EgwLessonEntity
import asd.esa.data.local.entity.EgwLessonVerseEntity
import asd.esa.data.local.entity.EgwLessonWithDays
import asd.esa.data.remote.api.LessonApi
import asd.esa.data.remote.mapper.toEgwEntities
import asd.esa.domain.repository.IEgwLessonRepository
import asd.esa.presentation.util.network.NetworkValidationResult
import asd.esa.presentation.util.network.NetworkValidator
import asd.esa.presentation.util.network.NoInternetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The in-flight set below belongs to each instance, so fetch deduplication only spans callers that
 * share this one singleton instance.
 */
@Singleton
class EgwLessonRepositoryImpl @Inject constructor(
    private val egwLessonDao: EgwLessonDao,
    private val configDao: ConfigDao,
    private val lessonApi: LessonApi,
    private val networkValidator: NetworkValidator
) : IEgwLessonRepository {

    private val fetchMutex = Mutex()
    /**
     * Holds keys of fetches in progress, in the form built in fetchEgwLessonFromApi; it is a plain
     * mutable set, so it is read and changed only inside fetchMutex.withLock.
     */
    private val currentlyFetching = mutableSetOf<String>()

    override suspend fun insertEgwLesson(lesson: EgwLessonEntity) {
        egwLessonDao.insertStudyLesson(lesson)
    }

    override suspend fun insertEgwLessonDays(days: List<EgwLessonDayEntity>) {
        egwLessonDao.insertStudyItems(days)
    }

    override suspend fun insertEgwLessonVerses(verses: List<EgwLessonVerseEntity>) {
        egwLessonDao.insertStudyVerses(verses)
    }

    override suspend fun updateEgwLessonDay(day: EgwLessonDayEntity) {
        egwLessonDao.updateStudyDay(day)
    }

    override suspend fun updateEgwLessonVerse(verse: EgwLessonVerseEntity) {
        egwLessonDao.updateStudyVerse(verse)
    }

    override suspend fun getEgwLessonByNumber(lessonNumber: Int, idEs: Long): EgwLessonWithDays? {
        return egwLessonDao.getStudyLessonWithItemsByNumber(lessonNumber, idEs)
    }

    override suspend fun getEgwLessonsByIdEs(idEs: Long, language: String): List<EgwLessonEntity> {
        return egwLessonDao.getStudyLessonsByIdEs(idEs, language)
    }

    override suspend fun getEgwLessonsByLanguageAndQuarter(language: String, quarter: String): List<EgwLessonEntity> {
        return egwLessonDao.getStudyLessonsByLanguageAndQuarter(language, quarter)
    }

    override suspend fun isEgwLessonCached(lessonNumber: Int, idEs: Long): Boolean {
        return egwLessonDao.isLessonCached(lessonNumber, idEs)
    }

    override suspend fun getEgwLessonVersionCode(lessonNumber: Int, idEs: Long): Long? {
        return egwLessonDao.getLessonVersionCode(lessonNumber, idEs)
    }

    /**
     * Any error is logged and turned into null, which getEgwLessonWithVersionCheck treats as "no
     * remote version known" and so accepts a cached lesson. The config DAO takes the lesson number
     * as a string.
     */
    private suspend fun getRemoteVersionCode(lessonNumber: Int, idEs: Long): Long? {
        return try {
            configDao.getEgwLessonRemoteVersion(idEs, lessonNumber.toString())
        } catch (e: Exception) {
            Timber.e(e, "Error getting remote EGW version for lesson $lessonNumber")
            null
        }
    }

    override suspend fun fetchEgwLessonFromApi(lessonNumber: Int, idEs: Long): Flow<Result<EgwLessonWithDays?>> = flow {
        // For lesson 3 and idEs 42 the key is "egw_3_42".
        val key = "egw_${lessonNumber}_${idEs}"

        try {
            // The check and the add happen under one lock, so two concurrent callers cannot both
            // find the key absent and both fetch.
            val shouldFetch = fetchMutex.withLock {
                if (currentlyFetching.contains(key)) {
                    false
                } else {
                    currentlyFetching.add(key)
                    true
                }
            }

            // A caller that finds the key taken does not wait for the running fetch; it emits
            // whatever is cached now, or a failure if nothing is.
            if (!shouldFetch) {
                val cachedData = getEgwLessonByNumber(lessonNumber, idEs)
                if (cachedData != null) {
                    Timber.v("📚 Returning cached EGW lesson $lessonNumber (fetch in progress)")
                    emit(Result.success(cachedData))
                } else {
                    Timber.v("📚 EGW Lesson $lessonNumber fetch in progress - no cache available")
                    emit(Result.failure(Exception("EGW Lesson $lessonNumber already being fetched")))
                }
                return@flow
            }

            val networkValidation = networkValidator.validateRequest("EGW Lesson $lessonNumber API")

            when (networkValidation) {
                is NetworkValidationResult.Success -> {
                    try {
                        Timber.d("🌐 Fetching EGW lesson from API: lessonNumber=$lessonNumber, idEs=$idEs")
                        val response = lessonApi.fetchApiEgwLessonById(idEs, lessonNumber)

                        // Both the HTTP status and the body's own success flag must hold;
                        // otherwise the flow emits a failure carrying the response message.
                        if (response.isSuccessful && response.body()?.success == true) {
                            val apiLessons = response.body()?.data

                            if (!apiLessons.isNullOrEmpty()) {
                                // Only the first lesson in the returned list is mapped and stored;
                                // any further entries are ignored.
                                val apiLesson = apiLessons.first()
                                val (egwLesson, egwDays, egwVerses) = apiLesson.toEgwEntities()

                                insertEgwLessonData(egwLesson, egwDays, egwVerses)

                                // The lesson is read back from the DAO instead of emitting the
                                // mapped entities, so the result has the same shape as a cached
                                // read.
                                val freshData = getEgwLessonByNumber(lessonNumber, idEs)
                                emit(Result.success(freshData))
                            } else {
                                Timber.w("⚠️ No EGW lesson data found for $lessonNumber")
                                emit(Result.failure(Exception("No EGW lesson data found")))
                            }
                        } else {
                            Timber.e("❌ API call failed for EGW lesson $lessonNumber: ${response.message()}")
                            emit(Result.failure(Exception("API call failed: ${response.message()}")))
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "❌ Exception fetching EGW lesson $lessonNumber")
                        emit(Result.failure(e))
                    }
                }

                NetworkValidationResult.NoConnection -> {
                    Timber.w("❌ Cannot fetch EGW lesson $lessonNumber - No internet connection")
                    emit(Result.failure(NoInternetException()))
                }

                NetworkValidationResult.WifiRequired -> {
                    Timber.w("❌ Cannot fetch EGW lesson $lessonNumber - WiFi required")
                    emit(Result.failure(Exception("WiFi connection required")))
                }
            }

        } catch (e: CancellationException) {
            Timber.w("⚠️ EGW lesson $lessonNumber fetch was cancelled")
            throw e
        } finally {
            // Runs on every exit path, including failures, so a later call for the same key can
            // fetch again.
            fetchMutex.withLock {
                currentlyFetching.remove(key)
            }
        }
    }

    /**
     * Decides between cache and network in a fixed order: current cache, then offline fallback,
     * then an API fetch whose failure still falls back to the cache.
     */
    override suspend fun getEgwLessonWithVersionCheck(
        lessonNumber: Int,
        idEs: Long
    ): Result<EgwLessonWithDays?> {
        return try {
            val localVersion = egwLessonDao.getLocalVersionCode(lessonNumber, idEs)
            val remoteVersion = getRemoteVersionCode(lessonNumber, idEs)
            val isCached = isEgwLessonCached(lessonNumber, idEs)

            // With a cache present, local 5 and remote 5 returns the cache, and a null remote does
            // too; remote 6 with local 5, or remote 3 with no local version, goes on to fetch.
            if (isCached && (remoteVersion == null || (localVersion != null && remoteVersion <= localVersion))) {
                return Result.success(getEgwLessonByNumber(lessonNumber, idEs))
            }

            // Offline is not reported as a failure: the caller gets the cached lesson, or a
            // success holding null when nothing is cached.
            if (!networkValidator.hasInternetConnection()) {
                return Result.success(if (isCached) getEgwLessonByNumber(lessonNumber, idEs) else null)
            }

            var fetchResult: Result<EgwLessonWithDays?>? = null

            try {
                // Each result the flow emits overwrites fetchResult, so the last one wins; an API
                // error with a cache present becomes a success with the cached lesson.
                fetchEgwLessonFromApi(lessonNumber, idEs).collect { result ->
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        fetchResult = if (isCached) {
                            Timber.w("⚠️ API failed but using cached EGW lesson $lessonNumber")
                            Result.success(getEgwLessonByNumber(lessonNumber, idEs))
                        } else {
                            Result.failure(error)
                        }
                    } else {
                        val lessonData = result.getOrNull()
                        // The local version is raised only after a successful fetch, so a failed
                        // fetch leaves it behind and the next call tries again.
                        if (remoteVersion != null) {
                            egwLessonDao.updateLocalVersionCode(lessonNumber, idEs, remoteVersion)
                        }
                        fetchResult = Result.success(lessonData)
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation of the fetch is passed on to the caller.
                Timber.d("⚠️ EGW lesson $lessonNumber fetch was cancelled")
                throw e
            }

            // Covers a flow that completed without emitting anything.
            fetchResult ?: Result.failure(Exception("No result obtained"))

        } catch (e: CancellationException) {
            Timber.d("⚠️ EGW version check for lesson $lessonNumber was cancelled")
            // Cancellation is passed on to the caller.
            throw e
        } catch (e: Exception) {
            // Any other error, such as from the version lookups, is returned as a failure instead
            // of being thrown.
            Timber.e(e, "❌ Error in EGW version check for lesson $lessonNumber")
            Result.failure(e)
        }
    }

    override suspend fun insertEgwLessonData(
        lesson: EgwLessonEntity,
        days: List<EgwLessonDayEntity>,
        verses: List<EgwLessonVerseEntity>
    ) {
        // Lesson, days and verses are handed to the DAO in a single call.
        egwLessonDao.insertEgwLessonData(lesson, days, verses)
    }

    override suspend fun getAvailableEgwLessonNumbers(idEs: Long): List<Int> {
        return try {
            // On error this returns an empty list, so callers cannot tell a failed lookup from a
            // source with no lesson numbers.
            configDao.getEgwLessonNumbersAsInt(idEs)
        } catch (e: Exception) {
            Timber.e(e, "Error getting available EGW lesson numbers")
            emptyList()
        }
    }
}
