/*
 * Declares Room access to the text_highlights table, whose reads and bulk deletes filter by
 * lesson_id, id_es, lesson_number and type_id in different combinations.
 */
package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import asd.esa.data.local.entity.HighlightedTextEntity

@Dao
interface HighlightedTextDao {

    /**
     * Returns the row id SQLite assigns to the inserted row; REPLACE overwrites a row that clashes
     * on its key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHighlight(
        highlight: HighlightedTextEntity
    ): Long

    @Update
    suspend fun updateHighlight(
        highlight: HighlightedTextEntity
    )

    /**
     * The `idEs` parameter is matched against the `id_es` column.
     */
    @Query(
        """
        SELECT * FROM text_highlights
        WHERE lesson_id = :lessonDayId
        AND id_es = :idEs
        AND lesson_number = :lessonNumber
        AND type_id = :typeId
    """
    )
    /**
     * Narrows the results to one type_id; getAllHighlightsByLessonDay below runs the same filter
     * without it.
     */
    suspend fun getHighlightsByLessonDay(
        lessonDayId: Long,
        idEs: Long,
        lessonNumber: Int,
        typeId: Int
    ): List<HighlightedTextEntity>

    @Query("""
    SELECT * FROM text_highlights
    WHERE lesson_id = :lessonDayId
    AND id_es = :idEs
    AND lesson_number = :lessonNumber
""")
    suspend fun getAllHighlightsByLessonDay(
        lessonDayId: Long,
        idEs: Long,
        lessonNumber: Int
    ): List<HighlightedTextEntity>

    /**
     * Removes every highlight of the given type for this idEs across all lessons, whatever their
     * lesson_number.
     */
    @Query("DELETE FROM text_highlights WHERE id_es = :idEs AND type_id = :typeId")
    suspend fun deleteHighlightsByQuarter(idEs: Long, typeId: Int)

    @Query("SELECT * FROM text_highlights WHERE id_es = :idEs AND lesson_number = :lessonNumber")
    suspend fun getHighlightsByLesson(idEs: Long, lessonNumber: Int): List<HighlightedTextEntity>

    @Query("""
        DELETE FROM text_highlights
        WHERE id_es = :idEs
        AND lesson_number = :lessonNumber
        AND type_id = :typeId
    """)
    /**
     * Unlike getHighlightsByLesson, this delete also requires type_id, so highlights of other
     * types in the same lesson stay.
     */
    suspend fun deleteHighlightsByLesson(idEs: Long, lessonNumber: Int, typeId: Int)

    @Query("DELETE FROM text_highlights WHERE id = :highlightId")
    suspend fun deleteHighlight(highlightId: Long)

    /**
     * Empties the whole table with no filter.
     */
    @Query("DELETE FROM text_highlights")
    suspend fun deleteAllHighlights()
}
