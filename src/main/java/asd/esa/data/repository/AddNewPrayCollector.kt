/*
 * Turns the server's nullable result for adding a prayer into a non-null result for the downstream
 * collector, storing a usable response locally first. A null success becomes a failure. A failed
 * call is logged and passed on unchanged, without writing anything locally.
 */
package asd.esa.data.repository

import asd.esa.data.remote.dto.PrayResponseDto
import asd.esa.data.remote.mapper.toPrayEntity
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class AddNewPrayCollector(
    private val repository: PrayRepositoryImpl,
    private val collector: FlowCollector<Result<PrayResponseDto>>
) : FlowCollector<Result<PrayResponseDto?>> {
    override suspend fun emit(value: Result<PrayResponseDto?>) {
        value.fold(
            onSuccess = { prayResponse ->
                if (prayResponse == null) {
                    // A success that carries null is reported as a failure, so the downstream
                    // result never holds null.
                    collector.emit(Result.failure(Exception("Server returned empty response")))
                } else {
                    val entity = prayResponse.toPrayEntity()
                    // Only save if we have a valid ID
                    if (entity.id > 0) {
                        // A response whose mapped id is zero or negative is not stored, but it is
                        // still reported as a success below.
                        repository.prayDao.insertPray(entity)
                    }
                    collector.emit(Result.success(prayResponse))
                }
            },
            onFailure = { exception ->
                Timber.e(exception, "❌ Failed to add prayer to server - NOT saving locally")
                collector.emit(Result.failure(exception))
            }
        )
    }
}
