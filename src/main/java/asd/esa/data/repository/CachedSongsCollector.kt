package asd.esa.data.repository

import asd.esa.data.local.entity.SongEntity
import asd.esa.data.remote.mapper.toDomainModels
import asd.esa.domain.model.Song
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collector for cached songs - converts entities to domain models before emitting
 */
internal class CachedSongsCollector(
    private val collector: FlowCollector<Result<List<Song>>>,
    private val hasInternet: Boolean,
    private val repository: SongRepositoryImpl,
    private val language: String,
) : FlowCollector<List<SongEntity>> {
    override suspend fun emit(value: List<SongEntity>) {
        if (value.isNotEmpty()) {
            // We have cached data, use it
            collector.emit(Result.success(value.toDomainModels()))
        } else if (hasInternet) {
            // No cached data but we have internet, fetch from API
            Timber.d("No cached songs found, attempting API fetch")
            // A fetch runs for each empty list this collector receives, and its Result, failure
            // included, is passed through as is.
            collector.emit(repository.refreshSongs(language))
        } else {
            // No cached data and no internet
            Timber.w("No cached songs and no internet connection")
            // Offline with an empty cache still counts as success, with no songs.
            collector.emit(Result.success(emptyList()))
        }
    }
}
