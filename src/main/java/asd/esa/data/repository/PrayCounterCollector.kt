/*
 * Sits between an upstream flow of remote counter update results and a downstream collector,
 * forwarding one value for each value it receives. It uses the repository's DAO for the local
 * write, so it needs the repository's internal `prayDao` and the id and counter that the remote
 * call was made with.
 */
package asd.esa.data.repository

import asd.esa.data.local.dao.PrayDao
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Stores the new counter locally when the remote update reports success,
 * then passes the result on to [collector].
 */
class PrayCounterCollector(
    private val repository: PrayRepositoryImpl,
    private val id: Int,
    private val counter: Int,
    private val collector: FlowCollector<Result<Boolean>>
) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        // Both fold branches emit exactly once. A success holding false skips the DAO write but is
        // still passed on as success(false), and a failure is logged and re-wrapped with the same
        // error.
        value.fold(
            onSuccess = { success ->
                if (success) {
                    repository.prayDao.updatePray(id, counter)
                    Timber.d("✅ Prayer counter updated successfully")
                }
                collector.emit(Result.success(success))
            },
            onFailure = { error ->
                Timber.e(error, "❌ Failed to update prayer counter")
                collector.emit(Result.failure(error))
            }
        )
    }
}
