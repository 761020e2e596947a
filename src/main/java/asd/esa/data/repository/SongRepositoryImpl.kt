/*
 * Supplies songs to the domain layer by pairing a local DAO cache with a remote data source, using
 * mapper extensions to convert remote models to entities and to domain songs. getSongsByLanguage
 * is the offline-first path: it takes one snapshot of the cache, emits it, and then uses
 * shouldRefreshCache to decide whether to fetch and replace that language's rows. refreshSongs and
 * refreshAllSongs skip the cache read and overwrite the stored rows per language, and
 * refreshAllSongs first checks the network validator. The remaining methods wrap single DAO
 * queries or updates on Dispatchers.IO, turning exceptions into Result.failure, null, empty lists,
 * false or 0 instead of throwing.
 */
package asd.esa.data.repository

import asd.esa.data.local.dao.SongDao
import asd.esa.data.remote.datasource.SongDataSource
import asd.esa.data.remote.mapper.toDomainModel
import asd.esa.data.remote.mapper.toDomainModels
import asd.esa.data.remote.mapper.toEntities
import asd.esa.domain.model.Song
import asd.esa.domain.repository.ISongRepository
import asd.esa.presentation.util.network.NetworkValidationResult
import asd.esa.presentation.util.network.NetworkValidator
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implementation of ISongRepository.
 * Provides local caching, refresh from the remote source, and favorite management.
 */
