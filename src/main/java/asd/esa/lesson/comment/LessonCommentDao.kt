/*
 * Room data access for the lesson_comments table, with every call a suspend function run from a
 * coroutine. Reads match language and lesson number, and optionally lesson day.
 */
package asd.esa.lesson.comment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LessonCommentDao {
    /**
     * REPLACE overwrites any row whose commentId already exists; an entity with commentId 0 gets a
     * newly generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComment(collectionEntity : LessonCommentEntity)

    @Query("SELECT * FROM lesson_comments WHERE language = :language AND lessonNum = :lessonNumber")
    suspend fun getCommentByLessonLanguage(language: String, lessonNumber: String) : List<LessonCommentEntity>

    @Query("SELECT * FROM lesson_comments WHERE language = :language AND lessonDay = :lessonDay AND lessonNum = :lessonNumber")
    suspend fun getCommentByLessonDay(language: String, lessonDay: Int, lessonNumber: String) : List<LessonCommentEntity>

    /**
     * Only these five columns change; language, lesson number, quarter, year and lesson type keep
     * their stored values.
     */
    @Query("UPDATE lesson_comments SET comment = :comment, title = :title, commentType = :type, commentBackColor = :bgColor, lessonDay = :day WHERE commentId = :id")
    suspend fun updateComment(id: Int, comment: String, title: String, type: String, bgColor : Int, day: String)

    /**
     * Clears every comment in every language and lesson.
     */
    @Query("DELETE FROM lesson_comments")
    suspend fun deleteAllData()

    @Query("DELETE FROM lesson_comments WHERE commentId = :id")
    suspend fun deleteCommentById(id: Int)

}
