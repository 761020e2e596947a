/*
 * Keeps lesson and config data for the current language and idEs (read from userPrefs) in the
 * local database, and refreshes it from the remote data sources when connectivity allows.
 * getLessonsWithValidation is the main entry point: it reads cached config, checks it with
 * validateLocalData, then either returns the cache, refetches only the lessons whose version codes
 * differ (updateSpecificLessons), or refetches everything (fetchConfigAndLessons, then
 * fetchConfigApp, then downloadLessonsOnce). Per-lesson reads go through
 * getLessonByIdWithVersionCheck, which compares the config's versionCode with the stored
 * localVersionCode and calls fetchAndUpdateLesson when needed. Each remote lesson download ends in
 * fetchLessonById, whose results are wrapped in Result instead of thrown.
 */
package asd.esa.data.repository

import asd.esa.data.local.dao.ConfigDao
import asd.esa.data.local.dao.LessonDao
import asd.esa.data.local.entity.ConfigAppWithLessons
import asd.esa.data.local.entity.ConfigLessonEntity
import asd.esa.data.local.entity.LessonDayEntity
import asd.esa.data.local.entity.LessonEntity
import asd.esa.data.local.entity.LessonWithDays
import asd.esa.data.local.entity.VerseEntity
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.remote.datasource.GetConfigDataSource
import asd.esa.data.remote.datasource.LessonByIdDataSource
import asd.esa.data.remote.dto.LessonDetailDto
import asd.esa.data.remote.dto.LessonListHomeDto
import asd.esa.data.remote.mapper.lessonListHomeMapper
import asd.esa.data.remote.mapper.toEntity
import asd.esa.data.remote.mapper.toEntityDto
import asd.esa.data.remote.mapper.toLessonDetailDao
import asd.esa.domain.model.ConfigAppDomain
import asd.esa.domain.repository.ILessonRepository
import asd.esa.presentation.util.extension.fromHtml
import asd.esa.presentation.util.network.NetworkValidationResult
import asd.esa.presentation.util.network.NetworkValidator
import asd.esa.presentation.util.network.NoInternetException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LessonRepositoryImpl @Inject constructor(
    private val userPrefs: IUserPrefs,
    internal val lessonDao: LessonDao,
    private val configDao: ConfigDao,
    private val getConfigDataSource: GetConfigDataSource,
    private val lessonDataSource: LessonByIdDataSource,
    private val networkValidator: NetworkValidator
) : ILessonRepository {

    /**
     * Guards only the check-and-set of isCurrentlyFetching in getLessonsWithValidation, not the
     * whole fetch, so the lock is held briefly and a second caller is not kept waiting while the
     * network work runs.
     */
    private val fetchMutex = Mutex()
    /**
     * True while one getLessonsWithValidation collection is past its guard; it is cleared in that
     * method's finally block, so early returns, exceptions and cancellation all reset it.
     */
    private var isCurrentlyFetching = false
    override suspend fun insertLesson(lesson: LessonEntity) = lessonDao.insertLesson(lesson)

    /**
     * idEs and language are read from userPrefs on every call, so results follow whatever
     * processAndStoreConfigResponse last stored in userPrefs.idEs.
     */
    override suspend fun getLessonsByIdEs(): List<LessonWithDays> = lessonDao.getLessonsByIdEs(userPrefs.idEs,userPrefs.language)

    override suspend fun insertLessonDays(lessonDays: List<LessonDayEntity>) = lessonDao.insertLessonDays(lessonDays)

    override suspend fun insertVerses(verses: List<VerseEntity>) = lessonDao.insertVerses(verses)


    override suspend fun getConfigDao(): ConfigAppWithLessons? {
        return configDao.getConfigWithLessonsByLanguage(userPrefs.language, userPrefs.idEs)
    }

    override suspend fun getAllLessonsByLanguage(): List<LessonWithDays> {
        return lessonDao.getAllLessonsByLanguage(userPrefs.language)
    }

    /**
     * Any failure, including a lessonNumber that is not numeric (toInt throws), is caught and
     * turned into an empty LessonDetailDto, so callers cannot tell "not found" apart from "error"
     * by the return value alone.
     */
    override suspend fun getLessonByNumber(lessonNumber: String, lessonIdEs: Int): LessonDetailDto {
        try {
            val lessonDetailRelation = lessonDao.getLessonDetailByNumber(lessonNumber.toInt(), lessonIdEs.toLong(), userPrefs.language)

            return when (lessonDetailRelation) {
                null -> {
                    Timber.w("No lesson found in database")
                    LessonDetailDto()
                }
                else -> {
                    // Days with empty lessonText are only logged; they are still included in the
                    // returned detail.
                    lessonDetailRelation.lessonDays.forEach {
                        if (it.lessonText.isEmpty()) {
                            Timber.w("    Empty lessonText for day: ${it.dayTitle}")
                        }
                    }
                   lessonDetailRelation.toLessonDetailDao()
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error in getLessonByNumber")
            return LessonDetailDto()
        }
    }

    override suspend fun updateLessonDay(lessonDay: LessonDayEntity) {
        lessonDao.updateLessonDay(lessonDay)
    }

    override suspend fun updateVerse(verse: VerseEntity) {
        lessonDao.updateVerse(verse)
    }

    /**
     * Returns an empty LessonListHomeDto when no config row exists for the current language and
     * idEs; the rest of this class treats an empty lessonList as "nothing cached".
     */
    override suspend fun getConfigAdultLessonList(): LessonListHomeDto {
        val configWithLessons = configDao.getConfigWithLessonsByLanguage(
            userPrefs.language, userPrefs.idEs
        )
        return if (configWithLessons != null) {
            lessonListHomeMapper(configWithLessons)
        } else {
            LessonListHomeDto()
        }
    }

    /**
     * Uses the idEs argument as given rather than the one in userPrefs.
     */
    override suspend fun getAvailableLessonNumbers(idEs: Long): List<Long> {
        return configDao.getAdultLessonNumbersAsInt(idEs)
    }

    override suspend fun insertLessonData(
        lesson: LessonEntity, lessonDays: List<LessonDayEntity>, verses: List<VerseEntity>
    ) {
        // Inserts run in this order: lesson, then days, then verses. If a later insert fails,
        // earlier inserts are not undone here, and the failure is rethrown with the message "Save
        // data error" and the original as its cause.
        try {
            lessonDao.insertLesson(lesson)
            lessonDao.insertLessonDays(lessonDays)
            lessonDao.insertVerses(verses)
        } catch (saveException: Exception) {
            throw Exception("Save data error", saveException)
        }
    }

    override suspend fun getLessonsByLanguageAndQuarter(language: String, quarter: String): List<LessonWithDays> {
        return lessonDao.getLessonsByLanguageAndQuarter(language, quarter,userPrefs.idEs)
    }

   /**
    * Emits Result values rather than throwing. Only the Success branch reaches the network;
    * NoConnection and WifiRequired each emit a single failure without calling lessonDataSource.
    */
   override fun fetchLessonById(lessonNumber: Int): Flow<Result<LessonEntity>> = flow {
        val validationResult = networkValidator.validateRequest("Adult Lesson $lessonNumber API")

        when (validationResult) {
            is asd.esa.presentation.util.network.NetworkValidationResult.Success -> {
                try {
                    // The data source's results are collected by FetchLessonByIdCollector, which
                    // gets this repository and this flow's collector, so whatever it emits goes
                    // straight to the caller of fetchLessonById.
                    lessonDataSource.fetch(lessonNumber).collect(FetchLessonByIdCollector(this@LessonRepositoryImpl, this))
                } catch (e: Exception) {
                    // Cancellation is rethrown so that a cancelled coroutine stops, instead of
                    // being reported as an ordinary failed Result.
                    if (e is kotlin.coroutines.cancellation.CancellationException) throw e
                    Timber.e(e, "Exception in fetchLessonById")
                    emit(Result.failure(e))
                }
            }

            asd.esa.presentation.util.network.NetworkValidationResult.NoConnection -> {
                Timber.w("Cannot fetch lesson $lessonNumber - No internet connection")
                emit(
                    Result.failure(
                        NoInternetException(
                            "No cached data available and no internet connection. Please connect to internet to download lessons."
                        )
                    )
                )
            }

            asd.esa.presentation.util.network.NetworkValidationResult.WifiRequired -> {
                Timber.w("Cannot fetch lesson $lessonNumber - WiFi required")
                emit(Result.failure(Exception("WiFi connection required")))
            }
        }
    }

    /**
     * Writes the config row and its lesson rows, switches userPrefs.idEs to the new config, then
     * reads the combined relation back from the database. Returns null on any exception or when
     * the read-back finds nothing; callers treat null as a failed config fetch.
     */
    private suspend fun processAndStoreConfigResponse(apiEntity: ConfigAppDomain): ConfigAppWithLessons? {
        return try {
            val configEntity = apiEntity.toEntity()
            configDao.insertConfig(configEntity)

            val lessonEntities: MutableList<ConfigLessonEntity> = mutableListOf()
            // Adult lessons get lessonType 1 and egw lessons get lessonType 2. Both lists go into
            // one table keyed to configId = apiEntity.idEs, and each title is converted from HTML
            // to plain text first.
            listOf(
                1 to apiEntity.adultLessons,
                2 to apiEntity.egwLessons,
            ).forEach { (value, domain) ->
                domain.sortedBy { it.lessonNumber }.forEach {
                    lessonEntities.add(
                        it.toEntityDto().copy(
                            configId = apiEntity.idEs,
                            title = it.title.fromHtml().toString(),
                            lessonType = value
                        )
                    )
                }
            }
            configDao.insertLessons(lessonEntities)
            // Set only after both inserts succeed. Every later query that uses userPrefs.idEs
            // (getConfigAdultLessonList, validateLocalData and others) then reads this new config.
            userPrefs.idEs = apiEntity.idEs

            // ✅ Verificar lo que se guardó
            val configWithLessons = configDao.getConfigWithLessonsByLanguage(userPrefs.language, apiEntity.idEs)
            if (configWithLessons == null) {
                Timber.e("[error] getConfigWithLessonsByLanguage returned null - language=${userPrefs.language}, idEs=${apiEntity.idEs}")
            } else {
                Timber.d("[ok] Successfully retrieved config with ${configWithLessons.adultLessons.size} adult lessons")
            }

            configWithLessons
        } catch (e: Exception) {
            Timber.e(e, "[error] Exception in processAndStoreConfigResponse")
            null
        }
    }
    // ✅ EVITA LLAMADAS SIMULTÁNEAS
    override suspend fun getLessonsWithValidation(): Flow<Result<LessonListHomeDto>> = flow {
        // ✅ EVITAR LLAMADAS SIMULTÁNEAS
        fetchMutex.withLock {
            // A concurrent collection does not wait for the running one. It emits the current
            // cache if it is non-empty and otherwise a failure, then returns; the finally block
            // below is not reached in this path because the try has not started yet.
            if (isCurrentlyFetching) {
                Timber.w("[warn] getLessonsWithValidation already running - returning cached data")
                val cachedData = getConfigAdultLessonList()
                if (cachedData.lessonList.isNotEmpty()) {
                    emit(Result.success(cachedData))
                } else {
                    emit(Result.failure(Exception("Another fetch is in progress")))
                }
                return@flow
            }
            isCurrentlyFetching = true
        }

        try {
            // Whether lessonList is empty decides between the first-download path and the
            // validate-the-cache path.
            val localConfig = getConfigAdultLessonList()

            // ✅ CASO 1: No hay nada en cache - VERIFICAR CONEXIÓN ANTES DE HACER REQUEST
            if (localConfig.lessonList.isEmpty()) {
                // With no cache and no connection, the flow emits a single NoInternetException
                // failure. The return still runs the finally block, so the flag is reset.
                val hasConnection = networkValidator.forceConnectionCheck()
                if (!hasConnection) {
                    Timber.w("[error] No internet connection - cannot fetch initial config")
                    emit(
                        Result.failure(
                            NoInternetException(
                                "No cached data available and no internet connection. Please connect to internet to download lessons."
                            )
                        )
                    )
                    return@flow
                }

                // fetchConfigAndLessons stores config and lessons, then returns the list re-read
                // from the database; a null or empty list counts as failure here.
                val remoteConfig = fetchConfigAndLessons()

                if (remoteConfig != null && remoteConfig.lessonList.isNotEmpty()) {
                    emit(Result.success(remoteConfig))
                } else {
                    Timber.e("[error] Failed to fetch config from server")
                    emit(Result.failure(Exception("Failed to fetch config from server")))
                }
                return@flow
            }

            // ✅ CASO 2: Hay cache - Validar y actualizar
            val validationResult = validateLocalData(localConfig)
            when (validationResult) {
                is ValidationResult.Valid -> {
                    emit(Result.success(localConfig))
                }

                is ValidationResult.NeedsUpdate -> {
                    val hasConnection = networkValidator.forceConnectionCheck()
                    if (hasConnection) {
                        // Only the lessons with mismatched version codes are fetched. Individual
                        // failures are logged inside updateSpecificLessons, and the list is
                        // re-read afterwards, so whatever was successfully stored is what gets
                        // emitted.
                        updateSpecificLessons(localConfig, validationResult.lessonNumbers)
                        val refreshedConfig = getConfigAdultLessonList()
                        emit(Result.success(refreshedConfig))
                    } else {
                        Timber.w("[warn] Using cached data - no internet for updates")
                        emit(Result.success(localConfig))
                    }
                }

                is ValidationResult.NeedsFullRefresh -> {
                    val hasConnection = networkValidator.forceConnectionCheck()
                    if (hasConnection) {
                        // A full refresh replaces config and lessons. Unlike the first-download
                        // path, an empty but non-null list is emitted as success here.
                        val remoteConfig = fetchConfigAndLessons()

                        if (remoteConfig != null) {
                            emit(Result.success(remoteConfig))
                        } else {
                            emit(Result.failure(Exception("Failed to refresh data")))
                        }
                    } else {
                        Timber.w("[warn] Using cached data - no internet for refresh")
                        emit(Result.success(localConfig))
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "[error] Error in getLessonsWithValidation")
            try {
                // After an unexpected error, non-empty cached data still counts as success. The
                // original exception is what gets reported, even if the fallback read itself
                // throws.
                val fallbackConfig = getConfigAdultLessonList()
                if (fallbackConfig.lessonList.isNotEmpty()) {
                    Timber.w("[warn] Using fallback cached data")
                    emit(Result.success(fallbackConfig))
                } else {
                    emit(Result.failure(e))
                }
            } catch (fallbackException: Exception) {
                emit(Result.failure(e))
            }
        } finally {
            // Runs however the try block ends, so a failed or cancelled collection never leaves
            // isCurrentlyFetching stuck at true.
            fetchMutex.withLock {
                isCurrentlyFetching = false
            }
        }
    }

    /**
     * Returns null for every failure (no result, failed result, non-numeric lesson number, any
     * exception), so callers only ever check for null or an empty list.
     */
    private suspend fun fetchConfigAndLessons(): LessonListHomeDto? {
        return try {
            var configResult: Result<ConfigAppWithLessons>? = null

            // Collects the whole config flow and keeps only the last emitted Result.
            fetchConfigApp().collect { result ->
                configResult = result
            }

            if (configResult == null) {
                return null
            }

            // The return inside getOrElse leaves fetchConfigAndLessons itself, because getOrElse
            // is inline.
            val config = configResult!!.getOrElse { error ->
                Timber.e(error, "[error] Failed to fetch config")
                return null
            }

            if (config == null) {
                Timber.e("[error] Config was null after successful fetch")
                return null
            }
            // toInt throws on a non-numeric lessonNumber; the outer catch turns that into null
            // before any lesson download starts. For example, lesson numbers "10","2","1" become
            // [1, 2, 10].
            val lessonNumbers = config.adultLessons.map { it.lessonNumber.toInt() }.sorted()
            if (lessonNumbers.isNotEmpty()) {
                downloadLessonsOnce(lessonNumbers)
            }
            // The list is read from the database rather than built from config, so it reflects
            // what was actually stored, including lessons whose download failed.
            val finalConfig = getConfigAdultLessonList()
            finalConfig

        } catch (e: Exception) {
            Timber.e(e, "[error] Exception in fetchConfigAndLessons")
            null
        }
    }

    /**
     * Emits one failure and stops without a connection. Otherwise it emits one Result for each
     * result the config data source produces, storing each successful config through
     * processAndStoreConfigResponse before emitting it.
     */
    override suspend fun fetchConfigApp(): Flow<Result<ConfigAppWithLessons>> = flow {
        val hasConnection = networkValidator.forceConnectionCheck()
        if (!hasConnection) {
            Timber.w("[error] Cannot fetch config - No internet connection")
            emit(Result.failure(NoInternetException("Internet connection required to fetch app configuration")))
            return@flow
        }

        networkValidator.getConnectionType()

        try {
            // fold is inline, so the suspending processAndStoreConfigResponse and emit calls run
            // in this flow's own coroutine, as Flow requires.
            getConfigDataSource.fetchConfig().collect { result ->
                result.fold(
                    onSuccess = { configDomain ->
                        val configWithLessons = processAndStoreConfigResponse(configDomain)
                        if (configWithLessons != null) {
                            emit(Result.success(configWithLessons))
                        } else {
                            emit(Result.failure(Exception("Failed to retrieve combined config")))
                        }
                    },
                    onFailure = { error ->
                        Timber.e(error, "[error] Config fetch failed")
                        emit(Result.failure(error))
                    })
            }
        } catch (e: Exception) {
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            Timber.e(e, "[error] Exception during config fetch")
            emit(Result.failure(e))
        }
    }

    /**
     * Downloads every listed lesson concurrently and returns once all have finished. Failures are
     * only logged, so the caller learns the outcome only by reading the database afterwards.
     */
    private suspend fun downloadLessonsOnce(lessonNumbers: List<Int>) {
        val hasConnection = networkValidator.hasInternetConnection()
        if (!hasConnection) {
            Timber.w("[warn] No internet - skipping lessons download")
            return
        }

        // supervisorScope keeps one child's failure from cancelling its siblings. Each async body
        // also catches its own exceptions, so await does not rethrow them here.
        supervisorScope {
            lessonNumbers.map { number ->
                async {
                    try {
                        var apiSuccess = false
                        // apiSuccess becomes true if any emitted Result is a success; it only
                        // affects logging.
                        fetchLessonById(number).collect { result ->
                            when {
                                result.isSuccess -> {
                                    Timber.i("[ok] Lesson $number fetched from API")
                                    apiSuccess = true
                                }
                                result.isFailure -> {
                                    val error = result.exceptionOrNull()
                                    Timber.e(error, "[error] API fetch failed for lesson $number")
                                }
                            }
                        }
                        if (!apiSuccess) {
                            Timber.w("API failed for lesson $number")
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "[error] Exception fetching lesson $number")
                    }
                }
            }.forEach { deferred ->
                deferred.await()
            }
        }
    }

    /**
     * Decides between Valid, NeedsUpdate and NeedsFullRefresh. Both maps come from the database:
     * localLessonsMap holds stored lessons with their localVersionCode, and remoteLessonsMap holds
     * the config's lesson list with its versionCode. Any exception is treated as NeedsFullRefresh.
     */
    private suspend fun validateLocalData(localConfig: LessonListHomeDto): ValidationResult {
        return try {
            // This local value shadows the configDao field for the rest of the method.
            val configDao = getConfigDao()
            val localLessons = getLessonsByIdEs()

            if (configDao == null) return ValidationResult.NeedsFullRefresh
            if (localLessons.isEmpty()) return ValidationResult.NeedsFullRefresh

            // ✅ 2. Validar quarter
            val currentLocalQuarter = configDao.configApp.quarter
            // Only the first stored lesson's quarter is compared with the config quarter. If that
            // quarter is null, it never equals a non-null config quarter, so a full refresh
            // follows.
            val firstLocalLesson = localLessons.first().lesson
            val firstLocalLessonQuarter = firstLocalLesson?.quarter
            if (currentLocalQuarter != firstLocalLessonQuarter) {
                return ValidationResult.NeedsFullRefresh
            }

            // ✅ 3. Validar lessons con versionCode
            val localLessonsMap = localLessons.associate { lessonWithDays ->
                "${lessonWithDays.lesson?.lessonNumber}" to lessonWithDays.lesson?.localVersionCode
            }

            val remoteLessonsMap = localConfig.lessonList.associate { lesson ->
                lesson.lessonNumber to lesson.versionCode
            }


            // A different number of lessons forces a full refresh before any per-lesson
            // comparison. For example, 13 config lessons against 12 stored lessons gives
            // NeedsFullRefresh.
            if (localLessonsMap.size != remoteLessonsMap.size) {
                return ValidationResult.NeedsFullRefresh
            }

            // ✅ 4. Validar lecciones necesarias
            val needsUpdate = remoteLessonsMap.filter { (lessonNumber, needsVersionCode) ->
                val localVersionCode = localLessonsMap[lessonNumber]
                localVersionCode == null || localVersionCode != needsVersionCode
            }

            if (needsUpdate.isNotEmpty()) {
                // Keys that are not numeric are dropped. If every key is dropped, NeedsUpdate
                // carries an empty list and updateSpecificLessons does nothing.
                val lessonNumbers = needsUpdate.keys.mapNotNull { it.toIntOrNull() }
                ValidationResult.NeedsUpdate(lessonNumbers)
            } else {
                ValidationResult.Valid
            }

        } catch (e: Exception) {
            Timber.e(e, "Error validating local data")
            ValidationResult.NeedsFullRefresh
        }
    }

    /**
     * The three outcomes of validateLocalData; NeedsUpdate carries the lesson numbers that
     * getLessonsWithValidation passes to updateSpecificLessons.
     */
    private sealed class ValidationResult {
        object Valid : ValidationResult()
        data class NeedsUpdate(val lessonNumbers: List<Int>) : ValidationResult()
        object NeedsFullRefresh : ValidationResult()
    }

    /**
     * Works like downloadLessonsOnce but only for the given numbers. Successes are silent and
     * failures are logged; localConfig is accepted but not read.
     */
    private suspend fun updateSpecificLessons(
        localConfig: LessonListHomeDto,
        lessonNumbers: List<Int>
    ) {
        val hasConnection = networkValidator.hasInternetConnection()
        if (!hasConnection) {
            Timber.w("Skipping specific lessons update - No internet connection")
            return
        }

        networkValidator.getConnectionType()

        supervisorScope {
            lessonNumbers.map { lessonNumber ->
                async {
                    try {
                        fetchLessonById(lessonNumber).collect { result ->
                            when {
                                result.isSuccess -> {
                                }
                                result.isFailure -> {
                                    Timber.e("[error] Failed to update lesson $lessonNumber")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "[error] Exception updating specific lesson $lessonNumber")
                    }
                }
            }.forEach { deferred ->
                deferred.await()
            }
        }
    }

    /**
     * Compares the config's versionCode (called remote here) with the stored localVersionCode. A
     * missing config value always means "use the cache"; a missing local value means "download";
     * otherwise only a strictly higher config value triggers a download. For example, config 5 and
     * local 4 downloads, config 4 and local 5 uses the cache, and config null with local 3 uses
     * the cache.
     */
    override suspend fun getLessonByIdWithVersionCheck(lessonNumber: Int): Result<LessonDetailDto> {
        return try {
            val idEs = userPrefs.idEs
            val language = userPrefs.language

            // 1. Obtener versionCode remoto (lo que necesitamos)
            val needsVersionCode = getRemoteVersionCode(lessonNumber, language)

            // 2. Obtener versionCode local (lo que tenemos)
            val localVersionCode = lessonDao.getLocalVersionCode(lessonNumber, language, idEs)

            Timber.d("Version check - Remote: $needsVersionCode, Local: $localVersionCode")

            // 3. Decidir si actualizar
            val shouldUpdate = when {
                // Si no hay remoto ni local disponible -> intentar cache local
                needsVersionCode == null && (localVersionCode == null) -> false
                // Si no hay remoto disponible pero sí hay local -> usar local
                needsVersionCode == null && localVersionCode != null -> false
                // Si no hay local -> descargar
                localVersionCode == null -> true
                // Si needsVersionCode es más reciente -> descargar
                (needsVersionCode ?: -1) > localVersionCode -> true
                // En cualquier otro caso -> usar local
                else -> false
            }

            // Offline, a download that is needed falls back to the cached lesson if one exists,
            // and fails with NoInternetException otherwise.
            if (shouldUpdate) {
                // ✅ Verificar conexión inmediatamente
                val hasConnection = networkValidator.hasInternetConnection()
                if (!hasConnection) {
                    // Intentar usar cache local
                    val localLesson = getLessonFromCache(lessonNumber)
                    return if (localLesson != null) {
                        Result.success(localLesson)
                    } else {
                        Result.failure(NoInternetException())
                    }
                }

                // The version 1 fallback only applies when the config value is null; the decision
                // above sends that case to the cache branch, so it is reached there.
                fetchAndUpdateLesson(lessonNumber, needsVersionCode ?: 1)
            } else {
                // Usar cache local
                val localLesson = getLessonFromCache(lessonNumber)
                // If the cache has no lesson (or a lesson with no days), the method downloads it
                // when online even though shouldUpdate was false, storing version 1 if the config
                // gives no version.
                if (localLesson != null) {
                    Result.success(localLesson)
                } else {
                    // Local no disponible, descargar remoto
                    val hasConnection = networkValidator.hasInternetConnection()
                    if (!hasConnection) {
                        Result.failure(NoInternetException())
                    } else {
                        val version = needsVersionCode ?: 1
                        fetchAndUpdateLesson(lessonNumber, version)
                    }
                }
            }

        } catch (e: Exception) {
            Timber.e(e, "Error in version check for lesson $lessonNumber")
            Result.failure(e)
        }
    }

    /**
     * Looks up the lesson's versionCode in the stored config rows, not over the network. A lesson
     * number that is not numeric never matches, so it yields null, as a lookup error does.
     */
    private suspend fun getRemoteVersionCode(lessonNumber: Int, language: String): Int? {
        return try {
            val configWithLessons = configDao.getConfigWithLessonsByLanguage(language, userPrefs.idEs)
            configWithLessons?.adultLessons?.find { it.lessonNumber.toIntOrNull() == lessonNumber }?.versionCode
        } catch (e: Exception) {
            Timber.e(e, "Error getting remote version code")
            null
        }
    }



    /**
     * Stores newVersionCode as the local version (see LessonUpdateCollector), so the next check
     * against the same config value sees no update needed.
     */
    private suspend fun fetchAndUpdateLesson(
        lessonNumber: Int,
        newVersionCode: Int
    ): Result<LessonDetailDto> {
        // The block passed with 3 and 2000L to executeWithRetry never throws, because every
        // exception becomes a failed Result. A flow that emits nothing also becomes a failure.
        return networkValidator.executeWithRetry(3, 2000L) {
            try {
                val collector = LessonUpdateCollector(lessonNumber, newVersionCode)
                fetchLessonById(lessonNumber).collect(collector)

                collector.result ?: Result.failure(Exception("No result obtained"))

            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * Goes through the stored config's adult lessons one at a time and downloads each one that is
     * missing or has a higher config versionCode. It returns how many downloads succeeded, so
     * failed ones are not counted and do not stop the loop. For example, with three lessons
     * needing updates and one failing, the result is success(2).
     */
    override suspend fun syncLessonsWithVersionCheck(): Result<Int> {
        return try {
            val validationResult = networkValidator.validateRequest("Lessons Sync")

            when (validationResult) {
                is NetworkValidationResult.Success -> {
                    val idEs = userPrefs.idEs
                    val language = userPrefs.language
                    val remoteConfig = configDao.getConfigWithLessonsByLanguage(language, idEs)
                        ?: return Result.failure(Exception("No config found"))

                    var updatedCount = 0

                    for (remoteLesson in remoteConfig.adultLessons) {
                        val lessonNumber = remoteLesson.lessonNumber.toIntOrNull() ?: continue
                        val localVersionCode = lessonDao.getLocalVersionCode(lessonNumber, language, idEs)

                        if (localVersionCode == null || remoteLesson.versionCode > localVersionCode) {
                            val result = fetchAndUpdateLesson(lessonNumber, remoteLesson.versionCode)

                            if (result.isSuccess) {
                                updatedCount++
                            } else {
                                val error = result.exceptionOrNull()
                                // NoInternetException failures are expected while offline, so they
                                // are not logged as errors.
                                if (error !is NoInternetException) {
                                    Timber.e(error, "Failed to sync lesson $lessonNumber")
                                }
                            }
                        }
                    }

                    Result.success(updatedCount)
                }
                is NetworkValidationResult.NoConnection -> {
                    Timber.w("Cannot sync lessons - No internet connection")
                    Result.failure(NoInternetException())
                }
                is NetworkValidationResult.WifiRequired -> {
                    Timber.w("Cannot sync lessons - WiFi required")
                    Result.failure(Exception("WiFi connection required"))
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error during sync")
            Result.failure(e)
        }
    }

    /**
     * Counts matching rows by lesson number and language only, without idEs; any error is reported
     * as false.
     */
    override suspend fun isLessonCached(lessonNumber: Int): Boolean {
        return try {
            val count = lessonDao.countLessonsByNumber(lessonNumber, userPrefs.language)
            count > 0
        } catch (e: Exception) {
            Timber.e(e, "Error checking cache for lesson $lessonNumber")
            false
        }
    }

    // ✅ Obtener lección desde cache (útil para offline)
    override suspend fun getLessonFromCache(lessonNumber: Int): LessonDetailDto? {
        // A lesson row without any days is reported as not cached (null), the same as a missing
        // row, so callers will fetch it again.
        return try {
            val lessonDetail = lessonDao.getLessonDetailByNumberAndLanguage(
                lessonNumber,
                userPrefs.language,
                userPrefs.idEs
            )

            if (lessonDetail != null && lessonDetail.lessonDays.isNotEmpty()) {
                lessonDetail.toLessonDetailDao()
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting lesson from cache")
            null
        }
    }

    /**
     * Uses the same rule as syncLessonsWithVersionCheck (missing local value, or a strictly higher
     * config value) but only lists the lesson numbers and downloads nothing. Lessons with
     * non-numeric numbers are skipped.
     */
    override suspend fun checkForLessonUpdates(): Result<List<Int>> {
        return try {
            val language = userPrefs.language

            val remoteConfig = configDao.getConfigWithLessonsByLanguage(language, userPrefs.idEs)
                ?: return Result.failure(Exception("No config found"))

            val lessonsNeedingUpdate = mutableListOf<Int>()


            for (remoteLesson in remoteConfig.adultLessons) {
                val lessonNumber = remoteLesson.lessonNumber.toIntOrNull() ?: continue
                val localVersionCode = lessonDao.getLocalVersionCode(lessonNumber, language, userPrefs.idEs)

                if (localVersionCode == null || remoteLesson.versionCode > localVersionCode) {
                    lessonsNeedingUpdate.add(lessonNumber)
                }
            }

            Result.success(lessonsNeedingUpdate)
        } catch (e: Exception) {
            Timber.e(e, "Error checking for lesson updates")
            Result.failure(e)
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
         * Holds the outcome of the last emitted value; it stays null if the flow emits nothing,
         * and fetchAndUpdateLesson turns that into a failure.
         */
        var result: Result<LessonDetailDto>? = null

        /**
         * This is an inner class, so it writes through the outer repository's lessonDao and
         * userPrefs. The version code is stored before the cached lesson is re-read, so the
         * returned detail already reflects the new localVersionCode.
         */
        override suspend fun emit(fetchResult: Result<LessonEntity>) {
            // Handle both success and failure cases
            fetchResult.fold(
                onSuccess = { entity ->
                    // Successful response: store the new version code as the local one
                    lessonDao.updateLocalVersionCode(
                        lessonNumber,
                        userPrefs.language,
                        newVersionCode,
                        userPrefs.idEs
                    )

                    // Get the fresh lesson data from cache (now with updated localVersionCode)
                    val lessonDto = getLessonFromCache(lessonNumber)
                    result = if (lessonDto != null) {
                        Result.success(lessonDto)
                    } else {
                        // A fetch can succeed and the version code can be updated while this read
                        // still finds no lesson days; the caller then gets a failure even though
                        // the version code already changed.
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
