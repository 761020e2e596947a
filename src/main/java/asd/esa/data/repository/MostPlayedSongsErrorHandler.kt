/*
 * Logs a most-played-songs failure, then emits an empty list so the collector still receives a
 * value.
 */
package asd.esa.data.repository

import asd.esa.domain.model.Song
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<List<Song>>.handleMostPlayedSongsError(e: Throwable) {
    Timber.e(e, "Error getting most played songs")
    emit(emptyList())
}
