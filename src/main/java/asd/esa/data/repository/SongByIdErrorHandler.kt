package asd.esa.data.repository

import asd.esa.domain.model.Song
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Handles errors during song retrieval by ID
 */
internal suspend fun FlowCollector<Song?>.handleSongByIdError(
    e: Throwable,
    songId: Int,
) {
    Timber.e(e, "Error getting song by ID: $songId")
    // Errors become a null song, so the flow ends normally instead of failing.
    emit(null)
}
