/*
 * Serves prayer data from a local DAO cache, filtered by the user's language, and from remote data
 * sources for fetching, counter updates and new prayers. Each remote path first asks
 * NetworkValidator. On Success it collects the data source flow; on NoConnection or WifiRequired
 * it falls back to cached rows or emits a failure. Fetched lists are inserted into the cache and
 * then read back, so emitted lists come from the language query and pass through the "?" stripping
 * in convertEntitiesToDtos. Shared state is guarded by two mutexes: one protects the in-progress
 * fetch flag and one serializes counter updates. Results travel as Kotlin Result values inside
 * flows.
 */
package asd.esa.data.repository

import asd.esa.data.local.dao.PrayDao
import asd.esa.data.local.entity.PrayEntity
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.remote.datasource.AddPrayDataSource
import asd.esa.data.remote.datasource.FetchPrayDataSource
import asd.esa.data.remote.datasource.PrayCounterDataSource
import asd.esa.data.remote.dto.PrayDto
import asd.esa.data.remote.dto.PrayResponseDto
import asd.esa.data.remote.mapper.toPrayDto
import asd.esa.data.remote.mapper.toPrayEntity
import asd.esa.domain.model.PrayDataResult
import asd.esa.domain.repository.IPrayRepository
import asd.esa.presentation.util.network.NetworkValidationResult
import asd.esa.presentation.util.network.NetworkValidator
import asd.esa.presentation.util.network.NoInternetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * `prayDao`, `userPrefs` and `networkValidator` are internal so module code such as
 * PrayCounterCollector can reach them. As a singleton, the mutexes and the fetch flag are shared
 * by every caller that receives this instance through injection.
 */
