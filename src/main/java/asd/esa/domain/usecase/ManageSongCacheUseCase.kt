/*
 * Wraps cache checks, clearing and song counts around the injected ISongRepository and holds no
 * state of its own. The per-language methods pass the caller's language through, while the other
 * methods cover only "es" and "en".
 */
package asd.esa.domain.usecase

import asd.esa.domain.repository.ISongRepository
import javax.inject.Inject

class ManageSongCacheUseCase @Inject constructor(
    private val songRepository: ISongRepository
) {
    suspend fun hasCachedSongs(language: String): Boolean {
        return songRepository.hasCachedSongs(language)
    }

     suspend fun clearCache(language: String) {
        songRepository.clearSongCache(language)
    }

     /**
      * Clears "es" and then "en". If the first call throws, the second never runs.
      */
     suspend fun clearAllCache() {
        songRepository.clearSongCache("es")
        songRepository.clearSongCache("en")
    }

     suspend fun getCacheStatus(): Map<String, Boolean> {
        return mapOf(
            "es" to songRepository.hasCachedSongs("es"),
            "en" to songRepository.hasCachedSongs("en")
        )
    }

     suspend fun getSongCounts(): Map<String, Int> {
        return mapOf(
            "es" to songRepository.getSongsCount("es"),
            "en" to songRepository.getSongsCount("en")
        )
    }
}
