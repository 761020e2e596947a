/*
 * Sends a prayer-counter update for one id through PrayApi and reports the outcome as a cold Flow
 * that emits a single Result. Nothing is sent until the flow is collected, and the request runs on
 * the injected dispatcher.
 */
package asd.esa.data.remote.datasource

import asd.esa.data.remote.api.PrayApi
import asd.esa.domain.model.PrayCounterBody
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class PrayCounterDataSource
@Inject
constructor(private var prayApi: PrayApi, private val ioDispatcher: CoroutineDispatcher) {
        fun updateCounter(id: Int, counter: Int): Flow<Result<Boolean>> =
                flow {
                                // The counter value is sent as the body's prayedForIt field.
                                val body = PrayCounterBody(id = id, prayedForIt = counter)
                                val response = prayApi.updateCounter(body)
                                if (response.isSuccessful) {
                                        emit(Result.success(true))
                                } else {
                                        // A non-success response becomes a failure carrying only
                                        // the HTTP code, e.g. a 500 gives "prays error: 500";
                                        // thrown exceptions are turned into failures by the catch
                                        // below instead of reaching the collector.
                                        emit(Result.failure(Throwable("prays error: ${response.code()}")))
                                }
                        }
                        .catch { e -> emit(Result.failure(e)) }
                        .flowOn(ioDispatcher)
}
