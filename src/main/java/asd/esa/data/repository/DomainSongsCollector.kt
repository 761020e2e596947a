package asd.esa.data.repository

import asd.esa.data.local.entity.SongEntity
import asd.esa.data.remote.mapper.toDomainModels
import asd.esa.domain.model.Song
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for domain songs - converts entities to domain models before emitting
 * Used for fallback cases where we need to emit the complete list of songs for a language
 */
internal class DomainSongsCollector(
    private val collector: FlowCollector<Result<List<Song>>>,
) : FlowCollector<List<SongEntity>> {
    override suspend fun emit(value: List<SongEntity>) {
        // Every list is forwarded as a success, even an empty one; this collector never reports a
        // failure.
        collector.emit(Result.success(value.toDomainModels()))
    }
}
