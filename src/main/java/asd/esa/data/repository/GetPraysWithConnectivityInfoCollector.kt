/*
 * Works like the plain prayer list collector, but wraps each outcome in a PrayDataResult with a
 * connectivity flag and a flag telling whether any prayers are available. The caller loads local
 * prayers before the fetch and passes them in with hasLocalData. Connectivity is checked only when
 * the remote result arrives.
 */
package asd.esa.data.repository

import asd.esa.data.local.entity.PrayEntity
import asd.esa.data.remote.dto.PrayDto
import asd.esa.data.remote.mapper.toPrayEntityList
import asd.esa.domain.model.PrayDataResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Precondition: localPrays must be non-null whenever hasLocalData is true, because the failure
 * branch dereferences it with !!.
 */
internal class GetPraysWithConnectivityInfoCollector(
    private val repository: PrayRepositoryImpl,
    private val collector: FlowCollector<Result<PrayDataResult>>,
    private val localPrays: List<PrayEntity>?,
    private val hasLocalData: Boolean
) : FlowCollector<Result<List<PrayDto>?>> {
    override suspend fun emit(value: Result<List<PrayDto>?>) {
        value.fold(
            onSuccess = { prays ->
                if (!prays.isNullOrEmpty()) {
                    val entities = prays.toPrayEntityList()
                    // The remote list is stored before the connectivity check and emit. If
                    // insertPrays throws, nothing is emitted.
                    repository.prayDao.insertPrays(entities)
                    val cleanedPrays = prays.map {
                        it.copy(
                            name = it.name.replace("?", ""),
                            motive = it.motive.replace("?", "")
                        )
                    }
                    // The third flag is fixed at true here, because a non-empty remote list means
                    // prayers are available.
                    val hasInternet = repository.networkValidator.hasInternetConnection()
                    collector.emit(
                        Result.success(
                            PrayDataResult(
                                cleanedPrays,
                                hasInternet,
                                true
                            )
                        )
                    )
                } else {
                    // When the remote list is empty, this branch emits a success even if there is
                    // no local data. A null localPrays becomes an empty list, and hasLocalData
                    // goes out as given, so a false value signals that nothing is available.
                    val localPraysDto = repository.convertEntitiesToDtos(localPrays ?: emptyList())
                    val hasInternet = repository.networkValidator.hasInternetConnection()
                    collector.emit(
                        Result.success(
                            PrayDataResult(
                                localPraysDto,
                                hasInternet,
                                hasLocalData
                            )
                        )
                    )
                }
            },
            onFailure = { exception ->
                Timber.e(exception, "❌ API error in getPraysWithConnectivityInfo")
                if (hasLocalData) {
                    // Uses the preloaded local prayers, not a fresh store query.
                    val localPraysDto = repository.convertEntitiesToDtos(localPrays!!)
                    val hasInternet = repository.networkValidator.hasInternetConnection()
                    collector.emit(
                        Result.success(
                            PrayDataResult(
                                localPraysDto,
                                hasInternet,
                                true
                            )
                        )
                    )
                } else {
                    // Without local data, the remote exception is passed on as a failure.
                    collector.emit(Result.failure(exception))
                }
            }
        )
    }
}
