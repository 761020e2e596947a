/*
 * Room data access for the WcfMenuConfig table: insert or overwrite a whole menu, look one up by
 * language, and delete by id or all rows.
 */
package asd.esa.menu.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import asd.esa.menu.room.model.MenuConfigEntity

@Dao
interface MenuConfigDao {
    /**
     * With REPLACE, inserting an entity whose id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMenu(collectionEntity: MenuConfigEntity)

    @Query("DELETE FROM WcfMenuConfig WHERE id = :id")
    suspend fun deleteMenuById(id: Int)

    @Query("SELECT * FROM WcfMenuConfig WHERE language = :language")
    suspend fun getMenuByLanguage(language: String): MenuConfigEntity?

    @Query("DELETE FROM WcfMenuConfig")
    suspend fun deleteAllData()
}
