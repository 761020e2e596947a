/*
 * Logs a favorite-songs failure along with its language, then emits an empty list as the fallback
 * value.
 */
package asd.esa.data.repository

import asd.esa.domain.model.Song
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<List<Song>>.handleFavoriteSongsError(e: Throwable, language: String) {
    Timber.e(e, "Error getting favorite songs for language: $language")
    emit(emptyList())
}
