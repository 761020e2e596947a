/*
 * Opens the single Room database and exposes each of its DAOs, plus the studied-day repository, to
 * Hilt. provideDatabase runs once because it is @Singleton, and every DAO provider takes that
 * AppDatabase, so all DAOs read and write the same file. Hilt caches the DAO providers marked
 * @Singleton. The unmarked ones call the database getter again for each injection.
 */
package asd.esa.data.local

import android.content.Context

import androidx.room.Room

import asd.esa.data.local.dao.AudioResourceDao
import asd.esa.data.local.dao.ConfigDao
import asd.esa.data.local.dao.DeviceRegistrationDao
import asd.esa.data.local.dao.EgwLessonDao
import asd.esa.data.local.dao.HighlightedTextDao
import asd.esa.data.local.dao.LessonDao
import asd.esa.data.local.dao.LessonNoteDao
import asd.esa.data.local.dao.MenuDao
import asd.esa.data.local.dao.PrayDao
import asd.esa.data.local.dao.PurchaseHistoryDao
import asd.esa.data.local.dao.SongDao
import asd.esa.data.local.dao.StudiedDayDao
import asd.esa.data.local.dao.SubscriptionDao
import asd.esa.data.local.dao.UserCurrencyDao
import asd.esa.data.local.dao.UserProfileDao
import asd.esa.data.local.migrations.DatabaseMigrations
import asd.esa.data.repository.StudiedDayRepositoryImpl
import asd.esa.domain.repository.IStudiedDayRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context
    ): AppDatabase {
        // The file name identifies the on-disk database; changing it opens a new empty database
        // instead of the existing one. No destructive fallback is configured, so Room throws when
        // it opens a file whose version has no migration path to version 4 through
        // DatabaseMigrations.allMigrations. The spread operator turns that array into the vararg
        // that addMigrations expects.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "es7_app_db"
        ).addMigrations(*DatabaseMigrations.allMigrations) // Añadimos las migraciones
        .build()
    }

    @Provides
    fun provideLessonDao(database: AppDatabase): LessonDao = database.lessonDao()

    @Provides
    fun provideEgwLessonDao(database: AppDatabase): EgwLessonDao = database.egwLessonDao()

    @Provides
    fun provideLessonNoteDao(database: AppDatabase): LessonNoteDao = database.lessonNoteDao()

    @Provides
    fun provideConfigDao(database: AppDatabase): ConfigDao = database.configDao()

    @Provides
    fun providePrayDao(database: AppDatabase): PrayDao = database.prayDao()

    @Provides
    fun provideHighlightedTextDao(database: AppDatabase): HighlightedTextDao = database.highlightedTextDao()

    @Provides
    @Singleton
    fun provideStudiedDayDao(database: AppDatabase): StudiedDayDao = database.studiedDayDao()

    @Provides
    @Singleton
    fun provideMenuDao(database: AppDatabase): MenuDao = database.menuDao()

    @Provides
    @Singleton
    fun provideDeviceRegistrationDao(database: AppDatabase): DeviceRegistrationDao = database.deviceRegistrationDao()

    @Provides
    @Singleton
    fun provideUserProfileDao(database: AppDatabase): UserProfileDao = database.userProfileDao()

    @Provides
    @Singleton
    fun provideSubscriptionDao(database: AppDatabase): SubscriptionDao = database.subscriptionDao()

    @Provides
    @Singleton
    fun providePurchaseHistoryDao(database: AppDatabase): PurchaseHistoryDao = database.purchaseHistoryDao()

    @Provides
    @Singleton
    fun provideUserCurrencyDao(database: AppDatabase): UserCurrencyDao = database.userCurrencyDao()
    
    
    @Provides
    @Singleton
    fun provideAudioResourceDao(database: AppDatabase): AudioResourceDao = database.audioResourceDao()

    @Provides
    @Singleton
    fun provideSongDao(database: AppDatabase): SongDao = database.songDao()

    @Provides
    @Singleton
    fun provideStudiedDayRepository(studiedDayDao: StudiedDayDao): IStudiedDayRepository {
        return StudiedDayRepositoryImpl(studiedDayDao)
    }
}
