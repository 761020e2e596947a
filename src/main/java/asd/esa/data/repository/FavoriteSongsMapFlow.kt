/*
 * Exposes an entity-list flow as a domain-song flow; nothing runs until collect, which subscribes
 * the source through a fresh FavoriteSongsMapCollector.
 */
package asd.esa.data.repository

import asd.esa.data.local.entity.SongEntity
import asd.esa.domain.model.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteSongsMapFlow(
    private val source: Flow<List<SongEntity>>
) : Flow<List<Song>> {
    override suspend fun collect(collector: FlowCollector<List<Song>>) {
        source.collect(FavoriteSongsMapCollector(collector))
    }
}
