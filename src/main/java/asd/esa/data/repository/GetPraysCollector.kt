/*
 * Handles the remote prayer list result by storing a non-empty list locally and passing on a
 * cleaned copy. If the list is empty or the call failed, it falls back to stored prayers for the
 * user's current language. It emits a failure only when the local store also has none.
 */
package asd.esa.data.repository

import asd.esa.data.remote.dto.PrayDto
import asd.esa.data.remote.mapper.toPrayEntityList
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class GetPraysCollector(
    private val repository: PrayRepositoryImpl,
    private val collector: FlowCollector<Result<List<PrayDto>>>
) : FlowCollector<Result<List<PrayDto>?>> {
    override suspend fun emit(value: Result<List<PrayDto>?>) {
        value.fold(
            onSuccess = { prays ->
                if (!prays.isNullOrEmpty()) {
                    val entities = prays.toPrayEntityList()
                    // Entities are built from the uncleaned list, so stored names and motives keep
                    // any "?" that the emitted copy drops.
                    repository.prayDao.insertPrays(entities)
                    emitMapped(prays)
                } else {
                    Timber.w("⚠️ Remote prays list is empty")
                    // The fallback reads only rows for the language currently set in user
                    // preferences.
                    val local = repository.prayDao.getPrayList(
                        repository.userPrefs.language
                    )
                    if (!local.isNullOrEmpty()) {
                        collector.emit(Result.success(repository.convertEntitiesToDtos(local)))
                    } else {
                        // An empty remote list with no local rows gets a generic exception,
                        // because there is no remote error to forward.
                        collector.emit(Result.failure(Exception("No prays available")))
                    }
                }
            },
            onFailure = { exception ->
                Timber.e(exception, "❌ API error fetching prays")
                val local = repository.prayDao.getPrayList(
                    repository.userPrefs.language
                )
                if (!local.isNullOrEmpty()) {
                    collector.emit(Result.success(repository.convertEntitiesToDtos(local)))
                } else {
                    // With no local rows, the original remote exception reaches the caller.
                    collector.emit(Result.failure(exception))
                }
            }
        )
    }

    private suspend fun emitMapped(prays: List<PrayDto>) {
        // Every "?" is removed, not only a trailing one. For example, "Pa?z?" becomes "Paz".
        collector.emit(Result.success(prays.map {
            it.copy(
                name = it.name.replace("?", ""),
                motive = it.motive.replace("?", "")
            )
        }))
    }
}
