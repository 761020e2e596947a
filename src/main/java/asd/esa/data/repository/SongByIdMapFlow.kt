/*
 * Exposes a nullable entity flow as a nullable domain-song flow, collecting the source through a
 * new SongByIdMapCollector per collect call.
 */
package asd.esa.data.repository

import asd.esa.data.local.entity.SongEntity
import asd.esa.domain.model.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SongByIdMapFlow(
    private val source: Flow<SongEntity?>
) : Flow<Song?> {
    override suspend fun collect(collector: FlowCollector<Song?>) {
        source.collect(SongByIdMapCollector(collector))
    }
}
