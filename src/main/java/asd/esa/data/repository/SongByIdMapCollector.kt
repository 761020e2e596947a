package asd.esa.data.repository

import asd.esa.data.local.entity.SongEntity
import asd.esa.data.remote.mapper.toDomainModel
import asd.esa.domain.model.Song
import kotlinx.coroutines.flow.FlowCollector

class SongByIdMapCollector(
    private val collector: FlowCollector<Song?>
) : FlowCollector<SongEntity?> {
    /**
     * A null entity is passed on as null, and only a non-null entity is converted.
     */
    override suspend fun emit(value: SongEntity?) {
        collector.emit(value?.toDomainModel())
    }
}
