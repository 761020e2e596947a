/*
 * Declares Room access to egw_lessons and its day and verse rows. It offers a batch upsert of a
 * lesson with its days and verses, per-row updates, lookups by language and quarter or by idEs,
 * and reads and writes of two version codes per lesson.
 */
package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import asd.esa.data.local.entity.EgwLessonDayEntity
import asd.esa.data.local.entity.EgwLessonEntity
import asd.esa.data.local.entity.EgwLessonVerseEntity
import asd.esa.data.local.entity.EgwLessonWithDays

@Dao
interface EgwLessonDao {

    /**
     * Room wraps this default method in one transaction, so if any of the three inserts fails none
     * of the rows are kept; the lesson is written before its days and verses.
     */
    @Transaction
    suspend fun insertEgwLessonData(
        lesson: EgwLessonEntity,
        days: List<EgwLessonDayEntity>,
        verses: List<EgwLessonVerseEntity>
    ) {
        insertStudyLesson(lesson)
        insertStudyItems(days)
        insertStudyVerses(verses)
    }

    /**
     * REPLACE deletes a row that clashes on its key and inserts the new one, so repeating an
     * insert overwrites rather than fails.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStudyLesson(lesson: EgwLessonEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStudyItems(items: List<EgwLessonDayEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStudyVerses(verses: List<EgwLessonVerseEntity>)

    @Update
    suspend fun updateStudyLesson(lesson: EgwLessonEntity)

    @Update
    suspend fun updateStudyDay(day: EgwLessonDayEntity)

    @Update
    suspend fun updateStudyVerse(verse: EgwLessonVerseEntity)


    @Transaction
    @Query("""
       SELECT * FROM egw_lessons 
       WHERE language = :language AND quarter = :quarter 
       ORDER BY lessonNumber ASC
    """)
    /**
     * Lessons come back sorted by lessonNumber; a language or quarter with no rows gives an empty
     * list.
     */
    suspend fun getStudyLessonsByLanguageAndQuarter(
        language: String,
        quarter : String
    ): List<EgwLessonEntity>

    @Transaction
    @Query("SELECT * FROM egw_lessons WHERE idEs = :idEs AND language = :language ORDER BY lessonNumber ASC")
    suspend fun getStudyLessonsByIdEs(idEs: Long, language: String): List<EgwLessonEntity>

    /**
     * The transaction keeps consistent the lesson row and the related days that EgwLessonWithDays
     * loads in separate queries; null means no lesson has this id.
     */
    @Transaction
    @Query("SELECT * FROM egw_lessons WHERE id = :lessonId")
    suspend fun getStudyLessonWithItems(lessonId: Long): EgwLessonWithDays?

    @Transaction
    @Query("SELECT * FROM egw_lessons WHERE lessonNumber = :lessonNumber AND idEs = :idEs LIMIT 1")
    suspend fun getStudyLessonWithItemsByNumber(lessonNumber: Int, idEs: Long): EgwLessonWithDays?

    @Query("SELECT localVersionCode FROM egw_lessons WHERE lessonNumber = :lessonNumber AND idEs = :idEs LIMIT 1")
    suspend fun getLocalVersionCode(lessonNumber: Int, idEs:Long): Long?

    @Query("SELECT lessonVersionCode FROM egw_lessons WHERE lessonNumber = :lessonNumber AND idEs = :idEs LIMIT 1")
    suspend fun getLessonVersionCode(lessonNumber: Int, idEs: Long): Long?

    @Query("UPDATE egw_lessons SET localVersionCode = :versionCode WHERE lessonNumber = :lessonNumber AND idEs = :idEs")
    suspend fun updateLocalVersionCode(lessonNumber: Int, idEs: Long, versionCode: Long)

    /**
     * Room turns the count into a Boolean that is true when at least one row matches: 0 gives
     * false, while 1 or 2 give true.
     */
    @Query("SELECT COUNT(*) FROM egw_lessons WHERE lessonNumber = :lessonNumber AND idEs = :idEs")
    suspend fun isLessonCached(lessonNumber: Int, idEs: Long): Boolean
}
