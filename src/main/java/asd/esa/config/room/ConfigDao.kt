/*
 * Suspend Room queries on devotionalconfigtable that read every row or rows matching a language,
 * insert one row, or delete all rows.
 */
package asd.esa.config.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Room DAO for the devotional config table.
 */
@Dao
interface ConfigDao {

    @Query("SELECT * FROM devotionalconfigtable")
    suspend fun getDevotional(): List<DevotionalConfigEntity>

    /**
     * LIKE treats the argument as a pattern, so % and _ act as wildcards, and SQLite's LIKE
     * ignores ASCII case.
     */
    @Query("SELECT * FROM devotionalconfigtable WHERE language LIKE :language")
    suspend fun getDevotionalByLanguage(language: String): List<DevotionalConfigEntity>

    /**
     * With IGNORE, a row whose primary key already exists is skipped without error; an id of 0
     * lets Room generate a new key.
     */
    @Insert(entity = DevotionalConfigEntity::class, onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDevotional(songCollection: DevotionalConfigEntity)

    @Query("DELETE FROM devotionalconfigtable")
    suspend fun deleteAllDevotional()
}
