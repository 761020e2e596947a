/*
 * Wraps lesson sync actions and a repository update check in cold Flows that each emit exactly one
 * Result. The immediate, specific-lesson and validation syncs first ask the network validator, and
 * when it reports no connection they emit a failure without calling the sync manager. Each flow
 * catches exceptions, logs them with Timber and emits them as a failure, but rethrows
 * CancellationException so that cancelling a collector still stops the flow. Nothing runs until a
 * flow is collected, and every new collection repeats the work.
 */
package asd.esa.domain.usecase

import android.content.Context
import asd.esa.data.service.LessonSyncManager
import asd.esa.domain.repository.ILessonRepository
import asd.esa.presentation.util.network.NetworkValidator
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Use case for synchronizing lessons
 */
@Singleton
class SyncLessonsUseCase @Inject constructor(
    private val lessonRepository: ILessonRepository,
    private val lessonSyncManager: LessonSyncManager,
    private val networkValidator: NetworkValidator,
    @ApplicationContext private val context: Context
) {
    
    /**
     * Start periodic sync of lessons
     */
    fun startPeriodicSync(): Flow<Result<Unit>> = flow {
        try {
            // There is no connectivity check here, so scheduling is attempted even when the device
            // is offline.
            lessonSyncManager.startPeriodicSync()
            emit(Result.success(Unit))
        } catch (e: Exception) {
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            Timber.e(e, "Failed to start periodic sync")
            emit(Result.failure(e))
        }
    }
    
    /**
     * Trigger immediate manual sync of lessons
     */
    fun triggerImmediateSync(): Flow<Result<Unit>> = flow {
        try {
            if (networkValidator.hasInternetConnection()) {
                lessonSyncManager.triggerImmediateSync()
                emit(Result.success(Unit))
            } else {
                // Being offline reaches the collector as a failed Result rather than as a thrown
                // exception.
                emit(Result.failure(Exception("No internet connection available")))
            }
        } catch (e: Exception) {
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            Timber.e(e, "Failed to trigger immediate sync")
            emit(Result.failure(e))
        }
    }
    
    /**
     * Check for available lesson updates
     */
    suspend fun checkForUpdates(): Flow<Result<List<Int>>> = flow {
        try {
            val result = lessonRepository.checkForLessonUpdates()
            // The repository's Result is passed through unchanged, so a failure it returns is not
            // logged; only a thrown exception reaches the Timber call below.
            emit(result)
        } catch (e: Exception) {
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            Timber.e(e, "Failed to check for lesson updates")
            emit(Result.failure(e))
        }
    }
    
    /**
     * Sync specific lessons by numbers
     */
    fun syncSpecificLessons(lessonNumbers: List<Int>): Flow<Result<Unit>> = flow {
        try {
            // The empty-list check runs before the network check, so an empty list fails even when
            // offline, and return@flow ends the flow after that single emission.
            if (lessonNumbers.isEmpty()) {
                emit(Result.failure(Exception("No lesson numbers provided")))
                return@flow
            }
            
            if (networkValidator.hasInternetConnection()) {
                lessonSyncManager.syncSpecificLessons(lessonNumbers)
                emit(Result.success(Unit))
            } else {
                emit(Result.failure(Exception("No internet connection available")))
            }
        } catch (e: Exception) {
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            Timber.e(e, "Failed to sync specific lessons")
            emit(Result.failure(e))
        }
    }
    
    /**
     * Validate lessons
     */
    fun validateLessons(): Flow<Result<Unit>> = flow {
        try {
            if (networkValidator.hasInternetConnection()) {
                lessonSyncManager.validateLessons()
                emit(Result.success(Unit))
            } else {
                // This message differs from the other offline failures, so callers that match on
                // message text must handle it separately.
                emit(Result.failure(Exception("No internet connection available for validation")))
            }
        } catch (e: Exception) {
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            Timber.e(e, "Failed to validate lessons")
            emit(Result.failure(e))
        }
    }
}
