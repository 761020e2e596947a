/*
 * Declares the contract for study progress: marking and unmarking a lesson day as studied, and
 * reading studied days or their counts per lesson or per quarter, as one-shot suspend calls or as
 * Flows.
 */
package asd.esa.domain.repository

import asd.esa.data.local.entity.StudiedDayEntity
import kotlinx.coroutines.flow.Flow

interface IStudiedDayRepository {
    
    // CRUD operations
    suspend fun markDayAsStudiedByLessonDayId(lessonNumber: Int, idEs: Long, lessonDayId: Long): Result<Unit>
    /**
     * studyStatus, scheduledDate and daysDifference may be null.
     */
    suspend fun markDayAsStudiedWithAnalytics(lessonNumber: Int, idEs: Long, lessonDayId: Long, studyStatus: String?, scheduledDate: String?, daysDifference: Int?): Result<Unit>
    /**
     * Mirrors markDayAsStudiedByLessonDayId with the same key and Result<Unit> outcome.
     */
    suspend fun unmarkDayAsStudiedByLessonDayId(lessonNumber: Int, idEs: Long, lessonDayId: Long): Result<Unit>
    
    // Query operations
    suspend fun getStudiedDaysForLesson(lessonNumber: Int, idEs: Long): List<StudiedDayEntity>
    suspend fun getStudiedDaysCount(lessonNumber: Int, idEs: Long): Int
    /**
     * Quarter queries take only idEs, with no lesson number.
     */
    suspend fun getStudiedDaysForQuarter(idEs: Long): List<StudiedDayEntity>
    suspend fun getStudiedDaysCountForQuarter(idEs: Long): Int
    suspend fun isDayStudiedByLessonDayId(lessonNumber: Int, idEs: Long, lessonDayId: Long): Boolean
    /**
     * Nullable, so a day that was never marked can come back as null.
     */
    suspend fun getStudiedDayByLessonDayId(lessonNumber: Int, idEs: Long, lessonDayId: Long): StudiedDayEntity?
    
    // Reactive flows
    fun getStudiedDaysForLessonFlow(lessonNumber: Int, idEs: Long): Flow<List<StudiedDayEntity>>
    fun getStudiedDaysCountFlow(lessonNumber: Int, idEs: Long): Flow<Int>
}
