/*
 * Reads and writes lessons, their days and the verses of each day in the Room database, with most
 * lookups keyed by language plus lesson_id_es. Reads return either a bare LessonEntity or a
 * LessonWithDays that bundles a lesson with its days. Version codes drive syncing: a lesson whose
 * siteVersionCode is above its localVersionCode is due for refresh, and updateLocalVersionCode
 * records the new code after the refresh. The write helpers group several inserts, updates and
 * deletes into one transaction, so a failure leaves the old rows as they were.
 */
package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import asd.esa.data.local.entity.LessonDayEntity
import asd.esa.data.local.entity.LessonEntity
import asd.esa.data.local.entity.LessonWithDays
import asd.esa.data.local.entity.VerseEntity

@Dao
interface LessonDao {

    // ============ GETTERS/QUERIES ============

    @Transaction
    @Query("""
        SELECT * FROM lessons 
        WHERE language = :language 
        ORDER BY lessonNumber ASC
    """)
    suspend fun getAllLessonsByLanguage(language: String): List<LessonWithDays>

    @Transaction
    @Query("""
        SELECT * FROM lessons 
        WHERE lesson_id_es = :idEs 
        AND language = :language 
        ORDER BY lessonNumber ASC
    """)
    suspend fun getLessonsByIdEs(idEs: Long, language: String): List<LessonWithDays>

    @Transaction
    @Query("""
        SELECT * FROM lessons 
        WHERE language = :language 
        AND quarterNumber = :quarterNumber 
        AND lesson_id_es = :idEs 
        ORDER BY lessonNumber ASC
    """)
    /**
     * quarterNumber is compared as text, so "1" and "01" are different quarters.
     */
    suspend fun getLessonsByLanguageAndQuarter(language: String, quarterNumber: String, idEs: Long): List<LessonWithDays>

    @Transaction
    @Query("""
        SELECT * FROM lessons 
        WHERE lessonNumber = :lessonNumber 
        AND lesson_id_es = :lessonIdEs 
        AND language = :language
    """)
    suspend fun getLessonByNumber(lessonNumber: Int, lessonIdEs: Long, language: String): LessonWithDays?

    @Query("""
        SELECT * FROM lessons 
        WHERE lessonNumber = :lessonNumber 
        AND lesson_id_es = :lessonIdEs 
        AND language = :language
        LIMIT 1
    """)
    /**
     * LIMIT 1 keeps a single row when several match; with no ORDER BY, which row that is is not
     * fixed.
     */
    suspend fun getLessonEntityByNumber(lessonNumber: Int, lessonIdEs: Long, language: String): LessonEntity?

    suspend fun getLessonDetailByNumber(lessonNumber: Int, lessonIdEs: Long, language: String): LessonWithDays? {
        // Builds the LessonWithDays in two queries: the bare lesson first, returning null at once
        // if there is none, then its days by the lesson's id.
        val lessonEntity = getLessonEntityByNumber(lessonNumber, lessonIdEs, language) ?: return null
        // getLessonDays sorts by dayNumber and gives an empty list for a lesson with no days.
        val days = getLessonDays(lessonEntity.id)
        return LessonWithDays(lesson = lessonEntity, lessonDays = days)
    }

    @Query(
        """
        SELECT * FROM lessons 
        WHERE siteVersionCode > localVersionCode 
        AND language = :language
    """
    )
    /**
     * Only a strictly greater siteVersionCode counts as stale. For example, site 3 and local 2 is
     * returned, while site 2 and local 2 is not.
     */
    suspend fun getLessonsNeedingUpdate(language: String): List<LessonWithDays>

    @Query(
        """
        SELECT * FROM lessons 
        WHERE lessonNumber = :lessonNumber 
        AND language = :language 
        AND lesson_id_es = :idEs
    """
    )
    suspend fun getLessonByNumberAndLanguage(lessonNumber: Int, language: String, idEs: Long): LessonWithDays?

