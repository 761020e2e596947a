/*
 * Declares the Room schema: fifteen entity tables at schema version 4, and one abstract getter per
 * DAO that Room implements in its generated subclass and DatabaseModule hands out through Hilt.
 * Migrations are not listed here; the builder in DatabaseModule adds them. Any change to an entity
 * or to this list therefore needs a higher version and a matching migration there.
 */
package asd.esa.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import asd.esa.data.converter.Converters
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
import asd.esa.data.local.entity.*

@Database(
    entities = [
        LessonEntity::class,
        EgwLessonEntity::class,
        LessonNoteEntity::class,
        ConfigAppEntity::class,
        PrayEntity::class,
        HighlightedTextEntity::class,
        StudiedDayEntity::class,
        MenuEntity::class,
        DeviceRegistration::class,
        UserProfile::class,
        Subscription::class,
        PurchaseHistory::class,
        UserCurrency::class,
        AudioResourceEntity::class,
        SongEntity::class
    ],
    version = 4,
    autoMigrations = [],
    exportSchema = false
)
/**
 * Registering Converters at database level lets every entity and DAO store a List<String> as JSON
 * text and a SyncStatus as its enum name. Unreadable JSON reads back as an empty list, and an
 * unknown name reads back as null.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun lessonDao(): LessonDao
    abstract fun egwLessonDao(): EgwLessonDao
    abstract fun lessonNoteDao(): LessonNoteDao
    abstract fun configDao(): ConfigDao
    abstract fun prayDao(): PrayDao
    abstract fun highlightedTextDao(): HighlightedTextDao
    abstract fun studiedDayDao(): StudiedDayDao
    abstract fun menuDao(): MenuDao
    abstract fun deviceRegistrationDao(): DeviceRegistrationDao
    abstract fun userProfileDao(): UserProfileDao
    abstract fun subscriptionDao(): SubscriptionDao
    abstract fun purchaseHistoryDao(): PurchaseHistoryDao
    abstract fun userCurrencyDao(): UserCurrencyDao
    abstract fun audioResourceDao(): AudioResourceDao
    abstract fun songDao(): SongDao
}
