/*
 * Fetches songs for one language from the remote source after a network check, replaces that
 * language's cached songs with timestamped entities, and returns them as domain models in a
 * Result. Every failure path ends as a failure Result: no connection, a WiFi requirement, an
 * unsuccessful or empty response, or a thrown exception.
 */
package asd.esa.data.repository

import asd.esa.data.remote.mapper.toDomainModels
import asd.esa.data.remote.mapper.toEntities
import asd.esa.domain.model.Song
import asd.esa.presentation.util.network.NetworkValidationResult
import kotlin.Result
import timber.log.Timber

/**
 * Fetches songs from the API and caches them locally
 */
internal suspend fun SongRepositoryImpl.fetchAndCacheSongs(language: String): Result<List<Song>> {
    return try {
        Timber.d("Refreshing songs from API for language: $language")

        // Check network connectivity before making any API call
        val networkCheck = networkValidator.validateRequest("Songs API for $language")
        // The returns in the failure branches leave the function at once, so no API call is made
        // without an allowed connection.
        when (networkCheck) {
            is NetworkValidationResult.Success -> {
                // Proceed with API call
            }

            is NetworkValidationResult.NoConnection -> {
                Timber.w("No network connection for songs refresh")
                return Result.failure(Exception("No internet connection available"))
            }

            is NetworkValidationResult.WifiRequired -> {
                Timber.e("WiFi connection required for songs refresh")
                return Result.failure(Exception("WiFi connection required"))
            }
        }

        val response = songDataSource.getSongsByLanguage(language)

        // A response marked successful but carrying null data still counts as a failure here.
        if (response.success && response.data != null) {
            Timber.d("Successfully fetched ${response.data.size} songs from API")

            // Cache the new data
            val entities = response.data.toEntities(System.currentTimeMillis())

            // Replace the cached songs for this language
            songDao.refreshSongsForLanguage(language, entities)

            // Convert to domain models
            val domainSongs = entities.toDomainModels()
            Timber.d("Successfully cached ${domainSongs.size} songs for language: $language")
            // The result is built from the same entities that were just cached, so the caller gets
            // what the cache now holds.
            Result.success(domainSongs)
        } else {
            Timber.e("API returned error: ${response.message}")
            Result.failure(Exception(response.message ?: "Unknown API error"))
        }
    } catch (e: Exception) {
        Timber.e(e, "Exception refreshing songs for language: $language")
        Result.failure(e)
    }
}
