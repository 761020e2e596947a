package asd.esa.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Splits a list of lesson numbers into chunks of 5 and launches a job for each.
 */
internal fun LessonRepositoryImpl.launchLessonChunkUpdates(
    scope: CoroutineScope,
    lessonNumbers: List<Int>
) {
    val chunkSize = 5
    // For example, 12 numbers give chunks of 5, 5 and 2, so three jobs run concurrently. An empty
    // list launches no jobs.
    lessonNumbers.chunked(chunkSize).forEach { batch ->
        scope.launch {
            updateLessonChunk(batch)
        }
    }
}
