/*
 * Room access to the meditation_list table: insert or replace one collection, clear all rows, or
 * look one up by id.
 */
package asd.esa.meditations.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import asd.esa.meditations.room.entity.MeditationCollectionEntity

@Dao
interface MeditationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMeditations(collectionEntity: MeditationCollectionEntity)

    @Query("DELETE FROM meditation_list")
    suspend fun deleteAllData()

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM meditation_list WHERE id = :id")
    suspend fun getMeditationsById(id: String) : MeditationCollectionEntity?

}
