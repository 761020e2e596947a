/*
 * Gives Room access to app configuration: the config_app rows, their alert and help records, and
 * the config_lesson rows that list the lessons available for each config. Inserts use REPLACE so
 * that remote config can be re-saved over local rows. The lesson-number queries join config_lesson
 * to config_app on configId and split lessons by the prefix of their lesson string.
 */
package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import asd.esa.data.local.entity.ConfigAppAlertEntity
import asd.esa.data.local.entity.ConfigAppEntity
import asd.esa.data.local.entity.ConfigAppWithLessons
import asd.esa.data.local.entity.ConfigHelpEntity
import asd.esa.data.local.entity.ConfigLessonEntity

@Dao
interface ConfigDao {
    // Insertar/actualizar config principal
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConfig(config: ConfigAppEntity)

    // Insertar/actualizar alerta general
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAppAlert(alert: ConfigAppAlertEntity)

    // Insertar/actualizar lessons por idioma
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLessons(lessons: List<ConfigLessonEntity>)

    // Insertar/actualizar lesson individual
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLesson(lesson: ConfigLessonEntity)

    // Actualizar lesson individual
    @Update
    suspend fun updateLesson(lesson: ConfigLessonEntity)

    // Obtener config con lessons para un idioma
    @Transaction
    @Query("""
        SELECT * FROM config_app 
        WHERE language = :language AND idEs = :idEs 
        LIMIT 1
    """)
    suspend fun getConfigWithLessonsByLanguage(
        language: String,
        idEs: Long
    ): ConfigAppWithLessons?

    // Obtener solo número de lecciones
    @Query("SELECT COUNT(*) FROM config_lesson WHERE idEs = :idEs")
    suspend fun getAdultLessonCount(idEs: Long): Long

    /**
     * SQLite LIKE is case-insensitive for ASCII by default, so lesson values starting with L also
     * match.
     */
    @Query("""
        SELECT DISTINCT l.lesson 
        FROM config_lesson l 
        INNER JOIN config_app c ON l.configId = c.id 
        WHERE c.idEs = :idEs AND l.lesson LIKE 'l%'
    """)
    suspend fun getAdultLessonNumbers(idEs: Long): List<String>

    @Query("""
        SELECT DISTINCT CAST(l.lesson AS INTEGER) 
        FROM config_lesson l 
        INNER JOIN config_app c ON l.configId = c.id 
        WHERE c.idEs = :idEs AND l.lesson LIKE 'l%'
        ORDER BY CAST(l.lesson AS INTEGER)
    """)
    suspend fun getAdultLessonNumbersAsInt(idEs: Long): List<Long>

    @Query("""
        SELECT DISTINCT l.lesson 
        FROM config_lesson l 
        INNER JOIN config_app c ON l.configId = c.id 
        WHERE c.idEs = :idEs AND l.lesson LIKE 'e%'
    """)
    suspend fun getEgwLessonNumbers(idEs: Long): List<String>

    @Query("""
        SELECT DISTINCT CAST(l.lesson AS INTEGER) 
        FROM config_lesson l 
        INNER JOIN config_app c ON l.configId = c.id 
        WHERE c.idEs = :idEs AND l.lesson LIKE 'e%'
        ORDER BY CAST(l.lesson AS INTEGER)
    """)
    suspend fun getEgwLessonNumbersAsInt(idEs: Long): List<Int>


    // Obtener todas las lesson config
    @Query("SELECT * FROM config_lesson WHERE configId = :idEs")
    fun getLessonsByConfigId(idEs: Long): List<ConfigLessonEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHelpLesson(helpLesson: ConfigHelpEntity)


    /**
     * This picks the single highest version; for example, rows with versions 3 and 5 for the same
     * lesson give 5, and the result is null when no row matches.
     */
    @Query("""
        SELECT DISTINCT l.version 
        FROM config_lesson l 
        INNER JOIN config_app c ON l.configId = c.id 
        WHERE l.idEs = :idEs AND l.lesson = :lessonNumber
        ORDER BY l.version DESC
        LIMIT 1
    """)
    suspend fun getEgwLessonRemoteVersion(idEs: Long, lessonNumber: String): Long?
}
