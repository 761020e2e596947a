package asd.esa.domain.usecase

import asd.esa.domain.model.Song
import asd.esa.domain.repository.ISongRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Use case for getting detailed song information.
 * Handles playback recording and retrieving song metadata.
 */
class GetSongDetailUseCase @Inject constructor(
    private val songRepository: ISongRepository
) {
    /**
     * Get a song by ID.
     *
     * @param songId The ID of the song to retrieve
     * @return Flow emitting the song or null if not found
     */
    fun execute(songId: Int): Flow<Song?> {
        return songRepository.getSongById(songId)
    }

    /**
     * Record that a song has been played.
     *
     * @param songId The ID of the song that was played
     */
    suspend fun recordSongPlay(songId: Int): Result<Unit> {
        return songRepository.recordSongPlay(songId)
    }

    /**
     * Update the playback position for a song.
     *
     * @param songId The ID of the song
     * @param position The playback position
     */
    suspend fun updatePlaybackPosition(songId: Int, position: Int): Result<Unit> {
        // Position is passed through unchanged, with no range or sign check here; callers must
        // inspect the returned Result, since failure can be reported through it.
        return songRepository.updatePlaybackPosition(songId, position)
    }
}
