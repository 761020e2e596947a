/*
 * Defines the Room database in the file es-db-keep-data, holding lesson comments and to-do
 * entities, whose fields go through EsPersistentConverter. getInstance builds it on the first call
 * with double-checked locking and returns that cached object afterwards. No migrations are
 * registered and destructive fallback is on, so an installed schema older than VERSION is wiped
 * and recreated rather than upgraded.
 */
package asd.esa.persistent

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import asd.esa.database.reminder.TodoDao
import asd.esa.database.reminder.TodoEntity
import asd.esa.database.room.util.EsPersistentConverter
import asd.esa.lesson.comment.LessonCommentDao
import asd.esa.lesson.comment.LessonCommentEntity

@Database(
    entities = [
        LessonCommentEntity::class, TodoEntity::class
    ],
    version = EsPersistenceDb.VERSION
)
@TypeConverters(EsPersistentConverter::class)
abstract class EsPersistenceDb : RoomDatabase() {
    abstract val lessonCommentDao: LessonCommentDao
    abstract val todoDao: TodoDao

    companion object {
        const val VERSION = 5
        private const val DB_KEEP_DATA_NAME = "es-db-keep-data"
        private const val DB_KEEP_DATA_CODE = 4

        /**
         * Volatile so that a reference assigned under the lock is visible to threads taking the
         * unlocked fast path.
         */
        @Volatile
        private var INSTANCE: EsPersistenceDb? = null

        fun getInstance(context: Context, dbCode: Int) =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context, dbCode).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context, dbCode: Int) =
            Room.databaseBuilder(
                context.applicationContext,
                EsPersistenceDb::class.java, DB_KEEP_DATA_NAME
            )
                .fallbackToDestructiveMigration()
                .build()
    }
}
