package asd.esa.domain.usecase

import asd.esa.domain.model.Song
import asd.esa.domain.repository.ISongRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Use case for getting song statistics and playback history.
 * Handles recently played and most played songs.
 */
class GetSongStatisticsUseCase @Inject constructor(
    private val songRepository: ISongRepository
) {
    /**
     * Get recently played songs.
     *
     * @param limit Maximum number of songs to return
     * @return Flow emitting list of recently played songs
     */
    fun getRecentlyPlayed(limit: Int = 10): Flow<List<Song>> {
        return songRepository.getRecentlyPlayedSongs(limit)
    }

    /**
     * Get most played songs.
     *
     * @param limit Maximum number of songs to return
     * @return Flow emitting list of most played songs
     */
    fun getMostPlayed(limit: Int = 10): Flow<List<Song>> {
        return songRepository.getMostPlayedSongs(limit)
    }

    /**
     * Get both recently played and most played songs together.
     *
     * @param limit Maximum number of songs for each category
     * @return Flow emitting pair of (recently played, most played) lists
     */
    fun getCombinedStatistics(limit: Int = 5): Flow<Pair<List<Song>, List<Song>>> {
        // combine emits nothing until both flows have emitted once, then re-emits whenever either
        // changes, using the other's latest list. Defaults to 5 per list, not 10.
        return combine(
            songRepository.getRecentlyPlayedSongs(limit),
            songRepository.getMostPlayedSongs(limit)
        ) { recent, mostPlayed ->
            recent to mostPlayed
        }
    }

    /**
     * Get song count per language.
     *
     * @return Map of languages to song counts
     */
    suspend fun getSongCounts(): Map<String, Int> {
        val languages = songRepository.getAvailableLanguages()
        // Counts are fetched one language at a time; the map keeps the repository's order, no
        // languages gives an empty map, and one failing count fails the whole call.
        return languages.associateWith { language ->
            songRepository.getSongsCount(language)
        }
    }
}
