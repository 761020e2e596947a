/*
 * Stores and reads the user's notes on lessons. The list queries return Flows that Room re-emits
 * whenever lesson_notes changes, sorted by noteType and then title. Notes can be found by lessonId
 * or by the idEs, lessonNumber and language triple, and upsertNote picks insert or update from the
 * note's id.
 */
package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import asd.esa.data.local.entity.LessonNoteEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LessonNoteDao {

    // ============ CONSULTAS PRINCIPALES ============

    @Query("""
        SELECT * FROM lesson_notes 
        WHERE lessonId = :lessonId 
        ORDER BY noteType ASC, title ASC
    """)
    /**
     * Sorting by noteType then title is plain text order.
     */
    fun getNotesByLesson(lessonId: Long): Flow<List<LessonNoteEntity>>

    @Query("""
    SELECT * FROM lesson_notes 
    WHERE language = :language 
    AND idEs = :idEs 
    ORDER BY noteType ASC, title ASC
""")
    fun getNotesByLanguageAndIdEs(language: String, idEs: Long): Flow<List<LessonNoteEntity>>

    @Query("""
        SELECT * FROM lesson_notes 
        WHERE noteType = :noteType 
        ORDER BY title ASC
    """)
    fun getNotesByType(noteType: String): Flow<List<LessonNoteEntity>>

    @Query("""
    SELECT * FROM lesson_notes 
    WHERE idEs = :idEs 
    AND lessonNumber = :lessonNumber 
    AND language = :language 
    ORDER BY noteType ASC, title ASC
""")
    /**
     * Finds notes through the idEs, lessonNumber and language triple instead of lessonId.
     */
    fun getNotesByLessonNumberAndIdEs(idEs: Long, lessonNumber: Int, language: String): Flow<List<LessonNoteEntity>>

    // ============ CONSULTAS ESPECÍFICAS ============

    @Query("SELECT * FROM lesson_notes WHERE id = :noteId")
    suspend fun getNoteById(noteId: Long): LessonNoteEntity?

    @Query("SELECT COUNT(*) FROM lesson_notes WHERE lessonId = :lessonId")
    suspend fun getNotesCountByLesson(lessonId: Long): Int

    @Query("""
    SELECT COUNT(*) FROM lesson_notes 
    WHERE idEs = :idEs 
    AND lessonNumber = :lessonNumber 
    AND language = :language
""")
    /**
     * Counts the notes that getNotesByLessonNumberAndIdEs would list, as a one-off suspend read.
     */
    suspend fun getNotesCountByLessonNumber(idEs: Long, lessonNumber: Int, language: String): Int
    // ============ OPERACIONES CRUD ============

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote(note: LessonNoteEntity): Long

    @Update
    suspend fun updateNote(note: LessonNoteEntity)

    @Delete
    suspend fun deleteNote(note: LessonNoteEntity)

    /**
     * Removes every note with this lessonId, and does nothing if there are none.
     */
    @Query("DELETE FROM lesson_notes WHERE lessonId = :lessonId")
    suspend fun deleteNotesByLesson(lessonId: Long)

    // ============ OPERACIONES ESPECIALES ============

    // Para insertar o actualizar una nota
    suspend fun upsertNote(note: LessonNoteEntity): Long {
        // An id of 0 marks a new note: insertNote returns the row id the database assigns. Any
        // other id is updated in place and that same id is returned, for example 7 in gives 7 out,
        // even if no row had id 7.
        return if (note.id == 0L) {
            insertNote(note)
        } else {
            // updatedAt is stamped with the current time only on this update path; an inserted
            // note keeps whatever updatedAt it came with.
            updateNote(note.copy(updatedAt = System.currentTimeMillis()))
            note.id
        }
    }
}
