/*
 * Exposes favorite-song operations over a song repository. It offers a per-language Flow of
 * favorites and a toggleFavorite call that takes the wanted favorite flag. Convenience methods
 * also wrap that call.
 */
package asd.esa.domain.usecase

import asd.esa.domain.model.Song
import asd.esa.domain.repository.ISongRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ManageFavoriteSongsUseCase @Inject constructor(
    private val songRepository: ISongRepository
) {
    // Flusso reattivo dei preferiti
    fun getFavorites(language: String): Flow<List<Song>> {
        return songRepository.getFavoriteSongs(language)
    }

    // Metodo generico per il toggle
    suspend fun toggleFavorite(songId: Int, isFavorite: Boolean): Result<Unit> {
        return songRepository.toggleFavorite(songId, isFavorite)
    }

    /**
     * addToFavorites and removeFromFavorites only fix the isFavorite argument of toggleFavorite:
     * true here, false below.
     */
    suspend fun addToFavorites(songId: Int): Result<Unit> {
        return songRepository.toggleFavorite(songId, true)
    }

    suspend fun removeFromFavorites(songId: Int): Result<Unit> {
        return songRepository.toggleFavorite(songId, false)
    }
}
