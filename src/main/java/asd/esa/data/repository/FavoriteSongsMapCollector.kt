package asd.esa.data.repository

import asd.esa.data.local.entity.SongEntity
import asd.esa.data.remote.mapper.toDomainModels
import asd.esa.domain.model.Song
import kotlinx.coroutines.flow.FlowCollector

class FavoriteSongsMapCollector(
    private val collector: FlowCollector<List<Song>>
) : FlowCollector<List<SongEntity>> {
    /**
     * Each source list is converted and forwarded in order, and the source waits while emit
     * suspends.
     */
    override suspend fun emit(value: List<SongEntity>) {
        collector.emit(value.toDomainModels())
    }
}
