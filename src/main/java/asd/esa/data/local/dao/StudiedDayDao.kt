package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import asd.esa.data.local.entity.StudiedDayEntity
import kotlinx.coroutines.flow.Flow

/**
 * Rows are addressed by lesson_number plus id_es, and single days add id_leccion_dia. insert has
 * no conflict strategy, so a clashing key makes it throw. update uses REPLACE, so it also inserts
 * a row that does not exist yet. The counts only include rows with is_studied = 1, so a day set
 * back to false keeps its row but stops counting.
 */
@Dao
interface StudiedDayDao {

    // Get all studied days for a specific lesson
    @Query("SELECT * FROM studied_days WHERE lesson_number = :lessonNumber AND id_es = :idEs ORDER BY lesson_day_id ASC")
    suspend fun getStudiedDaysForLesson(lessonNumber: Int, idEs: Long): List<StudiedDayEntity>

    /**
     * Room re-runs this query on any write to studied_days, including writes for other lessons.
     */
    @Query("SELECT * FROM studied_days WHERE lesson_number = :lessonNumber AND id_es = :idEs ORDER BY lesson_day_id ASC")
    fun getStudiedDaysForLessonFlow(lessonNumber: Int, idEs: Long): Flow<List<StudiedDayEntity>>

    // Get a specific day's study status using id_leccion_dia
    @Query("SELECT * FROM studied_days WHERE lesson_number = :lessonNumber AND id_es = :idEs AND id_leccion_dia = :lessonDayId")
    suspend fun getStudiedDayByLessonDayId(lessonNumber: Int, idEs: Long, lessonDayId: Long): StudiedDayEntity?



    // Update studied status and date using id_leccion_dia
    @Query("UPDATE studied_days SET is_studied = :isStudied, studied_date = :studiedDate, last_updated = :lastUpdated WHERE lesson_number = :lessonNumber AND id_es = :idEs AND id_leccion_dia = :lessonDayId")
    suspend fun updateStudiedStatusByLessonDayId(lessonNumber: Int, idEs: Long, lessonDayId: Long, isStudied: Boolean, studiedDate: Long?, lastUpdated: Long = System.currentTimeMillis())



    // Delete a studied day using id_leccion_dia
    @Query("DELETE FROM studied_days WHERE lesson_number = :lessonNumber AND id_es = :idEs AND id_leccion_dia = :lessonDayId")
    suspend fun deleteStudiedDayByLessonDayId(lessonNumber: Int, idEs: Long, lessonDayId: Long)

    // Get the total number of studied days for a lesson
    @Query("SELECT COUNT(*) FROM studied_days WHERE lesson_number = :lessonNumber AND id_es = :idEs AND is_studied = 1")
    suspend fun getStudiedDaysCount(lessonNumber: Int, idEs: Long): Int



    // Get total studied days for the quarter
    @Query("SELECT COUNT(*) FROM studied_days WHERE id_es = :idEs AND is_studied = 1")
    suspend fun getStudiedDaysCountForQuarter(idEs: Long): Int

    // Get all studied days for a quarter
    @Query("SELECT * FROM studied_days WHERE id_es = :idEs AND is_studied = 1 ORDER BY studied_date ASC")
    suspend fun getStudiedDaysForQuarter(idEs: Long): List<StudiedDayEntity>

    // Insert a new studied day record
    @Insert
    suspend fun insert(studiedDay: StudiedDayEntity): Long

    // Update an existing studied day record (replaces the stored row)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(studiedDay: StudiedDayEntity): Long

    // Get count of studied days as Flow
    @Query("SELECT COUNT(*) FROM studied_days WHERE lesson_number = :lessonNumber AND id_es = :idEs AND is_studied = 1")
    fun getStudiedDaysCountFlow(lessonNumber: Int, idEs: Long): Flow<Int>
}
