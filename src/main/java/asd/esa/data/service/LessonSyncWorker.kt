/*
 * Downloads lessons as a WorkManager background job and tells WorkManager whether to retry. The
 * lessons are either the numbers passed in input data under "lesson_numbers" or, when none are
 * passed, those the repository reports as needing an update. doWork chooses the list and hands it
 * to downloadLessonsInBackground, which fetches the lessons one after another with a one-second
 * pause and turns the tally into a SyncResult. doWork maps that result to success or retry.
 */
package asd.esa.data.service

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import asd.esa.domain.repository.ILessonRepository
import asd.esa.presentation.util.network.NetworkValidator

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch

import timber.log.Timber

@HiltWorker
class LessonSyncWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val workerParams: WorkerParameters,
    private val lessonRepository: ILessonRepository,
    private val networkValidator: NetworkValidator
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            val specificLessons = inputData.getIntArray("lesson_numbers")?.toList()
            // Only the repository-driven path waits for connectivity; an explicit list of lesson
            // numbers goes straight to downloading.
            if (!networkValidator.hasInternetConnection() && specificLessons == null) {
                Timber.w("⚠️ No internet connection - retrying later")
                return Result.retry()
            }

            val lessonsToUpdate = if (specificLessons != null) {
                specificLessons
            } else {
                lessonRepository.checkForLessonUpdates()
                    .onFailure { error ->
                        Timber.e(error, "❌ Failed to check for lesson updates")
                        // onFailure is inline, so this return leaves doWork itself with a retry
                        // rather than only the lambda.
                        return Result.retry()
                    }
                    .getOrElse { emptyList() }
            }

            // An empty list counts as success, so WorkManager does not reschedule when nothing
            // needs updating.
            if (lessonsToUpdate.isEmpty()) {
                return Result.success()
            }

            when (val result = downloadLessonsInBackground(lessonsToUpdate)) {
                is SyncResult.Success -> {
                    Result.success()
                }
                is SyncResult.Partial -> {
                    Timber.w("⚠️ Partially updated ${result.updatedCount}/${result.totalCount} lessons")
                    // A partial download is still reported as success, so WorkManager does not
                    // retry this run.
                    Result.success()
                }
                is SyncResult.Failed -> {
                    Timber.e(result.error, "❌ Failed to update lessons")
                    Result.retry()
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "❌ Exception in LessonSyncWorker")
            Result.retry()
        }
    }

    private sealed class SyncResult {
        data class Success(val updatedCount: Int) : SyncResult()
        data class Failed(val error: Throwable) : SyncResult()
        data class Partial(val updatedCount: Int, val totalCount: Int) : SyncResult()
    }

    /**
     * Counts outcomes per emitted result rather than per lesson, so a flow that emits several
     * results adds several counts.
     */
    private suspend fun downloadLessonsInBackground(lessonNumbers: List<Int>): SyncResult {
        var successCount = 0
        var failureCount = 0

        lessonNumbers.forEach { lessonNumber ->
            try {
                lessonRepository.fetchLessonById(lessonNumber)
                    .catch { e ->
                        Timber.e(e, "Error fetching lesson $lessonNumber")
                        failureCount++
                    }
                    .collect { result ->
                        result.fold(
                            onSuccess = { 
                                successCount++
                            },
                            onFailure = { error ->
                                Timber.e(error, "❌ Failed to download lesson $lessonNumber")
                                failureCount++
                            }
                        )
                    }

                // Small delay between downloads
                delay(1000)

            } catch (e: Exception) {
                // Rethrowing cancellation lets the coroutine stop when the work is cancelled
                // instead of counting it as a failed lesson.
                if (e is CancellationException) throw e
                Timber.e(e, "Exception downloading lesson $lessonNumber")
                failureCount++
            }
        }

        // For example, with three lessons where two succeed and one fails, the result is
        // Partial(2, 3). With no successes it is Failed, and with no failures it is Success.
        return when {
            failureCount == 0 -> SyncResult.Success(successCount)
            successCount > 0 -> SyncResult.Partial(successCount, lessonNumbers.size)
            else -> SyncResult.Failed(Exception("All lesson downloads failed"))
        }
    }
}
