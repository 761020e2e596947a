/*
 * Room access for the Pray table. It reads one language's prayers newest first, inserts or
 * replaces single or batched rows, sets a counter by id, looks up a row and clears the table.
 */
package asd.esa.pray

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import asd.esa.pray.model.Pray

@Dao
abstract interface PrayDao {
    @Query("SELECT * FROM Pray WHERE languageCode =:language ORDER BY date DESC")
    suspend fun getPrayList(language: String):List<Pray>

    /**
     * With REPLACE, inserting a row whose primary key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPray(pray: Pray)

    /**
     * If no row has that id, nothing changes and no error is raised.
     */
    @Query("Update Pray set counter = :counter WHERE id = :prayId")
    suspend fun updatePray(prayId: Int, counter: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPrays(prayList: List<Pray>)

    /**
     * Returns null when no row matches the id.
     */
    @Query("SELECT * FROM pray WHERE id = :id")
    suspend fun getPrayById(id: String): Pray?

    @Query("DELETE FROM Pray")
    suspend fun deleteAllData()
}
