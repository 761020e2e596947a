/*
 * Wraps the create-prayer call in a cold Flow that emits one Result per collection, turning HTTP
 * errors, unsuccessful bodies and thrown exceptions into failures.
 */
package asd.esa.data.remote.datasource

import asd.esa.data.remote.api.PrayApi
import asd.esa.data.remote.dto.PrayDto
import asd.esa.data.remote.dto.PrayResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class AddPrayDataSource @Inject constructor(
    private val prayApi: PrayApi
) {
    fun addNewPray(requestDto: PrayDto): Flow<Result<PrayResponseDto>> = flow {
        try {
            val response = prayApi.addNewPray(listOf(requestDto))

            if (response.isSuccessful) {
                val wrapperDto = response.body()

                // Success needs a body whose success flag is set and whose data list has an entry;
                // only the first entry is emitted.
                if (wrapperDto != null && wrapperDto.success && wrapperDto.data.isNotEmpty()) {
                    // Successfully extracted from "data" array
                    emit(Result.success(wrapperDto.data.first()))
                } else {
                    emit(Result.failure(Throwable("Server returned error: ${wrapperDto?.message}")))
                }
            } else {
                emit(Result.failure(Throwable("HTTP Error: ${response.code()} - ${response.message()}")))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops instead of emitting a failure.
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            emit(Result.failure(e))
        }
    }
}
