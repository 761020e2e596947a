/*
 * Defines the Room database stored in the file named by DB_QUARTER_NAME, holding the lesson
 * entities and exposing their two DAOs. getInstance builds it on the first call and returns the
 * cached object after that, so the context and code of that first call are the ones used. Schema
 * upgrades to DB_VERSION go through the registered migrations. When no registered chain of
 * migrations covers the installed version, Room drops and recreates the tables.
 */
package asd.esa.persistent

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import asd.esa.database.room.dao.EllenLessonDao
import asd.esa.database.room.dao.LessonDao
import asd.esa.database.room.entity.EllenLesson
import asd.esa.database.room.entity.EllenLessonData
import asd.esa.database.room.entity.EllenLessonDataList
import asd.esa.database.room.entity.LessonData
import asd.esa.database.room.util.DataTypeConverter

@Database(entities = [LessonData::class, EllenLessonData::class, EllenLesson::class, EllenLessonDataList::class], version = AppDatabase.DB_VERSION)
@TypeConverters(DataTypeConverter::class)

abstract class AppDatabase : RoomDatabase() {
    abstract val lessonDAO: LessonDao
    abstract val ellenDAO: EllenLessonDao

    companion object {
        const val DB_VERSION = 12
        private const val DB_QUARTER_NAME = "es-db-general"
        private const val DB_QUARTER_CODE = 2

        /**
         * Volatile so a thread reading outside the lock sees an instance that another thread
         * assigned inside it.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Double-checked locking: the second null test inside synchronized stops two racing
         * threads from each building a database.
         */
        fun getInstance(context: Context, dbCode: Int) =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: buildDatabase(context, dbCode).also { INSTANCE = it }
                }

        /**
         * Uses the application context, which lives as long as the process, because the built
         * database is kept in a static field.
         */
        private fun buildDatabase(context: Context, dbCode: Int) =
                Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java, DB_QUARTER_NAME
                )
                        .fallbackToDestructiveMigration()
                        .addMigrations(MIGRATION_6_7)
                        .build()



        /**
         * Migration object whose migrate executes MigrationUtils.addIsValidColumn; the column
         * default fills the rows that already exist.
         */
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(MigrationUtils.addIsValidColumn)
            }
        }

        /**
         * Registered on the builder; it executes addDateParamColumn, and the column default fills
         * the existing LessonEllen rows.
         */
        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(MigrationUtils.addDateParamColumn)
            }
        }
    }


}
