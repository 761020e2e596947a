/*
 * Forwards song refresh requests to the injected ISongRepository and returns its Result unchanged,
 * without handling success or failure here.
 */
package asd.esa.domain.usecase

import asd.esa.domain.model.Song
import asd.esa.domain.repository.ISongRepository
import javax.inject.Inject

class RefreshSongsUseCase @Inject constructor(
    private val songRepository: ISongRepository
) {
    suspend fun refreshLanguage(language: String): Result<List<Song>> {
        return songRepository.refreshSongs(language)
    }

    suspend fun refreshAll(): Result<Pair<List<Song>, List<Song>>> {
        return songRepository.refreshAllSongs()
    }

    /**
     * Same as refreshLanguage("es"). refreshEnglishSongs is the matching shortcut for "en".
     */
    suspend fun refreshSpanishSongs(): Result<List<Song>> {
        return songRepository.refreshSongs("es")
    }

    suspend fun refreshEnglishSongs(): Result<List<Song>> {
        return songRepository.refreshSongs("en")
    }
}
