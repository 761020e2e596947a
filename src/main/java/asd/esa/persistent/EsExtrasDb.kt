/*
 * Defines the extras Room database in the file es-db-gen-extras, holding prayer, devotional
 * config, song, meditation collection and menu config entities, with converters for meditation and
 * menu fields. getInstance builds one instance lazily and caches it, so later calls get the same
 * object whatever they pass. No migrations are registered, so opening a file with another schema
 * version makes Room drop and recreate every table, and the stored rows are lost.
 */
package asd.esa.persistent

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import asd.esa.config.room.ConfigDao
import asd.esa.config.room.DevotionalConfigEntity
import asd.esa.meditations.room.MeditationDao
import asd.esa.meditations.room.MeditationTypeConverter
import asd.esa.meditations.room.entity.MeditationCollectionEntity
import asd.esa.menu.room.MenuConfigConverter
import asd.esa.menu.room.MenuConfigDao
import asd.esa.menu.room.model.MenuConfigEntity
import asd.esa.pray.PrayDao
import asd.esa.pray.model.Pray
import asd.esa.song.room.SongDao
import asd.esa.song.room.SongModelEntity

@Database(
    entities = [Pray::class, DevotionalConfigEntity::class, SongModelEntity::class, MeditationCollectionEntity::class,
        MenuConfigEntity::class],
    version = EsExtrasDb.VERSION
)
@TypeConverters(MeditationTypeConverter::class, MenuConfigConverter::class)
abstract class EsExtrasDb : RoomDatabase() {
    abstract val prayDAO: PrayDao
    abstract val configDao: ConfigDao
    abstract val songDAO: SongDao
    abstract val meditationDAO: MeditationDao
    abstract val menuConfigDao: MenuConfigDao

    companion object {
        const val VERSION = 4
        private const val DB_GENERAL_EXTRAS_NAME = "es-db-gen-extras"
        private const val DB_GENERAL_EXTRAS = 3

        /**
         * Volatile so the unsynchronized first check sees an instance written under the lock by
         * another thread.
         */
        @Volatile
        private var INSTANCE: EsExtrasDb? = null

        /**
         * The null check is repeated inside synchronized so only the first thread to enter builds
         * the database.
         */
        fun getInstance(context: Context, dbCode: Int) =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context, dbCode).also { INSTANCE = it }
            }

        /**
         * Takes applicationContext because the result is held in a static field for the life of
         * the process.
         */
        private fun buildDatabase(context: Context, dbCode: Int) =
            Room.databaseBuilder(
                context.applicationContext,
                EsExtrasDb::class.java, DB_GENERAL_EXTRAS_NAME
            )
                .fallbackToDestructiveMigration()
                .build()
    }
}
