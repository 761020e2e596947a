/*
 * Declares the suspend reads and writes on the song_list table, which SongDao_Impl carries out.
 */
package asd.esa.song.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SongDao {
    /**
     * REPLACE means a song whose id already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSongs(songs: List<SongModelEntity>?)

    @Query("SELECT * FROM song_list")
    suspend fun getSongs(): List<SongModelEntity>?

    @Query("SELECT * FROM song_list WHERE language = :language")
    suspend fun getSongsByLanguage(language: String?): List<SongModelEntity>
}
