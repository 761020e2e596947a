/*
 * Room data-access interface over the EllenDataQuarter, EllenQuarter and EllenDataQuarterList
 * tables. It reads single rows or whole tables, and writes EllenLessonData rows with
 * replace-on-conflict.
 */
package asd.esa.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import asd.esa.database.room.entity.EllenLesson
import asd.esa.database.room.entity.EllenLessonData
import asd.esa.database.room.entity.EllenLessonDataList

@Dao
interface EllenLessonDao {
    /**
     * Room returns the first matching row, so when several rows share one lessonNumber, the one
     * with the lowest id wins.
     */
    @Query("select * from EllenDataQuarter where lessonNumber = :number order by id")
    suspend fun getEllenDataWithId(number: String): EllenLessonData

    /**
     * Of all days sharing a quarterCode, only the first by idDay comes back; for example, idDay 1
     * is returned before idDay 2.
     */
    @Query("select * from EllenQuarter where quarterCode = :id order by idDay")
    fun getEllenQuarterWithId(id: String): EllenLesson

    @Query("select * from EllenDataQuarter")
    suspend fun getEllenDataQuarter(): List<EllenLessonData>

    @Query("select * from EllenDataQuarterList")
    fun getAllQuarter(): EllenLessonDataList

    @Query("select * from EllenQuarter")
    fun getEllenQuarter(): List<EllenLesson>

    @Query("select distinct * from EllenDataQuarter order by id desc")
    fun getEllenDataQuarterDesc() : List<EllenLessonData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ellenEntity : EllenLessonData)

    /**
     * Clears only EllenDataQuarter; rows in EllenQuarter and EllenDataQuarterList stay.
     */
    @Query("DELETE FROM EllenDataQuarter")
    fun deleteAllData()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEgw(ellenEntity: EllenLessonData);
}
