package asd.esa.data.repository

import asd.esa.domain.model.Song
import kotlin.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Emits songs for the specified language based on cache strategy
 */
internal suspend fun FlowCollector<Result<List<Song>>>.emitSongsByLanguage(
    repository: SongRepositoryImpl,
    language: String,
    forceRefresh: Boolean,
) {
    try {
        Timber.d("Getting songs for language: $language, forceRefresh: $forceRefresh")

        val hasInternet = repository.networkValidator.hasInternetConnection()

        // Check if we need to refresh from API
        val shouldRefreshFromApi =
            forceRefresh || (hasInternet && repository.shouldRefreshCache(language))

        // forceRefresh skips the hasInternet check, so a forced refresh is tried even offline; a
        // failed result takes the cache fallback.
        if (shouldRefreshFromApi) {
            Timber.d("Refreshing songs from API for language: $language")
            val refreshResult = repository.refreshSongs(language)

            if (refreshResult.isSuccess) {
                // Emit the refreshed songs directly
                Timber.d("Successfully refreshed songs, emitting from database")
                // isSuccess was checked, so the empty default is never used here.
                emit(Result.success(refreshResult.getOrDefault(emptyList())))
            } else {
                // API failed, fall back to cached data
                Timber.w("API refresh failed, falling back to cache")
                // collect suspends until the DAO flow completes, so nothing after it runs while
                // the flow is still emitting.
                repository.songDao
                    .getSongsByLanguage(language)
                    .collect(DomainSongsCollector(this))
            }
        } else {
            Timber.d("Using cached songs for language: $language")
            repository.songDao
                .getSongsByLanguage(language)
                .collect(CachedSongsCollector(this, hasInternet, repository, language))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "Error getting songs for language: $language")
        // Other exceptions from inside collect also land here and reach the caller as a failure Result.
        emit(Result.failure(e))
    }
}
