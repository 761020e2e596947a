package asd.esa.data.repository

import timber.log.Timber

/**
 * Iterates a chunk of lesson numbers and fetches updates one-by-one sequentially.
 * A failure on one lesson is logged and the remaining lessons are still fetched.
 */
internal suspend fun LessonRepositoryImpl.updateLessonChunk(chunk: List<Int>) {
    chunk.forEach { number ->
        try {
            // collect suspends until the flow completes, so lessons in a chunk are fetched
            // strictly one after another.
            fetchLessonById(number).collect(LessonUpdateCollector(number))
        } catch (e: Exception) {
            Timber.e(e, "Exception updating lesson $number")
        }
    }
}