@Singleton
class SongRepositoryImpl @Inject constructor(
    internal val songDao: SongDao,
    internal val songDataSource: SongDataSource,
    internal val networkValidator: NetworkValidator
) : ISongRepository {

    /**
     * Get songs by language with offline-first caching strategy.
     * First emits cached data, then refreshes from API if needed.
     */
    override fun getSongsByLanguage(language: String, forceRefresh: Boolean): Flow<Result<List<Song>>> =
        flow {
            Timber.d(if (forceRefresh) "Force refreshing songs for $language" else "Getting songs for $language")
            
            // Emit cached data first for instant UI response
            val cachedSongs = songDao.getSongsByLanguage(language).first()
            // first() reads a single snapshot, so later cache changes are not seen by this flow;
            // when the snapshot is empty nothing is emitted here, and the collector's first value
            // is the remote result or an error.
            if (cachedSongs.isNotEmpty()) {
                val emissionTime = System.currentTimeMillis()
                Timber.d("✓ Emitted ${cachedSongs.size} cached songs for $language at $emissionTime")
                emit(Result.success(cachedSongs.toDomainModels()))
            } else {
                Timber.d("No cached songs found for $language")
            }
            
            // If force refresh or no cached data, fetch from API
            if (forceRefresh || cachedSongs.isEmpty() || shouldRefreshCache(language)) {
                // Reached when refresh is forced, when the snapshot is empty, or when the latest
                // sync is older than 24 hours. With a non-empty cache, the collector can therefore
                // receive two successes: cached first, then fresh.
                try {
                    val refreshStart = System.currentTimeMillis()
                    Timber.d("Fetching fresh songs from API for $language at $refreshStart")
                    val response = songDataSource.getSongsByLanguage(language)
                    
                    // Success needs both the flag and non-null data, which lets data be used as a
                    // non-null list below.
                    if (response.success && response.data != null) {
                        val remoteSongs = response.data
                        Timber.d("✓ Received ${remoteSongs.size} songs from API for $language in ${System.currentTimeMillis() - refreshStart}ms")
                        
                        // Cache the fresh data
                        val cacheStart = System.currentTimeMillis()
                        // These entities go to cleanAndRefreshCache, which handles replacing this
                        // language's rows. The emitted list is mapped directly from the remote
                        // models, not read back from the cache.
                        val songEntities = remoteSongs.toEntities()
                        
                        // Clean and refresh cache with proper invalidation
                        songDao.cleanAndRefreshCache(language, songEntities)
                        Timber.d("✓ Replaced cache with ${songEntities.size} songs for $language in ${System.currentTimeMillis() - cacheStart}ms")
                        
                        // Emit fresh data
                        emit(Result.success(remoteSongs.map { it.toDomainModel() }))
                    } else {
                        Timber.w("API returned error for $language: ${response.message}")
                        // Unlike the catch branch, an API-level error is emitted even when cached
                        // songs were already sent, so a collector can see a success followed by a
                        // failure.
                        val errorImpl = ErrorImpl.fromMessage(response.message)
                        emit(Result.failure(errorImpl))
                    }
                } catch (exception: Exception) {
                    // Rethrowing cancellation lets a cancelled collector stop the flow, instead of
                    // the cancellation being turned into an error emission or a log line.
                    if (exception is kotlin.coroutines.cancellation.CancellationException) throw exception
                    Timber.w(exception, "Error fetching songs from API for $language: ${exception.message}")
                    
                    // Don't emit error if we already have cached data
                    if (cachedSongs.isEmpty()) {
                        // An ErrorImpl from the data source keeps its type; any other exception is
                        // wrapped in NetworkError, with its message included.
                        val error = when (exception) {
                            is ErrorImpl -> exception
                            else -> ErrorImpl.NetworkError("Failed to fetch songs: ${exception.message}")
                        }
                        emit(Result.failure(error))
                    } else {
                        Timber.d("Using cached data despite API error for $language")
                    }
                }
            } else {
                // Only reached when refresh is not forced, the cache is non-empty and the newest
                // sync is at most 24 hours old, so the flow emits exactly once.
                Timber.d("Using recent cache for $language, no API call needed")
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Get a single song by ID with reactive updates.
     */
    override fun getSongById(songId: Int): Flow<Song?> =
        songDao.getSongByIdFlow(songId)
            .map { it?.toDomainModel() }
            .catch { exception ->
                Timber.e(exception, "Error getting song by ID: $songId")
                // A database error becomes a single null emission, after which the flow completes,
                // so no later updates for this song arrive.
                emit(null)
            }
            .flowOn(Dispatchers.IO)

    /**
     * Refresh songs from remote API by clearing cache and fetching fresh data.
     */
    override suspend fun refreshSongs(language: String): Result<List<Song>> = 
        withContext(Dispatchers.IO) {
            // Always calls the data source, with no network check and no cache read. It stores the
            // rows through refreshSongsForLanguage rather than cleanAndRefreshCache.
            try {
                Timber.d("Refreshing songs for language: $language")
                
                // Fetch fresh data from API
                val response = songDataSource.getSongsByLanguage(language)
                
                if (response.success && response.data != null) {
                    val remoteSongs = response.data
                    Timber.d("✓ SAVE TO ROOM: Successfully received ${remoteSongs.size} songs from API")
                    
                    val songEntities = remoteSongs.toEntities()
                    
                    // Clean refresh in the local database
                    songDao.refreshSongsForLanguage(language, songEntities)
                    Timber.d("✓ SAVE TO ROOM: Saved ${songEntities.size} songs to Room database")
                    
                    // The returned songs come from the remote models, not from the stored
                    // entities.
                    Result.success(remoteSongs.map { it.toDomainModel() })
                } else {
                    Timber.w("Failed to refresh songs: ${response.message}")
                    Result.failure(ErrorImpl.fromMessage(response.message))
                }
            } catch (exception: Exception) {
                Timber.e(exception, "Exception refreshing songs")
                // As in getSongsByLanguage, an ErrorImpl passes through unchanged and other
                // exceptions become NetworkError.
                Result.failure(
                    when (exception) {
                        is ErrorImpl -> exception
                        else -> ErrorImpl.NetworkError("Failed to refresh songs: ${exception.message}")
                    }
                )
            }
        }
    
    /**
     * Refresh all songs for all languages.
     * This downloads fresh data from API and saves it to the local database.
     * Returns a pair of (Spanish songs, English songs)
     */
    override suspend fun refreshAllSongs(): Result<Pair<List<Song>, List<Song>>> =
        withContext(Dispatchers.IO) {
            try {
                Timber.d("Refreshing songs for all languages")
                
                // Validate network connectivity before making request
                val networkValidation = networkValidator.validateRequest("Refresh All Songs")
                // Any validation result other than Success ends the call early with a plain
                // Exception, before the data source is contacted.
                if (networkValidation !is NetworkValidationResult.Success) {
                    return@withContext Result.failure(Exception("No internet connection available"))
                }
                
                // Fetch fresh data from API
                val (spanishResponse, englishResponse) = songDataSource.getAllSongs()
                
                // Process Spanish songs
                val spanishSongs = if (spanishResponse.success && spanishResponse.data != null) {
                    // Each language is handled on its own: both branches stamp entities with the
                    // current time, store them, and return songs mapped from those entities. The
                    // overall result is still success if one or both responses fail.
                    val entities = spanishResponse.data.toEntities(System.currentTimeMillis())
                    // The language codes are fixed as "es" and "en"; they must match the codes
                    // that other callers pass, or getSongsByLanguage and shouldRefreshCache will
                    // not find these rows.
                    songDao.refreshSongsForLanguage("es", entities)
                    entities.toDomainModels()
                } else {
                    Timber.w("Failed to fetch Spanish songs: ${spanishResponse.message}")
                    // An empty list stands for a failed fetch of this language; its cached rows
                    // are left untouched because nothing is written.
                    emptyList()
                }
                
                // Process English songs
                val englishSongs = if (englishResponse.success && englishResponse.data != null) {
                    val entities = englishResponse.data.toEntities(System.currentTimeMillis())
                    songDao.refreshSongsForLanguage("en", entities)
                    entities.toDomainModels()
                } else {
                    Timber.w("Failed to fetch English songs: ${englishResponse.message}")
                    emptyList()
                }
                
                Timber.d("Refreshed ${spanishSongs.size} Spanish songs and ${englishSongs.size} English songs")
                // The pair is ordered Spanish first, English second.
                Result.success(Pair(spanishSongs, englishSongs))
            } catch (exception: Exception) {
                Timber.e(exception, "Exception refreshing all songs")
                // The exception is returned as it is, without the ErrorImpl wrapping used in
                // refreshSongs.
                Result.failure(exception)
            }
        }

    /**
     * Search songs in the local database.
     */
    override fun searchSongs(language: String, query: String): Flow<List<Song>> =
        songDao.searchSongs(language, query)
            .map { it.toDomainModels() }
            .catch { exception ->
                Timber.e(exception, "Error searching songs with query: $query")
                // A query error is logged and becomes one empty list, and the flow then completes,
                // so an error looks the same as a search with no results.
                emit(emptyList())
            }
            .flowOn(Dispatchers.IO)

    /**
     * Get favorite songs as a reactive Flow.
     */
    override fun getFavoriteSongs(language: String): Flow<List<Song>> =
        songDao.getFavoriteSongsByLanguage(language)
            .map { it.toDomainModels() }
            .catch { exception ->
                Timber.e(exception, "Error getting favorite songs for language: $language")
                // As with search, an error yields one empty list and ends the flow.
                emit(emptyList())
            }
            .flowOn(Dispatchers.IO)

    /**
     * Toggle favorite status of a song.
     */
    override suspend fun toggleFavorite(songId: Int, isFavorite: Boolean): Result<Unit> = 
        withContext(Dispatchers.IO) {
            try {
                // Sets the flag to the given value rather than flipping the stored one, so the
                // caller must pass the desired new state.
                songDao.updateFavoriteStatus(songId, isFavorite)
                Timber.d("Updated favorite status for song $songId to $isFavorite")
                Result.success(Unit)
            } catch (exception: Exception) {
                Timber.e(exception, "Error toggling favorite for song: $songId")
                Result.failure(exception)
            }
        }

    /**
     * Update the saved playback position of a song.
     */
    override suspend fun updatePlaybackPosition(songId: Int, position: Int): Result<Unit> = 
        withContext(Dispatchers.IO) {
            try {
                // The position is passed to the DAO unchanged; no range or unit check happens
                // here.
                songDao.updatePlaybackPosition(songId, position)
                Timber.d("Updated playback position for song $songId to $position")
                Result.success(Unit)
            } catch (exception: Exception) {
                Timber.e(exception, "Error updating playback position for song: $songId")
                Result.failure(exception)
            }
        }

    /**
     * Record a song play by incrementing its play count.
     */
    override suspend fun recordSongPlay(songId: Int): Result<Unit> = 
        withContext(Dispatchers.IO) {
            try {
                // The increment happens inside the DAO; the new count is not read back or
                // returned.
                songDao.incrementPlayCount(songId)
                Timber.d("Incremented play count for song: $songId")
                Result.success(Unit)
            } catch (exception: Exception) {
                Timber.e(exception, "Error recording song play for song: $songId")
                Result.failure(exception)
            }
        }

    /**
     * Get recently played songs.
     */
    override fun getRecentlyPlayedSongs(limit: Int): Flow<List<Song>> =
        songDao.getRecentlyPlayedSongs(limit)
            .map { it.toDomainModels() }
            .catch { exception ->
                Timber.e(exception, "Error getting recently played songs")
                // An error yields one empty list and ends the flow.
                emit(emptyList())
            }
            .flowOn(Dispatchers.IO)

    /**
     * Get most played songs.
     */
    override fun getMostPlayedSongs(limit: Int): Flow<List<Song>> =
        songDao.getMostPlayedSongs(limit)
            .map { it.toDomainModels() }
            .catch { exception ->
                Timber.e(exception, "Error getting most played songs")
                // An error yields one empty list and ends the flow.
                emit(emptyList())
            }
            .flowOn(Dispatchers.IO)

    /**
     * Check if songs exist in local cache for the given language.
     */
    override suspend fun hasCachedSongs(language: String): Boolean = 
        withContext(Dispatchers.IO) {
            try {
                val count = songDao.getSongsCountByLanguage(language)
                // Only a count above zero means songs exist. A failed query also yields false, so
                // false cannot tell an empty cache from an error.
                val hasSongs = count > 0
                Timber.d("Has cached songs for $language: $hasSongs (count: $count)")
                hasSongs
            } catch (exception: Exception) {
                Timber.e(exception, "Error checking cached songs for language: $language")
                false
            }
        }

    /**
     * Clear song cache for a language.
     */
    override suspend fun clearSongCache(language: String) = 
        withContext(Dispatchers.IO) {
            try {
                // Errors are logged and swallowed, so the caller gets Unit either way and cannot
                // tell whether any rows were removed.
                songDao.deleteSongsByLanguage(language)
                Timber.d("Cleared song cache for language: $language")
            } catch (exception: Exception) {
                Timber.e(exception, "Error clearing song cache for language: $language")
            }
        }

    /**
     * Get total songs count for a specific language.
     */
    override suspend fun getSongsCount(language: String): Int = 
        withContext(Dispatchers.IO) {
            try {
                // Returns 0 on error, which is the same value as an empty language.
                songDao.getSongsCountByLanguage(language)
            } catch (exception: Exception) {
                Timber.e(exception, "Error getting songs count for language: $language")
                0
            }
        }

    /**
     * Get all available languages that have cached songs.
     */
    override suspend fun getAvailableLanguages(): List<String> = 
        withContext(Dispatchers.IO) {
            try {
                // An error gives an empty list, the same as having no cached languages.
                songDao.getAvailableLanguages()
            } catch (exception: Exception) {
                Timber.e(exception, "Error getting available languages")
                emptyList()
            }
        }

    // Private helper methods

    /**
     * Check if cache should be refreshed based on last sync time.
     * Cache expires after 24 hours.
     */
    internal suspend fun shouldRefreshCache(language: String): Boolean {
        return try {
            // The sync version is treated as a millisecond timestamp and compared with
            // currentTimeMillis. Null, as when no rows exist, forces a refresh.
            val latestSyncVersion = songDao.getLatestSyncVersion(language)
            if (latestSyncVersion == null) {
                Timber.d("No sync version found for $language - should refresh")
                true // No cache exists, need to refresh
            } else {
                val currentTime = System.currentTimeMillis()
                val cacheAge = currentTime - latestSyncVersion
                // The comparison is strict: a sync exactly 86,400,000 ms old is still fresh, while
                // one 86,400,001 ms old triggers a refresh.
                val shouldRefresh = cacheAge > CACHE_EXPIRY_MILLIS
                Timber.d("Cache age for $language: ${cacheAge}ms, should refresh: $shouldRefresh")
                shouldRefresh
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Error checking cache expiry for language: $language")
            // Any error counts as expired, so getSongsByLanguage goes on to fetch from the remote
            // source.
            true // On error, refresh cache to be safe
        }
    }

    companion object {
        private const val CACHE_EXPIRY_HOURS = 24L
        /**
         * 24L makes the whole product a Long: 24 × 60 × 60 × 1000 = 86,400,000 ms.
         */
        private const val CACHE_EXPIRY_MILLIS = CACHE_EXPIRY_HOURS * 60 * 60 * 1000 // 24 hours in milliseconds
    }
}
