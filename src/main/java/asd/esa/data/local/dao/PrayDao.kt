/*
 * Room queries over the pray table, which select rows by the orah column (together with 'en'
 * rows), by id or prayId, or by the local_user_prayed flag; the table also takes
 * replace-on-conflict inserts and in-place updates.
 */
package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import asd.esa.data.local.entity.PrayEntity

@Dao
interface PrayDao {

    @Query("SELECT * FROM pray WHERE orah = :language OR orah = 'en' ORDER BY priest")
    suspend fun getPrayList(language: String): List<PrayEntity>

    /**
     * This matches the prayId column; a null id compares as SQL NULL, which matches no row, so the
     * result is null.
     */
    @Query("SELECT * FROM pray WHERE prayId = :id LIMIT 1")
    suspend fun getPrayById(id: String?): PrayEntity?

    @Query("SELECT * FROM pray WHERE id = :id LIMIT 1")
    suspend fun getPrayById(id: Int): PrayEntity?

    @Query("SELECT * FROM pray WHERE local_user_prayed = :prayed ORDER BY priest")
    suspend fun getPraysByLocalStatus(prayed: Boolean): List<PrayEntity>

    @Query("""
        SELECT * FROM pray 
        WHERE (orah = :language OR orah = 'en') 
        AND local_user_prayed = 0 
        ORDER BY RANDOM() 
        LIMIT 1
    """)
    /**
     * Returns null when every matching row has local_user_prayed set; RANDOM() picks again on each
     * call.
     */
    suspend fun getRandomUnprayedPrayer(language: String): PrayEntity?

    @Query("SELECT * FROM pray WHERE prayId = 'pray_0001' LIMIT 1")
    suspend fun getRandomPrayer(): PrayEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPray(pray: PrayEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPrays(prayList: List<PrayEntity>)

    @Query("UPDATE pray SET counter = :counter WHERE prayId = :prayId")
    suspend fun updatePray(prayId: Int, counter: Int)

    /**
     * Room stores the Boolean as 0 or 1, which the local_user_prayed = 0 filter above relies on.
     */
    @Query("UPDATE pray SET local_user_prayed = :prayed WHERE prayId = :prayId")
    suspend fun updateUserPrayedLocal(prayId: Int, prayed: Boolean)

    @Query("DELETE FROM pray")
    suspend fun deleteAllData()
}