@Singleton
class PrayRepositoryImpl @Inject constructor(
    internal val prayDao: PrayDao,
    private val prayDataSource: FetchPrayDataSource,
    private val prayCounter: PrayCounterDataSource,
    private val addPrayDataSource: AddPrayDataSource,
    internal val userPrefs: IUserPrefs,
    internal val networkValidator: NetworkValidator,
) : IPrayRepository {
    /**
     * Read and written only inside `fetchMutex.withLock`. It is true while one getPrays collection
     * is between claiming the flag and its finally block.
     */
    private var isFetchingPrays = false
    /**
     * Held only long enough to check or set the flag, not during network work. A second caller
     * therefore gets cached data or a failure immediately instead of waiting.
     */
    private val fetchMutex = Mutex()
    /**
     * Held for the whole updateCounter body, including the remote call and the emissions.
     * Concurrent counter updates therefore run one after another.
     */
    private val updateMutex = Mutex()

    /**
     * The language is read from userPrefs at each call, so changing the preference changes which
     * rows come back.
     */
    override suspend fun getLocalPrayList(): List<PrayEntity> {
        return prayDao.getPrayList(language = userPrefs.language)
    }

    override suspend fun insert(prayList: List<PrayEntity>) {
        prayDao.insertPrays(prayList)
    }

    override suspend fun insert(pray: PrayEntity) {
        prayDao.insertPray(pray)
    }

    /**
     * Writes only the local row. updateCounter calls this after the server confirms the change.
     */
    override suspend fun updatePrayCounter(prayId: Int, counter: Int) {
        prayDao.updatePray(prayId, counter)
    }

    /**
     * The flow is cold, so the flag check runs separately for every collection, not once when
     * getPrays is called.
     */
    override suspend fun getPrays(): Flow<Result<List<PrayDto>>> = flow {
        // Обмежуємо повторні виклики
        fetchMutex.withLock {
            // A second collection during an active one emits the cached list if it has rows. For
            // example, with 5 cached rows it emits success with 5 DTOs, and with none it emits
            // failure "Another fetch is in progress".
            if (isFetchingPrays) {
                emit(
                    prayDao.getPrayList(language = userPrefs.language).takeIf { it.isNotEmpty() }
                        ?.let {
                            Result.success(
                                convertEntitiesToDtos(
                                    it
                                )
                            )
                        }
                        ?: Result.failure(Exception("Another fetch is in progress"))
                )
                // Returning here happens before the try block, so the finally block below does not
                // run and the flag stays owned by the first collection.
                return@flow
            }
            // The flag is set inside the same lock as the check, so only one collection at a time
            // gets past this point.
            isFetchingPrays = true
        }

        // The finally block resets the flag when the body ends or throws. Without it, every later
        // getPrays call would keep taking the "in progress" branch.
        try {
            // Валідуємо мережу перед виконанням запиту
            when (networkValidator.validateRequest("Prays API")) {
                is NetworkValidationResult.Success -> {
                    // Мережа валідна, робимо запит
                    prayDataSource.fetchPray().collect { result ->
                        val exception = result.exceptionOrNull()
                        // Any remote error falls back to the cache. The error itself reaches the
                        // caller only when the cache for the current language is empty.
                        if (exception != null) {
                            // Отримуємо кешовані дані у разі помилки
                            val cachedPrays = prayDao.getPrayList(language = userPrefs.language)
                            if (cachedPrays.isNotEmpty()) {
                                emit(Result.success(convertEntitiesToDtos(cachedPrays)))
                            } else {
                                emit(Result.failure(exception))
                            }
                        } else {
                            val response = result.getOrNull()
                            // Each value that fetchPray emits produces its own emission here, so a
                            // multi-value source yields several results.
                            if (response != null) {
                                // Конвертуємо у Entity і кешуємо
                                prayDao.insertPrays(response.map { it.toPrayEntity() })
                                // Отримуємо оновлені дані з кешу
                                val updatedCache =
                                    prayDao.getPrayList(language = userPrefs.language)
                                // The emitted list is re-read from the cache query for the current
                                // language rather than built from the response itself.
                                emit(Result.success(convertEntitiesToDtos(updatedCache)))
                            } else {
                                emit(Result.failure(Exception("Empty response")))
                            }
                        }
                    }
                }

                // Only this branch uses NoInternetException, so callers can tell a missing
                // connection from the WifiRequired case by exception type.
                NetworkValidationResult.NoConnection -> {
                    Timber.w("⚠️ No internet connection - using cached prays")
                    // Повертаємо кешовані дані або помилку відсутності мережі
                    val cachedPrays = prayDao.getPrayList(language = userPrefs.language)
                    if (cachedPrays.isNotEmpty()) {
                        emit(Result.success(convertEntitiesToDtos(cachedPrays)))
                    } else {
                        emit(Result.failure(NoInternetException("No internet connection and no cached prayers available")))
                    }
                }

                // Same fallback as NoConnection, but an empty cache produces a plain Exception.
                NetworkValidationResult.WifiRequired -> {
                    Timber.w("⚠️ WiFi required - using cached prays")
                    val cachedPrays = prayDao.getPrayList(language = userPrefs.language)
                    if (cachedPrays.isNotEmpty()) {
                        emit(Result.success(convertEntitiesToDtos(cachedPrays)))
                    } else {
                        emit(Result.failure(Exception("WiFi connection required and no cached prayers available")))
                    }
                }
            }
        } finally {
            fetchMutex.withLock {
                isFetchingPrays = false
            }
        }
    }

    /**
     * The cache is read once, before any network call. The error and offline branches reuse that
     * snapshot, while the success branch re-reads the cache after inserting.
     */
    override suspend fun getPraysWithConnectivityInfo(): Flow<Result<PrayDataResult>> = flow {
        val hasInternetConnection = networkValidator.hasInternetConnection()
        val cachedPrays = prayDao.getPrayList(language = userPrefs.language)
        val hasCachedData = cachedPrays.isNotEmpty()

        // When hasInternetConnection is false, validateRequest is never called and the cached
        // snapshot decides the result.
        if (hasInternetConnection) {
            // Валідуємо мережу перед виконанням запиту
            when (val validationResult =
                networkValidator.validateRequest("Prays with Connectivity API")) {
                is NetworkValidationResult.Success -> {
                    Timber.d("🙏 Fetching prays with connectivity info using ${validationResult.connectionType}")

                    prayDataSource.fetchPray().collect { result ->
                        val exception = result.exceptionOrNull()
                        if (exception != null) {
                            // В разі помилки повертаємо кешовані дані
                            if (hasCachedData) {
                                // hasNetworkConnection is reported as true here even though the
                                // fetch failed, because validation succeeded.
                                emit(
                                    Result.success(
                                        PrayDataResult(
                                            prays = convertEntitiesToDtos(cachedPrays),
                                            hasNetworkConnection = true,
                                            hasLocalData = hasCachedData,
                                        )
                                    )
                                )
                            } else {
                                emit(Result.failure(exception))
                            }
                        } else {
                            val response = result.getOrNull()
                            if (response != null) {
                                // Конвертуємо у Entity і кешуємо
                                prayDao.insertPrays(response.map { it.toPrayEntity() })
                                // Отримуємо з кешу
                                val updatedCache =
                                    prayDao.getPrayList(language = userPrefs.language)
                                // hasLocalData is taken from the re-read cache, so it can be true
                                // even if the snapshot taken at the start was empty.
                                emit(
                                    Result.success(
                                        PrayDataResult(
                                            prays = convertEntitiesToDtos(updatedCache),
                                            hasNetworkConnection = true,
                                            hasLocalData = updatedCache.isNotEmpty(),
                                        )
                                    )
                                )
                            } else {
                                emit(Result.failure(Exception("Empty response")))
                            }
                        }
                    }
                }

                // This is reached when hasInternetConnection said yes but validateRequest said
                // NoConnection. The result then reports hasNetworkConnection as false.
                NetworkValidationResult.NoConnection -> {
                    Timber.w("⚠️ No internet connection in getPraysWithConnectivityInfo")
                    if (hasCachedData) {
                        emit(
                            Result.success(
                                PrayDataResult(
                                    prays = convertEntitiesToDtos(cachedPrays),
                                    hasNetworkConnection = false,
                                    hasLocalData = hasCachedData,
                                )
                            )
                        )
                    } else {
                        emit(Result.failure(NoInternetException("No internet connection and no cached prayers available")))
                    }
                }

                // hasNetworkConnection is queried again here instead of reusing the earlier check,
                // so it reflects connectivity at emission time.
                NetworkValidationResult.WifiRequired -> {
                    Timber.w("⚠️ WiFi required in getPraysWithConnectivityInfo")
                    if (hasCachedData) {
                        emit(
                            Result.success(
                                PrayDataResult(
                                    prays = convertEntitiesToDtos(cachedPrays),
                                    hasNetworkConnection = networkValidator.hasInternetConnection(),
                                    hasLocalData = hasCachedData,
                                )
                            )
                        )
                    } else {
                        emit(Result.failure(Exception("WiFi connection required and no cached prayers available")))
                    }
                }
            }
        } else {
            Timber.d("📱 No internet connection - using cached data")
            // Повертаємо кеш при відсутності мережі
            if (hasCachedData) {
                // hasInternetConnection is called a second time rather than reusing the first
                // value, so the flag can differ if connectivity changed since the start.
                emit(
                    Result.success(
                        PrayDataResult(
                            prays = convertEntitiesToDtos(cachedPrays),
                            hasNetworkConnection = networkValidator.hasInternetConnection(),
                            hasLocalData = hasCachedData,
                        )
                    )
                )
            } else {
                // An empty cache with no connection always ends in NoInternetException.
                emit(Result.failure(NoInternetException("No internet connection and no cached prayers available")))
            }
        }
    }

    /**
     * Every "?" is removed from name and motive, e.g. "Peace?" becomes "Peace". The other fields
     * are copied unchanged.
     */
    internal fun convertEntitiesToDtos(entities: List<PrayEntity>): List<PrayDto> {
        return entities.map {
            PrayDto(
                id = it.id,
                name = it.name.replace("?", ""),
                motive = it.motive.replace("?", ""),
                language = it.language,
                date = it.date,
                prayedForIt = it.prayedForIt,
                type = it.type
            )
        }
    }

    /**
     * The local counter changes only after the server returns true. A false result, a null result
     * or an error leaves the cached row untouched.
     */
    override suspend fun updateCounter(id: Int, counter: Int): Flow<Result<Boolean>> = flow {
        // Оновлення лічильників виконуються послідовно через окремий м'ютекс
        updateMutex.withLock {
            // Валідуємо мережу перед виконанням запиту
            when (val validationResult = networkValidator.validateRequest("Update Prayer Counter API")) {
                is NetworkValidationResult.Success -> {
                    // Мережа валідна, продовжуємо
                    Timber.d("🔄 Updating prayer counter for id=$id with ${validationResult.connectionType}")

                    // Emissions happen while `updateMutex` is held. Downstream collector code runs
                    // inside the lock, and other updates wait until it returns.
                    prayCounter.updateCounter(id, counter).collect { result ->
                        val exception = result.exceptionOrNull()
                        if (exception != null) {
                            emit(Result.failure(exception))
                        } else {
                            // A null success value is treated as false, which leads to the "Update
                            // counter failed" failure.
                            val isSuccess = result.getOrNull() ?: false
                            if (isSuccess) {
                                // Оновлюємо локальний лічильник
                                updatePrayCounter(id, counter)
                                // Публікуємо результат
                                emit(Result.success(true))
                            } else {
                                // Емітимо помилку при невдалому результаті
                                emit(Result.failure(Exception("Update counter failed")))
                            }
                        }
                    }
                }

                // Offline updates are not queued or applied locally; the caller only receives the
                // failure.
                NetworkValidationResult.NoConnection -> {
                    Timber.w("⚠️ Cannot update prayer counter - No internet connection")
                    emit(Result.failure(NoInternetException("Internet connection required to update prayer counter")))
                }

                NetworkValidationResult.WifiRequired -> {
                    Timber.w("⚠️ Cannot update prayer counter - WiFi required")
                    emit(Result.failure(Exception("WiFi connection required to update prayer counter")))
                }
            }
        }
    }

    /**
     * No mutex and no caching. The server response is passed through unchanged after the same
     * network validation as the other remote calls.
     */
    override suspend fun addNewPray(body: PrayDto): Flow<Result<PrayResponseDto>> = flow {
        // Валідуємо мережу перед виконанням запиту
        when (val validationResult = networkValidator.validateRequest("Add New Prayer API")) {
            is NetworkValidationResult.Success -> {
                // Мережа валідна, продовжуємо
                Timber.d("➕ Adding new prayer with ${validationResult.connectionType}")

                addPrayDataSource.addNewPray(body).collect { result ->
                    val exception = result.exceptionOrNull()
                    if (exception != null) {
                        emit(Result.failure(exception))
                    } else {
                        val response = result.getOrNull()
                        if (response != null) {
                            emit(Result.success(response))
                        } else {
                            // A success carrying null is turned into a failure, so successful
                            // emissions always hold a response.
                            emit(Result.failure(Exception("Add prayer returned null response")))
                        }
                    }
                }
            }

            NetworkValidationResult.NoConnection -> {
                Timber.w("⚠️ Cannot add new prayer - No internet connection required")
                emit(Result.failure(NoInternetException("Internet connection required to add new prayer")))
            }

            NetworkValidationResult.WifiRequired -> {
                Timber.w("⚠️ Cannot add new prayer - WiFi connection required")
                emit(Result.failure(Exception("WiFi connection required to add new prayer")))
            }
        }
    }

    /**
     * Failures are only logged, so the caller cannot tell whether the row was marked.
     */
    override suspend fun markPrayAsPrayedLocal(prayId: Int) {
        try {
            // Відмічаємо молитву як помолену локально
            prayDao.updateUserPrayedLocal(prayId, true)

            Timber.d("✅ Marked prayer $prayId as prayed locally")
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to mark prayer as prayed locally")
        }
    }

    /**
     * Reads only the local cache and never calls the network. It first tries an unprayed prayer in
     * the current language, then getRandomPrayer, which is called without a language argument.
     */
    override suspend fun getRandomPrayForLesson(): Flow<Result<PrayDto?>> = flow<Result<PrayDto?>> {
        run {
            // Використовуємо метод, що бере тільки не помолені молитви
            val unprayed = prayDao.getRandomUnprayedPrayer(userPrefs.language)
            if (unprayed != null) {
                val dto = unprayed.toPrayDto()
                Timber.d("🎯 Found random unprayed prayer: ${dto.name}")
                emit(Result.success(dto))
            } else {
                // Fallback: якщо всі помолені, беремо любу з локальної бази
                val localPray = prayDao.getRandomPrayer()
                if (localPray != null) {
                    Timber.d("🎯 Found random prayer: ${localPray.name}")
                    emit(Result.success(localPray.toPrayDto()))
                } else {
                    Timber.w("⚠️ No prayers found locally")
                    // An empty cache is reported as success(null), not as a failure, so callers
                    // must handle null.
                    emit(Result.success(null))
                }
            }
        }
    }.catch { e ->
        if (e !is Exception) throw e
        // Only Exceptions become failure emissions, and other Throwables are rethrown above. This
        // operator covers errors raised upstream in the flow body, not errors thrown by the
        // downstream collector.
        Timber.e(e, "❌ Error getting random prayer for lesson")
        emit(Result.failure(e))
    }

    override suspend fun getRandomPrayEntityForLesson(): Flow<Result<PrayEntity>> = flow<Result<PrayEntity>> {
        // `return@flow` works inside run because run is inline. Each early return ends the flow
        // after one emission, so at most one value is produced.
        run {
            // Спочатку пробуємо знайти не помолену молитву локально
            val unprayed = prayDao.getRandomUnprayedPrayer(userPrefs.language)
            if (unprayed != null) {
                Timber.d("🎯 Found random unprayed prayer entity: ${unprayed.name}")
                emit(Result.success(unprayed))
                return@flow
            }

            // Якщо всі помолені, беремо любу з локальної бази
            val localPray = prayDao.getRandomPrayer()
            if (localPray != null) {
                Timber.d("🎯 Found random prayer entity: ${localPray.name}")
                emit(Result.success(localPray))
                return@flow
            }

            // Якщо локально немає молитв, валідуємо мережу та загружаємо з API
            val networkValidation = networkValidator.validateRequest("Random Prayer API")
            // The Success branch only logs and falls through to the fetch below. The other two
            // branches end the flow with a failure.
            when (networkValidation) {
                is NetworkValidationResult.Success -> {
                    // Мережа валідна, продовжуємо
                    Timber.d("🌐 Fetching prayers from API to get random one")
                }

                NetworkValidationResult.NoConnection -> {
                    Timber.w("⚠️ No internet connection and no cached prayers")
                    emit(Result.failure(NoInternetException("No internet connection and no cached prayers available")))
                    return@flow
                }

                NetworkValidationResult.WifiRequired -> {
                    Timber.w("⚠️ WiFi required and no cached prayers")
                    emit(Result.failure(Exception("WiFi connection required and no cached prayers available")))
                    return@flow
                }
            }

            // Якщо локально немає молитв, завантажуємо з API
            val result = prayDataSource.fetchPray().first()

            // first() takes only the first emission of fetchPray and cancels the rest. If that
            // flow completes without emitting, first() throws, and the catch below turns this into
            // a failure.
            val exception = result.exceptionOrNull()
            if (exception != null) {
                Timber.e(exception, "❌ Failed to fetch prayers from remote")
                emit(Result.failure(exception))
                return@flow
            }

            val prays = result.getOrNull()
            // A null list and an empty list are treated alike: there is nothing to cache, so the
            // flow fails.
            if (prays.isNullOrEmpty()) {
                emit(Result.failure(Exception("No prayers found in remote")))
                return@flow
            }

            // Кешуємо та отримуємо random prayer entity
            prayDao.insertPrays(prays.map { it.toPrayEntity() })

            // The pick comes from the whole cache after the insert through getRandomPrayer, which
            // has no language argument, rather than directly from the fetched list.
            val randomPray = prayDao.getRandomPrayer()

            if (randomPray != null) {
                Timber.d("✅ Got random prayer from remote: ${randomPray.name}")
                emit(Result.success(randomPray))
            } else {
                emit(Result.failure(Exception("No prayers found after remote fetch")))
            }

        }
    }.catch { e ->
        if (e !is Exception) throw e
        Timber.e(e, "❌ Error getting random prayer entity for lesson")
        emit(Result.failure(e))
    }

}
