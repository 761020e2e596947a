/*
 * Room queries over the lessonData table: lookups by idEs, lessonNumber and language that each
 * return one row, plus replace-on-conflict inserts and a full delete.
 */
package asd.esa.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import asd.esa.database.room.entity.LessonData

@Dao
interface LessonDao {
    /**
     * Matches idEs, not lessonNumber; the two-argument getAllStudiesByLanguage is the one that
     * filters by lessonNumber.
     */
    @Query("SELECT * FROM lessonData where language = :language and idEs = :id")
    suspend fun getLessonByLessonAndLanguage(id : Int, language : String) : LessonData

    /**
     * The same REPLACE insert as insert and insertAllLocal; only this one suspends, while the
     * other two block the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLesson(lessonData : LessonData)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lessonData : LessonData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllLocal(lessonData : LessonData)

    @Query("delete from lessonData")
    suspend fun deleteAllData()

    @Query("Select * from lessonData where language = :language order by id desc limit 1")
    fun getAllStudiesByLanguage(language: String): LessonData

    @Query("select * from lessonData where lessonNumber = :id and language = :language order by id desc limit 1")
    fun getAllStudiesByLanguage(id: Int, language: String): LessonData

    @Query("select * from lessonData where lessonNumber = :number order by id desc limit 1")
    suspend fun getLessonByNumber(number : String): LessonData

    @Query("select * from lessonData order by lessonNumber desc limit 1")
    fun getAllStudies(): LessonData
}
