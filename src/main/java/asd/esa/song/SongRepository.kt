/*
 * Singleton that pairs a Retrofit SongApiService, built from RestClient.es7ConfigClient, with the
 * Room SongDao. fetchSongs goes to the network and returns null when no client exists; the save
 * and read methods just delegate to the DAO.
 */
package asd.esa.song

import asd.esa.base.RestClient
import asd.esa.song.room.SongDao
import asd.esa.song.room.SongModelEntity
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response
import timber.log.Timber

@Singleton
class SongRepository @Inject constructor(private val songDao: SongDao) {

    private var apiService: SongApiService? = RestClient.es7ConfigClient?.create(SongApiService::class.java)

    suspend fun fetchSongs(language: String): Response<List<SongModelEntity>>? {
        return try {
            // Any exception thrown by the call is logged and turned into null, the same result as
            // a missing client.
            apiService?.fetchSong( "master", language)
        } catch (exc: Exception) {
            Timber.tag("SketchRepository").e(exc)
            null
        }
    }

    suspend fun saveSongs(songs: List<SongModelEntity>?) {
        songDao.insertSongs(songs)
    }

    suspend fun getLocalSongs(): List<SongModelEntity>? {
        return songDao.getSongs()
    }

    suspend fun getLocalSongsByLanguage(language: String?): List<SongModelEntity> {
        return songDao.getSongsByLanguage(language)
    }
}
