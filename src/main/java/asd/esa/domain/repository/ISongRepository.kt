package asd.esa.domain.repository

import asd.esa.domain.model.Song
import kotlinx.coroutines.flow.Flow

/**
 * limit defaults to 10 for the recent and most-played lists. getSongsByLanguage is the only read
 * that wraps songs in Result, and it takes forceRefresh, which defaults to false. toggleFavorite
 * takes the target state rather than flipping it. refreshAllSongs returns a Pair of two song
 * lists.
 */
interface ISongRepository {
    
    /**
     * Obtiene todas las canciones disponibles para un idioma específico
     */
    fun getSongsByLanguage(language: String, forceRefresh: Boolean = false): Flow<Result<List<Song>>>


    /**
     * Obtiene canciones favoritas
     */
    fun getFavoriteSongs(language: String): Flow<List<Song>>
    
    /**
     * Obtiene canciones reproducidas recientemente
     */
    fun getRecentlyPlayedSongs(limit: Int = 10): Flow<List<Song>>
    
    /**
     * Obtiene canciones más reproducidas
     */
    fun getMostPlayedSongs(limit: Int = 10): Flow<List<Song>>
    
    /**
     * Busca canciones por texto
     */
    fun searchSongs(language: String, query: String): Flow<List<Song>>

    /**
     * Obtiene una canción por ID
     */
    fun getSongById(songId: Int): Flow<Song?>
    
    /**
     * Marca una canción como favorita/no favorita
     */
    suspend fun toggleFavorite(songId: Int, isFavorite: Boolean): Result<Unit>
    
    /**
     * Incrementa el contador de reproducciones
     */
    suspend fun recordSongPlay(songId: Int): Result<Unit>
    
    /**
     * Actualiza la posición de reproducción de una canción
     */
    suspend fun updatePlaybackPosition(songId: Int, position: Int): Result<Unit>
    
    /**
     * Refresca las canciones de un idioma
     */
    suspend fun refreshSongs(language: String): Result<List<Song>>
    
    /**
     * Refresca las canciones de todos los idiomas
     */
    suspend fun refreshAllSongs(): Result<Pair<List<Song>, List<Song>>>
    
    /**
     * Obtiene el conteo de canciones por idioma
     */
    suspend fun getSongsCount(language: String): Int
    
    /**
     * Verifica si existen canciones guardadas localmente
     */
    suspend fun hasCachedSongs(language: String): Boolean
    
    /**
     * Limpia todas las canciones de un idioma específico
     */
    suspend fun clearSongCache(language: String)
    
    /**
     * Obtiene información sobre los idiomas disponibles
     */
    suspend fun getAvailableLanguages(): List<String>
}
