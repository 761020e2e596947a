/*
 * Logs each update result for one lesson number, forwarding nothing: successes at debug, failures
 * at error level.
 */
package asd.esa.data.repository

import asd.esa.data.local.entity.LessonEntity
import asd.esa.presentation.util.network.NoInternetException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class LessonUpdateCollector(
    private val number: Int
) : FlowCollector<Result<LessonEntity>> {
    override suspend fun emit(value: Result<LessonEntity>) {
        val ex = value.exceptionOrNull()
        if (ex == null) {
            Timber.d("Updated lesson $number")
        } else if (ex !is NoInternetException) {
            // NoInternetException failures skip this branch and leave no log entry.
            Timber.e(ex, "Failed to update lesson $number")
        }
    }
}
