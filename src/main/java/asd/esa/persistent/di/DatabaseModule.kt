/*
 * Supplies Dagger with DAOs from the three Room databases. Every provider goes through a
 * getInstance that caches its database, so whichever provider runs first builds that database and
 * every later call, from any provider, gets the same instance. AppDatabase and EsPersistenceDb are
 * also provided whole, using a dbCode Int taken from the graph, while the DAO providers pass the
 * module's private codes. Once an instance exists, the code passed does not change which instance
 * is returned.
 */
package asd.esa.persistent.di

import android.app.Application
import asd.esa.config.room.ConfigDao
import asd.esa.database.reminder.TodoDao
import asd.esa.database.room.dao.EllenLessonDao
import asd.esa.database.room.dao.LessonDao
import asd.esa.lesson.comment.LessonCommentDao
import asd.esa.meditations.room.MeditationDao
import asd.esa.menu.room.MenuConfigDao
import asd.esa.persistent.AppDatabase
import asd.esa.persistent.EsExtrasDb
import asd.esa.persistent.EsPersistenceDb
import asd.esa.pray.PrayDao
import asd.esa.song.room.SongDao
import dagger.Module
import dagger.Provides

@Module
class DatabaseModule {

    companion object {
        /**
         * These are the codes the DAO providers pass to getInstance; once an instance is cached,
         * the same instance comes back whatever code is given.
         */
        private const val DB_QUARTER_CODE = 2
        private const val DB_GENERAL_EXTRAS = 3
        private const val DB_KEEP_DATA_CODE = 4
    }


    /**
     * Dagger can only call this if an Int is bound elsewhere in the graph to fill dbCode.
     */
    @Provides
    fun provideManager(app: Application, dbCode: Int): AppDatabase =
        AppDatabase.getInstance(app.applicationContext, dbCode)

    /**
     * Returns the EsPersistenceDb singleton, the same instance that provideLessonCommentDao and
     * provideTodoDao read from.
     */
    @Provides
    fun provideExtrasManager(app: Application, dbCode: Int): EsPersistenceDb =
        EsPersistenceDb.getInstance(app.applicationContext, dbCode)


    @Provides
    fun provideLessonDao(app: Application): LessonDao {
        return AppDatabase.getInstance(app.applicationContext, DB_QUARTER_CODE).lessonDAO
    }

    @Provides
    fun provideEllenLessonDao(app: Application): EllenLessonDao {
        return AppDatabase.getInstance(app.applicationContext, DB_QUARTER_CODE).ellenDAO
    }


    @Provides
    fun provideSongDao(app: Application): SongDao {
        return EsExtrasDb.getInstance(app.applicationContext, DB_GENERAL_EXTRAS).songDAO
    }

    @Provides
    fun providePrayDao(app: Application): PrayDao {
        return EsExtrasDb.getInstance(app.applicationContext, DB_GENERAL_EXTRAS).prayDAO
    }

    @Provides
    fun provideMeditationDao(app: Application): MeditationDao {
        return EsExtrasDb.getInstance(app.applicationContext, DB_GENERAL_EXTRAS).meditationDAO
    }

    @Provides
    fun provideConfigDao(app: Application): ConfigDao {
        return EsExtrasDb.getInstance(app.applicationContext, DB_GENERAL_EXTRAS).configDao
    }

    @Provides
    fun provideMenuConfigDao(app: Application): MenuConfigDao {
        return EsExtrasDb.getInstance(app.applicationContext, DB_GENERAL_EXTRAS).menuConfigDao
    }


    @Provides
    fun provideLessonCommentDao(app: Application): LessonCommentDao {
        return EsPersistenceDb.getInstance(app.applicationContext, DB_KEEP_DATA_CODE).lessonCommentDao
    }

    @Provides
    fun provideTodoDao(app: Application): TodoDao {
        return EsPersistenceDb.getInstance(app.applicationContext, DB_KEEP_DATA_CODE).todoDao
    }


}
