/*
 * Records and reads which lesson days are studied by delegating to StudiedDayDao, keyed by lesson
 * number, idEs and lessonDayId. Marking is an upsert: it looks up the row, then updates a copy or
 * inserts a new entity, and both paths set the sync status to PENDING. Unmarking updates the
 * existing row rather than deleting it. Suspend methods catch exceptions, log them with Timber and
 * return a fallback such as failure, false, null, an empty list or 0. The Flow methods pass the
 * DAO flows through without catching.
 */
package asd.esa.data.repository

import asd.esa.data.local.dao.StudiedDayDao
import asd.esa.data.local.entity.StudiedDayEntity
import asd.esa.data.local.entity.SyncStatus
import asd.esa.domain.repository.IStudiedDayRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

@Singleton
class StudiedDayRepositoryImpl @Inject constructor(
    private val studiedDayDao: StudiedDayDao
) : IStudiedDayRepository {

    override suspend fun markDayAsStudiedByLessonDayId(
        lessonNumber: Int,
        idEs: Long,
        lessonDayId: Long
    ): Result<Unit> {
        // Passes null for all three analytics fields, so re-marking a day through this method
        // overwrites any analytics stored earlier with null.
        return markDayAsStudiedWithAnalytics(lessonNumber, idEs, lessonDayId, null, null, null)
    }

    override suspend fun markDayAsStudiedWithAnalytics(
        lessonNumber: Int,
        idEs: Long,
        lessonDayId: Long,
        studyStatus: String?,
        scheduledDate: String?,
        daysDifference: Int?
    ): Result<Unit> {
        return try {
            // Проверяем, не существует ли уже запись
            val existingRecord = studiedDayDao.getStudiedDayByLessonDayId(lessonNumber, idEs, lessonDayId)
            
            // A row counts as existing even when it was unmarked (isStudied false). The copy keeps
            // every field not listed, such as its key, and sets the rest.
            if (existingRecord != null) {
                val updated = existingRecord.copy(
                    isStudied = true,
                    studiedDate = System.currentTimeMillis(),
                    lastUpdated = System.currentTimeMillis(),
                    // ✨ АНАЛЬТИКА
                    studyStatus = studyStatus,
                    scheduledDate = scheduledDate,
                    daysDifference = daysDifference,
                    syncStatus = asd.esa.data.local.entity.SyncStatus.PENDING
                )
                studiedDayDao.update(updated)
            } else {
                // The new entity does not set lastUpdated, so that field takes the entity's
                // default value.
                val newRecord = StudiedDayEntity(
                    lessonNumber = lessonNumber,
                    idEs = idEs,
                    lessonDayId = lessonDayId,
                    isStudied = true,
                    studiedDate = System.currentTimeMillis(),
                    // ✨ АНАЛЬТИКА
                    studyStatus = studyStatus,
                    scheduledDate = scheduledDate,
                    daysDifference = daysDifference,
                    syncStatus = asd.esa.data.local.entity.SyncStatus.PENDING
                )
                studiedDayDao.insert(newRecord)
            }
            // Reached only after the lookup and the write both return. An exception from either
            // call goes to the catch block and becomes a failure.
            Result.success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "❌ Error marking day as studied with analytics: lesson=$lessonNumber, lessonDayId=$lessonDayId")
            Result.failure(e)
        }
    }

    override suspend fun unmarkDayAsStudiedByLessonDayId(
        lessonNumber: Int,
        idEs: Long,
        lessonDayId: Long
    ): Result<Unit> {
        // A missing row is not detected here. Whatever the DAO does in that case, the result is
        // still success.
        return try {
            // Sets isStudied to false and studiedDate to null through an update rather than a
            // delete, so a later mark finds the row and takes the update path.
            studiedDayDao.updateStudiedStatusByLessonDayId(
                lessonNumber = lessonNumber,
                idEs = idEs,
                lessonDayId = lessonDayId,
                isStudied = false,
                studiedDate = null
            )
            Result.success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "❌ Error unmarking day as studied: lesson=$lessonNumber, lessonDayId=$lessonDayId")
            Result.failure(e)
        }
    }

    override suspend fun isDayStudiedByLessonDayId(
        lessonNumber: Int,
        idEs: Long,
        lessonDayId: Long
    ): Boolean {
        return try {
            val studiedDay = studiedDayDao.getStudiedDayByLessonDayId(lessonNumber, idEs, lessonDayId)
            // The safe call yields a nullable Boolean, so comparing it with true maps a missing
            // row and an unmarked row to false.
            val result = studiedDay?.isStudied == true
            result
        } catch (e: Exception) {
            Timber.e(e, "❌ Error checking if day is studied: lesson=$lessonNumber, lessonDayId=$lessonDayId")
            // A failed read returns the same false as a day that is not studied, so callers cannot
            // tell the two apart.
            false
        }
    }

    override suspend fun getStudiedDayByLessonDayId(
        lessonNumber: Int,
        idEs: Long,
        lessonDayId: Long
    ): StudiedDayEntity? {
        return try {
            val record = studiedDayDao.getStudiedDayByLessonDayId(lessonNumber, idEs, lessonDayId)
            record
        } catch (e: Exception) {
            Timber.e(e, "❌ Error getting studied day: lesson=$lessonNumber, lessonDayId=$lessonDayId")
            // Null here means either that no row exists or that the read failed.
            null
        }
    }

    override suspend fun getStudiedDaysForLesson(
        lessonNumber: Int,
        idEs: Long
    ): List<StudiedDayEntity> {
        return try {
            // Returns the rows the DAO query gives for this lesson and idEs. On error it returns
            // an empty list, which looks the same as a lesson with no rows.
            val records = studiedDayDao.getStudiedDaysForLesson(lessonNumber, idEs)
            records
        } catch (e: Exception) {
            Timber.e(e, "❌ Error getting studied days for lesson: $lessonNumber, $idEs")
            emptyList()
        }
    }

    override fun getStudiedDaysForLessonFlow(
        lessonNumber: Int,
        idEs: Long
    ): Flow<List<StudiedDayEntity>> {
        // There is no try/catch here. Query errors surface to whoever collects the flow, unlike
        // the suspend reads.
        return studiedDayDao.getStudiedDaysForLessonFlow(lessonNumber, idEs)
    }

    override suspend fun getStudiedDaysCount(
        lessonNumber: Int,
        idEs: Long
    ): Int {
        return try {
            // What is counted is defined by the DAO query. On error this returns 0.
            studiedDayDao.getStudiedDaysCount(lessonNumber, idEs)
        } catch (e: Exception) {
            Timber.e(e, "❌ Error getting studied days count for lesson: $lessonNumber, $idEs")
            0
        }
    }

    override fun getStudiedDaysCountFlow(
        lessonNumber: Int,
        idEs: Long
    ): Flow<Int> {
        return studiedDayDao.getStudiedDaysCountFlow(lessonNumber, idEs)
    }

    // Получить изученные дни по четверти

    override suspend fun getStudiedDaysForQuarter(idEs: Long): List<StudiedDayEntity> {
        return try {
            // The quarter queries filter only by idEs, so they span every lesson number under it.
            val records = studiedDayDao.getStudiedDaysForQuarter(idEs)
            records
        } catch (e: Exception) {
            Timber.e(e, "❌ Error getting studied days for quarter: $idEs")
            emptyList()
        }
    }

    override suspend fun getStudiedDaysCountForQuarter(idEs: Long): Int {
        return try {
            studiedDayDao.getStudiedDaysCountForQuarter(idEs)
        } catch (e: Exception) {
            Timber.e(e, "❌ Error getting studied days count for quarter: $idEs")
            0
        }
    }
}