    @Query("""
        SELECT * FROM lessons 
        WHERE lessonNumber = :lessonNumber 
        AND language = :language 
        AND lesson_id_es = :idEs
    """)
    suspend fun getLessonEntityByNumberAndLanguage(lessonNumber: Int, language: String, idEs: Long): LessonEntity?
    suspend fun getLessonDetailByNumberAndLanguage(lessonNumber: Int, language: String, idEs: Long): LessonWithDays? {
        // Same two-step build as getLessonDetailByNumber, but the parameters come in the order
        // language, then idEs.
        val lessonEntity = getLessonEntityByNumberAndLanguage(lessonNumber, language, idEs) ?: return null
        val days = getLessonDays(lessonEntity.id)
        return LessonWithDays(lesson = lessonEntity, lessonDays = days)
    }



    /**
     * Unlike the other lookups this ignores lesson_id_es, so it counts every set; 0 means the
     * number is absent for that language in all of them.
     */
    @Query("SELECT COUNT(*) FROM lessons WHERE lessonNumber = :lessonNumber AND language = :language")
    suspend fun countLessonsByNumber(lessonNumber: Int, language: String): Int

    @Query("""
        SELECT localVersionCode FROM lessons 
        WHERE lessonNumber = :lessonNumber 
        AND language = :language 
        AND lesson_id_es = :idEs
    """)
    /**
     * Null when no lesson matches the triple.
     */
    suspend fun getLocalVersionCode(lessonNumber: Int, language: String, idEs: Long): Int?

    // ============ FUNCIONES DE ACTUALIZACIÓN - TODAS SUSPEND ============

    @Query("""
        SELECT * FROM lesson_days 
        WHERE lessonId = :lessonId 
        ORDER BY dayNumber ASC
    """)
    suspend fun getLessonDays(lessonId: Long): List<LessonDayEntity>

    @Query("""
        SELECT * FROM verses 
        WHERE dayId = :lessonDayId 
        ORDER BY verseNumber ASC
    """)
    suspend fun getVersesByDay(lessonDayId: Long): List<VerseEntity>

    @Query(
        """
        UPDATE lessons 
        SET localVersionCode = :versionCode
        WHERE lessonNumber = :lessonNumber 
        AND language = :language
        AND lesson_id_es = :idEs
    """
    )
    /**
     * Sets the code on every row matching the triple, and a missing lesson changes nothing.
     * Writing 4 where the site code is 4 ends its listing by getLessonsNeedingUpdate, since 4 > 4
     * is false.
     */
    suspend fun updateLocalVersionCode(lessonNumber: Int, language: String, versionCode: Int, idEs: Long)
    @Query("""
        SELECT versionCode FROM lesson_days 
        WHERE id = :dayId
    """)
    /**
     * Null when no day has that id.
     */
    suspend fun getDayVersionCode(dayId: Long): Int?

    @Update
    suspend fun updateLessonDay(lessonDay: LessonDayEntity)

    @Query("DELETE FROM verses WHERE dayId = :lessonDayId")
    suspend fun deleteVersesByDayId(lessonDayId: Long)

    @Update
    suspend fun updateVerse(verse: VerseEntity)

    /**
     * Replaces a day's verses in one transaction: the day row is updated, all its old verses are
     * deleted, then the given ones are inserted. Deleting first keeps verses that are missing from
     * the new list from lingering, and a failure rolls all three steps back.
     */
    @Transaction
    suspend fun updateLessonDayWithVerses(lessonDay: LessonDayEntity, verses: List<VerseEntity>) {
        updateLessonDay(lessonDay)
        deleteVersesByDayId(lessonDay.id)
        insertVerses(verses)
    }

    // ============ FUNCIONES DE INSERCIÓN/ACTUALIZACIÓN MASIVA ============

    @Transaction
    suspend fun insertLessonData(lesson: LessonEntity, lessonDays: List<LessonDayEntity>, verses: List<VerseEntity>) {
        // Inserted parent first, then days, then verses, all inside the transaction above, so
        // either every row is written or none is.
        insertLesson(lesson)
        insertLessonDays(lessonDays)
        insertVerses(verses)
    }

    /**
     * With REPLACE, a key conflict makes SQLite delete the old row and insert the new one, so
     * storing a lesson again overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLesson(lesson: LessonEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLessonDays(lessonDays: List<LessonDayEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVerses(verses: List<VerseEntity>)
}
