/*
 * Builds and checks the local SQLite schema behind AppDatabase and hands out one data access
 * object per area of the app. When the database is first created, createAllTables lays out 23
 * tables, their indexes and their cascade links. Whenever the database is opened, onOpen turns on
 * foreign-key enforcement and starts change tracking. After a migration, onValidateSchema compares
 * each table on disk with the layout it expects and stops at the first table that differs. The 15
 * DAOs are built lazily, each bound to this instance, and the same table names appear in the
 * create, drop, tracker and clear lists.
 */
package asd.esa.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import asd.esa.data.local.dao.AudioResourceDao
import asd.esa.data.local.dao.AudioResourceDao_Impl
import asd.esa.data.local.dao.ConfigDao
import asd.esa.data.local.dao.ConfigDao_Impl
import asd.esa.data.local.dao.DeviceRegistrationDao
import asd.esa.data.local.dao.DeviceRegistrationDao_Impl
import asd.esa.data.local.dao.EgwLessonDao
import asd.esa.data.local.dao.EgwLessonDao_Impl
import asd.esa.data.local.dao.HighlightedTextDao
import asd.esa.data.local.dao.HighlightedTextDao_Impl
import asd.esa.data.local.dao.LessonDao
import asd.esa.data.local.dao.LessonDao_Impl
import asd.esa.data.local.dao.LessonNoteDao
import asd.esa.data.local.dao.LessonNoteDao_Impl
import asd.esa.data.local.dao.MenuDao
import asd.esa.data.local.dao.MenuDao_Impl
import asd.esa.data.local.dao.PrayDao
import asd.esa.data.local.dao.PrayDao_Impl
import asd.esa.data.local.dao.PurchaseHistoryDao
import asd.esa.data.local.dao.PurchaseHistoryDao_Impl
import asd.esa.data.local.dao.SongDao
import asd.esa.data.local.dao.SongDao_Impl
import asd.esa.data.local.dao.StudiedDayDao
import asd.esa.data.local.dao.StudiedDayDao_Impl
import asd.esa.data.local.dao.SubscriptionDao
import asd.esa.data.local.dao.SubscriptionDao_Impl
import asd.esa.data.local.dao.UserCurrencyDao
import asd.esa.data.local.dao.UserCurrencyDao_Impl
import asd.esa.data.local.dao.UserProfileDao
import asd.esa.data.local.dao.UserProfileDao_Impl
import kotlin.reflect.KClass

/**
 * Room's concrete subclass of AppDatabase. It supplies the open delegate that builds and checks
 * the schema, the invalidation tracker that watches the 23 tables, a clear-all routine, a
 * type-converter map, an empty auto-migration list, and the 15 DAO accessors that AppDatabase
 * declares. Each table name appears in four places: createAllTables, dropAllTables, the tracker
 * list and the clear list. Any table added or renamed must be changed in all four places, and in
 * onValidateSchema, or the layers will disagree.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO field uses Kotlin's default lazy mode, which is synchronized. The first call to
   * lessonDao() builds one LessonDao_Impl bound to this database, and every later call on any
   * thread gets that same instance. Nothing is built until an accessor is first used, so opening
   * the database does not construct DAOs that are never needed.
   */
  private val _lessonDao: Lazy<LessonDao> = lazy {
    LessonDao_Impl(this)
  }

  /**
   * Built on the first egwLessonDao() call and then reused. Like every DAO here, it receives this
   * database, so it shares the connections and invalidation tracker that the rest of the class
   * sets up.
   */
  private val _egwLessonDao: Lazy<EgwLessonDao> = lazy {
    EgwLessonDao_Impl(this)
  }

  private val _configDao: Lazy<ConfigDao> = lazy {
    ConfigDao_Impl(this)
  }

  private val _prayDao: Lazy<PrayDao> = lazy {
    PrayDao_Impl(this)
  }

  private val _highlightedTextDao: Lazy<HighlightedTextDao> = lazy {
    HighlightedTextDao_Impl(this)
  }

  private val _lessonNoteDao: Lazy<LessonNoteDao> = lazy {
    LessonNoteDao_Impl(this)
  }

  private val _studiedDayDao: Lazy<StudiedDayDao> = lazy {
    StudiedDayDao_Impl(this)
  }

  private val _menuDao: Lazy<MenuDao> = lazy {
    MenuDao_Impl(this)
  }

  /**
   * The audio DAO follows the same pattern: it is created on the first audioResourceDao() call,
   * and later calls return the cached instance.
   */
  private val _audioResourceDao: Lazy<AudioResourceDao> = lazy {
    AudioResourceDao_Impl(this)
  }

  private val _songDao: Lazy<SongDao> = lazy {
    SongDao_Impl(this)
  }

  private val _userCurrencyDao: Lazy<UserCurrencyDao> = lazy {
    UserCurrencyDao_Impl(this)
  }

  private val _purchaseHistoryDao: Lazy<PurchaseHistoryDao> = lazy {
    PurchaseHistoryDao_Impl(this)
  }

  private val _subscriptionDao: Lazy<SubscriptionDao> = lazy {
    SubscriptionDao_Impl(this)
  }

  private val _userProfileDao: Lazy<UserProfileDao> = lazy {
    UserProfileDao_Impl(this)
  }

  /**
   * The last of the 15 lazy DAO holders. The count must match the accessors at the end of the
   * class and the entries in getRequiredTypeConverterClasses, which also list 15 DAO types.
   */
  private val _deviceRegistrationDao: Lazy<DeviceRegistrationDao> = lazy {
    DeviceRegistrationDao_Impl(this)
  }

  /**
   * Returns the object Room calls during the open life cycle. createAllTables runs on a fresh
   * database, onPreMigrate and onPostMigrate run around migrations, onValidateSchema checks the
   * result, and onOpen runs every time a connection opens. The schema lives entirely in this one
   * anonymous object, so its SQL strings and its validation tables must describe the same layout
   * column by column.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument, 4, is the schema version Room compares with the version stored in the
    // database file to decide whether migrations are needed. The first string is the identity hash
    // that createAllTables also writes into room_master_table. Room compares the stored value with
    // these strings when it opens the database, which catches a schema that changed without a
    // version bump.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4,
        "379db329f1d6637fa13e0e580a5ec29d", "36720711ec9d44839fb29c2777e43dd6") {
      // Runs only when Room creates a new database. Each statement uses IF NOT EXISTS, so a second
      // run on the same file leaves existing tables and indexes unchanged. Parent tables are
      // created before their children: config_app before config_lesson, lessons before
      // lesson_days, and lesson_days before verses. SQLite resolves foreign keys when rows are
      // written, not when tables are created, so this order is not strictly required. It does keep
      // the script readable from top to bottom.
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // The primary key is idEs, not id, even though both columns are NOT NULL integers.
        // config_lesson's foreign key points at config_app(idEs), so a config row must be written
        // with the idEs value that its lessons carry in configId. cover is the only nullable
        // column here. The validation entry for it repeats that nullability, so changing one side
        // alone makes onValidateSchema fail.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `config_app` (`idEs` INTEGER NOT NULL, `id` INTEGER NOT NULL, `language` TEXT NOT NULL, `title` TEXT NOT NULL, `color` TEXT NOT NULL, `quarterText` TEXT NOT NULL, `quarterNumber` INTEGER NOT NULL, `cover` TEXT, `quarter` TEXT NOT NULL, `latestVersionName` TEXT NOT NULL, `latestVersionCode` INTEGER NOT NULL, `forceUpdate` INTEGER NOT NULL, `flexibleUpdate` INTEGER NOT NULL, `googleUpdate` INTEGER NOT NULL, `helpVideos` TEXT NOT NULL, `mission` TEXT NOT NULL, `published` INTEGER NOT NULL, `year` INTEGER NOT NULL, `appHasAlert` INTEGER NOT NULL, `egwHasAlert` INTEGER NOT NULL, PRIMARY KEY(`idEs`))")
        // Deleting a config_app row removes its lessons. For example, deleting the row with idEs 7
        // removes every config_lesson row whose configId is 7. ON UPDATE NO ACTION means changing
        // a parent's idEs while children still point to it is refused, because the children are
        // not rewritten. The cascade only runs because onOpen turns on foreign_keys for the
        // connection.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `config_lesson` (`id` INTEGER NOT NULL, `configId` INTEGER NOT NULL, `date` TEXT NOT NULL, `lessonNumber` TEXT NOT NULL, `remoteColor` TEXT, `title` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `lessonType` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`configId`) REFERENCES `config_app`(`idEs`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the child column of the foreign key. Without it, each delete from config_app
        // would scan all of config_lesson to find rows to cascade.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_config_lesson_configId` ON `config_lesson` (`configId`)")
        // config_help has a configId column but no FOREIGN KEY clause. Its rows are therefore not
        // removed when a config_app row is deleted, and SQLite does not check that configId
        // matches an existing config. The validation entry for this table likewise declares an
        // empty foreign-key set.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `config_help` (`id` INTEGER NOT NULL, `configId` INTEGER NOT NULL, `title` TEXT NOT NULL, `msg` TEXT NOT NULL, `language` TEXT NOT NULL, `youtubeUrl` TEXT, PRIMARY KEY(`id`))")
        // Like config_help, this table carries configId without a declared foreign key, so its
        // rows live on their own. The primary key id comes from the caller, because the column is
        // not AUTOINCREMENT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `config_app_alert` (`id` INTEGER NOT NULL, `configId` INTEGER NOT NULL, `language` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `message` TEXT NOT NULL, `alertType` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The root of the regular lesson tree. lesson_days references lessons(id) and lesson_notes
        // references lessons(lesson_id → id), both with cascade delete. localVersionCode and
        // remoteVersionCode are separate NOT NULL integers, so both must be supplied on every
        // insert. weekOfYear is the only nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lessons` (`id` INTEGER NOT NULL, `idEs` INTEGER NOT NULL, `language` TEXT NOT NULL, `color` TEXT NOT NULL, `lessonNumber` INTEGER NOT NULL, `lessonType` TEXT NOT NULL, `quarter` TEXT NOT NULL, `title` TEXT NOT NULL, `verse` TEXT NOT NULL, `localVersionCode` INTEGER NOT NULL, `remoteVersionCode` INTEGER NOT NULL, `weekDate` TEXT NOT NULL, `weekOfYear` INTEGER, PRIMARY KEY(`id`))")
        // A separate tree that parallels lessons, with one more NOT NULL column, finalDate, and a
        // single versionCode instead of the local and remote pair. egw_lesson_days references this
        // table, so deleting an egw_lessons row starts a two-level cascade.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `egw_lessons` (`id` INTEGER NOT NULL, `idEs` INTEGER NOT NULL, `language` TEXT NOT NULL, `color` TEXT NOT NULL, `lessonNumber` INTEGER NOT NULL, `lessonType` TEXT NOT NULL, `quarter` TEXT NOT NULL, `title` TEXT NOT NULL, `verse` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `weekDate` TEXT NOT NULL, `weekOfYear` INTEGER, `finalDate` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Deleting egw_lessons row 10 removes every egw_lesson_days row with idLesson 10. That in
        // turn removes the egw_lesson_verses rows that point to those days. The primary key id is
        // supplied by the caller, while idDay is an ordinary column with no uniqueness rule, so
        // two rows may share an idDay.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `egw_lesson_days` (`id` INTEGER NOT NULL, `idDay` INTEGER NOT NULL, `idLesson` INTEGER NOT NULL, `date` TEXT NOT NULL, `day` TEXT NOT NULL, `dayTitle` TEXT NOT NULL, `content` TEXT NOT NULL, `quarterCode` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idLesson`) REFERENCES `egw_lessons`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_egw_lesson_days_idLesson` ON `egw_lesson_days` (`idLesson`)")
        // The third level of the EGW tree, linked to egw_lesson_days(id) by lessonDayId. It has
        // the same column layout as verses, but the two tables are not connected, so deleting a
        // regular lesson never touches rows here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `egw_lesson_verses` (`id` INTEGER NOT NULL, `verse` TEXT NOT NULL, `verseText` TEXT NOT NULL, `lessonDayId` INTEGER NOT NULL, `language` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`lessonDayId`) REFERENCES `egw_lesson_days`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_egw_lesson_verses_lessonDayId` ON `egw_lesson_verses` (`lessonDayId`)")
        // The middle level of the regular lesson tree. A row points at lessons(id) through
        // idLesson and is itself the parent of verses through lessonDayId. For example, deleting
        // lesson 100 removes its days 1001 and 1002, then every verse whose lessonDayId is 1001 or
        // 1002. It also removes notes whose lesson_id is 100.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lesson_days` (`id` INTEGER NOT NULL, `idDay` INTEGER NOT NULL, `idLesson` INTEGER NOT NULL, `date` TEXT NOT NULL, `dayTitle` TEXT NOT NULL, `lessonText` TEXT NOT NULL, `language` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idLesson`) REFERENCES `lessons`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_days_idLesson` ON `lesson_days` (`idLesson`)")
        // AUTOINCREMENT makes SQLite assign ids that are never reused, even after rows are
        // deleted, so new highlights are inserted with the id left for SQLite to fill. lesson_id
        // has no foreign key, so highlights stay when their lesson row is deleted. start_index and
        // end_index are plain integers with no CHECK, so the schema does not enforce that
        // start_index is at most end_index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `text_highlights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lesson_id` INTEGER NOT NULL, `lesson_number` INTEGER NOT NULL, `version_code` INTEGER NOT NULL, `start_index` INTEGER NOT NULL, `end_index` INTEGER NOT NULL, `color_light` INTEGER NOT NULL, `color_night` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, `id_es` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL)")
        // Notes get ids assigned by SQLite through AUTOINCREMENT and are tied to lessons(id)
        // through lesson_id with cascade delete. Unlike highlights, notes disappear together with
        // their lesson. Because the foreign key is enforced, a note can only be inserted for a
        // lesson_id that already exists in lessons.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lesson_notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `noteType` TEXT NOT NULL, `language` TEXT NOT NULL, `idEs` INTEGER NOT NULL, `lesson_id` INTEGER NOT NULL, `lesson_number` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, FOREIGN KEY(`lesson_id`) REFERENCES `lessons`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Three separate single-column indexes, on lesson_id, language and idEs, rather than one
        // composite index. Each one speeds up a lookup on its own column. The lesson_id index also
        // serves the cascade from lessons.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_notes_lesson_id` ON `lesson_notes` (`lesson_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_notes_language` ON `lesson_notes` (`language`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_notes_idEs` ON `lesson_notes` (`idEs`)")
        // Verses of the regular lesson days. lessonDayId references lesson_days(id) with cascade,
        // and the matching index speeds up both that cascade and lookups by day.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `verses` (`id` INTEGER NOT NULL, `verse` TEXT NOT NULL, `verseText` TEXT NOT NULL, `lessonDayId` INTEGER NOT NULL, `language` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`lessonDayId`) REFERENCES `lesson_days`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_verses_lessonDayId` ON `verses` (`lessonDayId`)")
        // Rows are keyed by a caller-supplied id. date is nullable, unlike the date columns in the
        // lesson-day tables. There are no foreign keys or secondary indexes, so every query on
        // columns other than id scans the whole table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pray_data` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `motive` TEXT NOT NULL, `language` TEXT NOT NULL, `date` TEXT, `prayedForIt` INTEGER NOT NULL, `type` TEXT NOT NULL, `userPrayedLocal` INTEGER NOT NULL, `userPrayed` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Several columns (studiedDate, userId, studyStatus, scheduledDate, daysDifference,
        // lastSyncedAt, serverId, lastSyncError) are nullable, while syncStatus and syncRetryCount
        // are NOT NULL. Every insert must therefore supply a sync status string and a retry count.
        // The table has no foreign keys, so rows are not removed when lessons or days are deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `studied_days` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lessonNumber` INTEGER NOT NULL, `idEs` INTEGER NOT NULL, `lessonDayId` INTEGER NOT NULL, `isStudied` INTEGER NOT NULL, `studiedDate` INTEGER, `userId` TEXT, `lastUpdated` INTEGER NOT NULL, `studyStatus` TEXT, `scheduledDate` TEXT, `daysDifference` INTEGER, `syncStatus` TEXT NOT NULL, `lastSyncedAt` INTEGER, `serverId` TEXT, `syncRetryCount` INTEGER NOT NULL, `lastSyncError` TEXT)")
        // At most one row may exist for each combination of lessonNumber, idEs and lessonDayId.
        // Inserting (5, 2, 31) twice breaks this index. Whether that raises an error, replaces the
        // row or is skipped depends on the conflict strategy of the statement that writes it. A
        // row such as (5, 2, 32) is a different key and is accepted.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_studied_days_lessonNumber_idEs_lessonDayId` ON `studied_days` (`lessonNumber`, `idEs`, `lessonDayId`)")
        // The composite unique index starts with lessonNumber, so it cannot serve lookups that
        // filter only by lessonDayId. This separate index covers those queries.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_studied_days_lessonDayId` ON `studied_days` (`lessonDayId`)")
        // Indexes syncStatus so rows in a given sync state can be found without scanning every
        // studied day.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_studied_days_syncStatus` ON `studied_days` (`syncStatus`)")
        // A parent row per menu. Its id is supplied by the caller, and menu_item rows reference
        // it, so deleting a menu removes all of its items.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `menu` (`id` INTEGER NOT NULL, `language` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Item ids are assigned by SQLite, while apiId is an ordinary column with no unique index.
        // Inserting the same apiId twice therefore creates two rows, unless the writer deletes the
        // old ones first. menuId must match an existing menu(id), because the foreign key is
        // enforced.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `menu_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiId` INTEGER NOT NULL, `menuId` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `creator` TEXT NOT NULL, `visible` INTEGER NOT NULL, `typeId` TEXT NOT NULL, `img` TEXT NOT NULL, `description` TEXT NOT NULL, `featured` INTEGER NOT NULL, `appFlowId` INTEGER NOT NULL, `isWeb` INTEGER NOT NULL, `category` TEXT NOT NULL, `language` TEXT NOT NULL, FOREIGN KEY(`menuId`) REFERENCES `menu`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_menu_item_menuId` ON `menu_item` (`menuId`)")
        // The primary key id is TEXT, unlike most tables here. lesson_id is also TEXT with no
        // foreign key, so it is not linked to the integer ids of lessons. file_path is the only
        // nullable column. file_size, duration, download_progress and the play statistics are all
        // NOT NULL integers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `audio_resources` (`id` TEXT NOT NULL, `lesson_id` TEXT NOT NULL, `title` TEXT NOT NULL, `language` TEXT NOT NULL, `audio_type` TEXT NOT NULL, `audio_url` TEXT NOT NULL, `youtube_id` TEXT NOT NULL, `file_name` TEXT NOT NULL, `file_path` TEXT, `file_size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `is_downloaded` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `version` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `last_played_position` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Four single-column indexes, one for each column the rows are likely to be filtered by:
        // lesson_id, language, audio_type and is_downloaded. A query that combines several of
        // these filters can use at most one of the indexes for the search.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_resources_lesson_id` ON `audio_resources` (`lesson_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_resources_language` ON `audio_resources` (`language`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_resources_audio_type` ON `audio_resources` (`audio_type`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_resources_is_downloaded` ON `audio_resources` (`is_downloaded`)")
        // The id is supplied by the caller, not AUTOINCREMENT. Two columns are nullable:
        // local_file_path, and last_played_at, which has no value until a song is first played.
        // Every other column, including sync_version, must be given on insert.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `songs` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `cover` TEXT NOT NULL, `language` TEXT NOT NULL, `description` TEXT NOT NULL, `recommended_by` TEXT NOT NULL, `author` TEXT NOT NULL, `letter` TEXT NOT NULL, `is_downloaded` INTEGER NOT NULL, `local_file_path` TEXT, `download_progress` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `duration_ms` INTEGER NOT NULL, `last_played_position` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `last_played_at` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `sync_version` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Separate indexes on language, name, last_played_at and is_favorite support lookups and
        // sorting on each of those columns. For the nullable last_played_at, SQLite keeps null
        // entries in the index and sorts them first in ascending order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_songs_language` ON `songs` (`language`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_songs_name` ON `songs` (`name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_songs_last_played_at` ON `songs` (`last_played_at`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_songs_is_favorite` ON `songs` (`is_favorite`)")
        // One row per userId, which is the integer primary key. All eleven columns are NOT NULL,
        // so a row must carry every balance and counter, even if zero. There are no foreign keys,
        // so the row is independent of user_profile.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_currency` (`userId` INTEGER NOT NULL, `talentos` INTEGER NOT NULL, `siclos` INTEGER NOT NULL, `dailyStreak` INTEGER NOT NULL, `lastStudyDate` INTEGER NOT NULL, `totalLessonsCompleted` INTEGER NOT NULL, `totalPrayTimeMinutes` INTEGER NOT NULL, `totalNotesCreated` INTEGER NOT NULL, `totalVersesHighlighted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
        // Keyed by the TEXT purchaseId. All columns, including originalJson and signature, are NOT
        // NULL, so an insert with a missing value fails. The schema does not make purchaseToken or
        // orderId unique, so the same token may appear in more than one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `purchase_history` (`purchaseId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, `orderId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, `isAcknowledged` INTEGER NOT NULL, `isAutoRenewing` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `currencyType` TEXT NOT NULL, `isConsumed` INTEGER NOT NULL, `originalJson` TEXT NOT NULL, `signature` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`purchaseId`))")
        // Keyed by the TEXT subscriptionId. Times such as startTime, expiryTime and
        // gracePeriodEndTime are NOT NULL integers. A missing value has to be written as some
        // concrete number, because SQL null is refused. priceAmountMicros is an integer, so prices
        // are stored in that unit, not as fractional amounts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `subscription` (`subscriptionId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, `orderId` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `expiryTime` INTEGER NOT NULL, `autoRenewing` INTEGER NOT NULL, `countryCode` TEXT NOT NULL, `priceCurrencyCode` TEXT NOT NULL, `priceAmountMicros` INTEGER NOT NULL, `introductoryPrice` TEXT NOT NULL, `subscriptionPeriod` TEXT NOT NULL, `freeTrialPeriod` TEXT NOT NULL, `gracePeriodEndTime` INTEGER NOT NULL, `linkedPurchaseToken` TEXT NOT NULL, `originalJson` TEXT NOT NULL, `signature` TEXT NOT NULL, `lastVerificationTime` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`subscriptionId`))")
        // The widest table here, with 48 columns, all NOT NULL, keyed by the integer userId. Even
        // text fields that may be blank, such as bio or website, must hold a string, possibly
        // empty, rather than null. Adding a column requires a version bump, a migration and
        // matching entries in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`userId` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `email` TEXT NOT NULL, `profileImageUrl` TEXT NOT NULL, `bio` TEXT NOT NULL, `location` TEXT NOT NULL, `birthDate` INTEGER NOT NULL, `gender` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `socialMediaLinks` TEXT NOT NULL, `website` TEXT NOT NULL, `occupation` TEXT NOT NULL, `interests` TEXT NOT NULL, `favoriteBooks` TEXT NOT NULL, `favoriteBibleVerses` TEXT NOT NULL, `favoriteMusic` TEXT NOT NULL, `favoriteMovies` TEXT NOT NULL, `favoriteQuotes` TEXT NOT NULL, `favoriteActivities` TEXT NOT NULL, `favoriteScriptures` TEXT NOT NULL, `churchAffiliation` TEXT NOT NULL, `memberId` TEXT NOT NULL, `ministryInvolvement` TEXT NOT NULL, `churchLocation` TEXT NOT NULL, `clubMemberships` TEXT NOT NULL, `joinDate` INTEGER NOT NULL, `lastActiveDate` INTEGER NOT NULL, `preferredLanguage` TEXT NOT NULL, `notificationsEnabled` INTEGER NOT NULL, `dailyReminderTime` TEXT NOT NULL, `weeklyGoalLessons` INTEGER NOT NULL, `weeklyGoalPrayMinutes` INTEGER NOT NULL, `favoriteVerses` TEXT NOT NULL, `completedAchievements` TEXT NOT NULL, `currentStreak` INTEGER NOT NULL, `longestStreak` INTEGER NOT NULL, `totalStudyTimeMinutes` INTEGER NOT NULL, `level` INTEGER NOT NULL, `experiencePoints` INTEGER NOT NULL, `hasActiveSubscription` INTEGER NOT NULL, `subscriptionType` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `googleAccountId` TEXT NOT NULL, `backupEnabled` INTEGER NOT NULL, `lastBackupTime` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `lastIam` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
        // Keyed by the TEXT deviceId. activePurchases and activeSubscriptions are single TEXT
        // columns, so whatever collection they hold is stored as one string. No foreign key links
        // them to the purchase_history or subscription rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `device_registration` (`deviceId` TEXT NOT NULL, `googleAccountId` TEXT NOT NULL, `androidId` TEXT NOT NULL, `installationId` TEXT NOT NULL, `lastSyncTime` INTEGER NOT NULL, `activePurchases` TEXT NOT NULL, `activeSubscriptions` TEXT NOT NULL, `isBackupEnabled` INTEGER NOT NULL, `encryptionKey` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))")
        // Room's own bookkeeping table. It is created last, after every app table, and is not part
        // of dropAllTables, the tracker list or clearAllTables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the identity hash that the RoomOpenDelegate constructor was given. INSERT OR
        // REPLACE keeps a single row under the fixed id, so running this again overwrites the hash
        // instead of adding rows. Room reads the value back on later opens and compares it with
        // the expected hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '379db329f1d6637fa13e0e580a5ec29d')")
      }

      // Removes every app table with DROP TABLE IF EXISTS, so it succeeds even on a file where
      // some tables were never created. Indexes go with their tables. room_master_table is not
      // dropped here. This list must contain the same 23 names as createAllTables, or a table left
      // behind would clash with a rebuilt schema.
      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `config_app`")
        connection.execSQL("DROP TABLE IF EXISTS `config_lesson`")
        connection.execSQL("DROP TABLE IF EXISTS `config_help`")
        connection.execSQL("DROP TABLE IF EXISTS `config_app_alert`")
        connection.execSQL("DROP TABLE IF EXISTS `lessons`")
        connection.execSQL("DROP TABLE IF EXISTS `egw_lessons`")
        connection.execSQL("DROP TABLE IF EXISTS `egw_lesson_days`")
        connection.execSQL("DROP TABLE IF EXISTS `egw_lesson_verses`")
        connection.execSQL("DROP TABLE IF EXISTS `lesson_days`")
        connection.execSQL("DROP TABLE IF EXISTS `text_highlights`")
        connection.execSQL("DROP TABLE IF EXISTS `lesson_notes`")
        connection.execSQL("DROP TABLE IF EXISTS `verses`")
        connection.execSQL("DROP TABLE IF EXISTS `pray_data`")
        connection.execSQL("DROP TABLE IF EXISTS `studied_days`")
        connection.execSQL("DROP TABLE IF EXISTS `menu`")
        connection.execSQL("DROP TABLE IF EXISTS `menu_item`")
        connection.execSQL("DROP TABLE IF EXISTS `audio_resources`")
        connection.execSQL("DROP TABLE IF EXISTS `songs`")
        connection.execSQL("DROP TABLE IF EXISTS `user_currency`")
        connection.execSQL("DROP TABLE IF EXISTS `purchase_history`")
        connection.execSQL("DROP TABLE IF EXISTS `subscription`")
        connection.execSQL("DROP TABLE IF EXISTS `user_profile`")
        connection.execSQL("DROP TABLE IF EXISTS `device_registration`")
      }

      // Nothing extra runs after the tables are first created. Any seed rows would have to be
      // inserted here or by callers.
      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      // Runs on each newly opened connection, not only the first one. Foreign-key enforcement in
      // SQLite is a per-connection setting, so it is applied here every time.
      public override fun onOpen(connection: SQLiteConnection): Unit {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Prepares Room's change tracking on this connection. Writes to the tables named in
        // createInvalidationTracker can then be reported to observing queries.
        internalInitInvalidationTracker(connection)
      }

      // Runs before migrations. It removes Room's full-text sync triggers so a migration can
      // change tables freely. None of the tables created above are full-text tables.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // Nothing needs to run after migrations. Validation has already passed by the time Room
      // calls this.
      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // Room calls this after migrations to confirm the result matches what this code expects.
      // Each block builds the expected columns, foreign keys and indexes for one table and reads
      // the actual layout with TableInfo.read. The first table that differs produces a failing
      // result with both layouts in the message, and Room turns that into an error when the
      // database opens. The checks run in the same table order as createAllTables, so a later
      // mismatch is reported only after earlier ones are fixed.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Column arguments are: name, SQL type, whether NOT NULL, position in the primary key (0
        // means not part of it), default value, and the source of the definition. A declared
        // column with no default value passes null.
        val _columnsConfigApp: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // A primary-key position of 1 marks idEs as the first and only key column. This matches
        // PRIMARY KEY(`idEs`) in createAllTables, while id below has position 0. If the primary
        // key moved to id without also changing this position, validation would fail.
        _columnsConfigApp.put("idEs", TableInfo.Column("idEs", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("language", TableInfo.Column("language", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("color", TableInfo.Column("color", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("quarterText", TableInfo.Column("quarterText", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("quarterNumber", TableInfo.Column("quarterNumber", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false, so cover must stay nullable on disk. A migration that recreates
        // config_app with cover NOT NULL would make this comparison fail.
        _columnsConfigApp.put("cover", TableInfo.Column("cover", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("quarter", TableInfo.Column("quarter", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("latestVersionName", TableInfo.Column("latestVersionName", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("latestVersionCode", TableInfo.Column("latestVersionCode", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("forceUpdate", TableInfo.Column("forceUpdate", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("flexibleUpdate", TableInfo.Column("flexibleUpdate", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("googleUpdate", TableInfo.Column("googleUpdate", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("helpVideos", TableInfo.Column("helpVideos", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("mission", TableInfo.Column("mission", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("published", TableInfo.Column("published", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("year", TableInfo.Column("year", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("appHasAlert", TableInfo.Column("appHasAlert", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigApp.put("egwHasAlert", TableInfo.Column("egwHasAlert", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // config_app declares no foreign keys and no indexes, so both expected sets stay empty. An
        // index added on disk but not listed here makes the two TableInfo values differ.
        val _foreignKeysConfigApp: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesConfigApp: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoConfigApp: TableInfo = TableInfo("config_app", _columnsConfigApp,
            _foreignKeysConfigApp, _indicesConfigApp)
        // Reads the real layout of config_app from the open connection. This includes column
        // types, nullability, key positions, foreign keys and indexes.
        val _existingConfigApp: TableInfo = TableInfo.read(connection, "config_app")
        // Equality covers the table's columns, foreign keys and indexes. A difference in any of
        // them, for example TEXT instead of INTEGER for quarterNumber, ends validation here,
        // before later tables are checked.
        if (!_infoConfigApp.equals(_existingConfigApp)) {
          // trimMargin strips everything up to and including each leading | character. The message
          // then starts with the table name and its entity class, followed by the expected and
          // found layouts on their own lines, which makes the two layouts easy to compare.
          return RoomOpenDelegate.ValidationResult(false,
              """
              |config_app(asd.esa.data.local.entity.ConfigAppEntity).
              | Expected:
              |${_infoConfigApp}
              | Found:
              |${_existingConfigApp}
              """.trimMargin())
        }
        // Same structure as config_app, plus one foreign key and one index. lessonNumber is TEXT
        // here, while lessons.lessonNumber is INTEGER. Each table is checked against its own
        // declaration, so the two must not be merged without a migration.
        val _columnsConfigLesson: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsConfigLesson.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigLesson.put("configId", TableInfo.Column("configId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigLesson.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigLesson.put("lessonNumber", TableInfo.Column("lessonNumber", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigLesson.put("remoteColor", TableInfo.Column("remoteColor", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigLesson.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigLesson.put("versionCode", TableInfo.Column("versionCode", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigLesson.put("lessonType", TableInfo.Column("lessonType", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConfigLesson: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey arguments are: parent table, ON DELETE action, ON UPDATE action, child
        // columns, parent columns. The parent column is idEs, matching config_app's primary key.
        // The actions must read "CASCADE" and "NO ACTION", exactly as written in the CREATE
        // statement.
        _foreignKeysConfigLesson.add(TableInfo.ForeignKey("config_app", "CASCADE", "NO ACTION",
            listOf("configId"), listOf("idEs")))
        val _indicesConfigLesson: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are: name, whether unique, columns, and sort order per column. The name
        // must match the CREATE INDEX statement exactly, because indexes are compared by name as
        // well as by content.
        _indicesConfigLesson.add(TableInfo.Index("index_config_lesson_configId", false,
            listOf("configId"), listOf("ASC")))
        val _infoConfigLesson: TableInfo = TableInfo("config_lesson", _columnsConfigLesson,
            _foreignKeysConfigLesson, _indicesConfigLesson)
        val _existingConfigLesson: TableInfo = TableInfo.read(connection, "config_lesson")
        if (!_infoConfigLesson.equals(_existingConfigLesson)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |config_lesson(asd.esa.data.local.entity.ConfigLessonEntity).
              | Expected:
              |${_infoConfigLesson}
              | Found:
              |${_existingConfigLesson}
              """.trimMargin())
        }
        // config_help has an empty foreign-key set even though it has a configId column. This
        // matches the CREATE statement, which declares no FOREIGN KEY.
        val _columnsConfigHelp: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsConfigHelp.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigHelp.put("configId", TableInfo.Column("configId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigHelp.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigHelp.put("msg", TableInfo.Column("msg", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigHelp.put("language", TableInfo.Column("language", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigHelp.put("youtubeUrl", TableInfo.Column("youtubeUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConfigHelp: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesConfigHelp: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoConfigHelp: TableInfo = TableInfo("config_help", _columnsConfigHelp,
            _foreignKeysConfigHelp, _indicesConfigHelp)
        val _existingConfigHelp: TableInfo = TableInfo.read(connection, "config_help")
        if (!_infoConfigHelp.equals(_existingConfigHelp)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |config_help(asd.esa.data.local.entity.ConfigHelpEntity).
              | Expected:
              |${_infoConfigHelp}
              | Found:
              |${_existingConfigHelp}
              """.trimMargin())
        }
        // Like config_help, config_app_alert is validated with no foreign keys and no indexes,
        // consistent with its CREATE statement.
        val _columnsConfigAppAlert: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsConfigAppAlert.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigAppAlert.put("configId", TableInfo.Column("configId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigAppAlert.put("language", TableInfo.Column("language", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigAppAlert.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigAppAlert.put("subtitle", TableInfo.Column("subtitle", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigAppAlert.put("message", TableInfo.Column("message", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigAppAlert.put("alertType", TableInfo.Column("alertType", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigAppAlert.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConfigAppAlert: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesConfigAppAlert: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoConfigAppAlert: TableInfo = TableInfo("config_app_alert", _columnsConfigAppAlert,
            _foreignKeysConfigAppAlert, _indicesConfigAppAlert)
        val _existingConfigAppAlert: TableInfo = TableInfo.read(connection, "config_app_alert")
        if (!_infoConfigAppAlert.equals(_existingConfigAppAlert)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |config_app_alert(asd.esa.data.local.entity.ConfigAppAlertEntity).
              | Expected:
              |${_infoConfigAppAlert}
              | Found:
              |${_existingConfigAppAlert}
              """.trimMargin())
        }
        // lessons is checked with no foreign keys of its own. The links to it are declared and
        // checked on its children: lesson_days and lesson_notes.
        val _columnsLessons: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLessons.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("idEs", TableInfo.Column("idEs", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("language", TableInfo.Column("language", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("color", TableInfo.Column("color", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("lessonNumber", TableInfo.Column("lessonNumber", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("lessonType", TableInfo.Column("lessonType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("quarter", TableInfo.Column("quarter", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("verse", TableInfo.Column("verse", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("localVersionCode", TableInfo.Column("localVersionCode", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("remoteVersionCode", TableInfo.Column("remoteVersionCode", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("weekDate", TableInfo.Column("weekDate", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // weekOfYear is the only nullable column of lessons, and egw_lessons uses the same rule
        // below.
        _columnsLessons.put("weekOfYear", TableInfo.Column("weekOfYear", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLessons: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLessons: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLessons: TableInfo = TableInfo("lessons", _columnsLessons, _foreignKeysLessons,
            _indicesLessons)
        val _existingLessons: TableInfo = TableInfo.read(connection, "lessons")
        if (!_infoLessons.equals(_existingLessons)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |lessons(asd.esa.data.local.entity.LessonEntity).
              | Expected:
              |${_infoLessons}
              | Found:
              |${_existingLessons}
              """.trimMargin())
        }
        // egw_lessons differs from lessons in having versionCode instead of localVersionCode and
        // remoteVersionCode, and an extra finalDate. Each table is checked separately, so a change
        // to one is not carried over to the other.
        val _columnsEgwLessons: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEgwLessons.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessons.put("idEs", TableInfo.Column("idEs", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessons.put("language", TableInfo.Column("language", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessons.put("color", TableInfo.Column("color", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessons.put("lessonNumber", TableInfo.Column("lessonNumber", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessons.put("lessonType", TableInfo.Column("lessonType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessons.put("quarter", TableInfo.Column("quarter", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessons.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessons.put("verse", TableInfo.Column("verse", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessons.put("versionCode", TableInfo.Column("versionCode", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessons.put("weekDate", TableInfo.Column("weekDate", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessons.put("weekOfYear", TableInfo.Column("weekOfYear", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessons.put("finalDate", TableInfo.Column("finalDate", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEgwLessons: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEgwLessons: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEgwLessons: TableInfo = TableInfo("egw_lessons", _columnsEgwLessons,
            _foreignKeysEgwLessons, _indicesEgwLessons)
        val _existingEgwLessons: TableInfo = TableInfo.read(connection, "egw_lessons")
        if (!_infoEgwLessons.equals(_existingEgwLessons)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |egw_lessons(asd.esa.data.local.entity.EgwLessonEntity).
              | Expected:
              |${_infoEgwLessons}
              | Found:
              |${_existingEgwLessons}
              """.trimMargin())
        }
        // egw_lesson_days has a day column that lesson_days lacks, and it has no language or
        // versionCode column. Because of these differences, the two day tables are not
        // interchangeable in validation.
        val _columnsEgwLessonDays: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEgwLessonDays.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessonDays.put("idDay", TableInfo.Column("idDay", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessonDays.put("idLesson", TableInfo.Column("idLesson", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessonDays.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessonDays.put("day", TableInfo.Column("day", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessonDays.put("dayTitle", TableInfo.Column("dayTitle", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessonDays.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessonDays.put("quarterCode", TableInfo.Column("quarterCode", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEgwLessonDays: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The cascade from egw_lessons(id) to idLesson, matching the CREATE statement's foreign
        // key clause.
        _foreignKeysEgwLessonDays.add(TableInfo.ForeignKey("egw_lessons", "CASCADE", "NO ACTION",
            listOf("idLesson"), listOf("id")))
        val _indicesEgwLessonDays: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEgwLessonDays.add(TableInfo.Index("index_egw_lesson_days_idLesson", false,
            listOf("idLesson"), listOf("ASC")))
        val _infoEgwLessonDays: TableInfo = TableInfo("egw_lesson_days", _columnsEgwLessonDays,
            _foreignKeysEgwLessonDays, _indicesEgwLessonDays)
        val _existingEgwLessonDays: TableInfo = TableInfo.read(connection, "egw_lesson_days")
        if (!_infoEgwLessonDays.equals(_existingEgwLessonDays)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |egw_lesson_days(asd.esa.data.local.entity.EgwLessonDayEntity).
              | Expected:
              |${_infoEgwLessonDays}
              | Found:
              |${_existingEgwLessonDays}
              """.trimMargin())
        }
        // egw_lesson_verses has the same columns as verses, but its foreign key goes to
        // egw_lesson_days instead of lesson_days.
        val _columnsEgwLessonVerses: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEgwLessonVerses.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessonVerses.put("verse", TableInfo.Column("verse", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessonVerses.put("verseText", TableInfo.Column("verseText", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessonVerses.put("lessonDayId", TableInfo.Column("lessonDayId", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessonVerses.put("language", TableInfo.Column("language", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEgwLessonVerses.put("versionCode", TableInfo.Column("versionCode", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEgwLessonVerses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysEgwLessonVerses.add(TableInfo.ForeignKey("egw_lesson_days", "CASCADE",
            "NO ACTION", listOf("lessonDayId"), listOf("id")))
        val _indicesEgwLessonVerses: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEgwLessonVerses.add(TableInfo.Index("index_egw_lesson_verses_lessonDayId", false,
            listOf("lessonDayId"), listOf("ASC")))
        val _infoEgwLessonVerses: TableInfo = TableInfo("egw_lesson_verses",
            _columnsEgwLessonVerses, _foreignKeysEgwLessonVerses, _indicesEgwLessonVerses)
        val _existingEgwLessonVerses: TableInfo = TableInfo.read(connection, "egw_lesson_verses")
        if (!_infoEgwLessonVerses.equals(_existingEgwLessonVerses)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |egw_lesson_verses(asd.esa.data.local.entity.EgwLessonVerseEntity).
              | Expected:
              |${_infoEgwLessonVerses}
              | Found:
              |${_existingEgwLessonVerses}
              """.trimMargin())
        }
        // lesson_days has a foreign key to lessons(id) and an index on idLesson. The same pair is
        // checked again at verses, one level down.
        val _columnsLessonDays: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLessonDays.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDays.put("idDay", TableInfo.Column("idDay", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDays.put("idLesson", TableInfo.Column("idLesson", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDays.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDays.put("dayTitle", TableInfo.Column("dayTitle", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDays.put("lessonText", TableInfo.Column("lessonText", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDays.put("language", TableInfo.Column("language", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDays.put("versionCode", TableInfo.Column("versionCode", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDays.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLessonDays: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysLessonDays.add(TableInfo.ForeignKey("lessons", "CASCADE", "NO ACTION",
            listOf("idLesson"), listOf("id")))
        val _indicesLessonDays: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLessonDays.add(TableInfo.Index("index_lesson_days_idLesson", false,
            listOf("idLesson"), listOf("ASC")))
        val _infoLessonDays: TableInfo = TableInfo("lesson_days", _columnsLessonDays,
            _foreignKeysLessonDays, _indicesLessonDays)
        val _existingLessonDays: TableInfo = TableInfo.read(connection, "lesson_days")
        if (!_infoLessonDays.equals(_existingLessonDays)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |lesson_days(asd.esa.data.local.entity.LessonDayEntity).
              | Expected:
              |${_infoLessonDays}
              | Found:
              |${_existingLessonDays}
              """.trimMargin())
        }
        // text_highlights is validated with no foreign keys and no indexes, so lookups by
        // lesson_id or id_es scan the table.
        val _columnsTextHighlights: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The key is recorded only as INTEGER at position 1. AUTOINCREMENT is not part of the
        // column description used here, so validation does not check it.
        _columnsTextHighlights.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTextHighlights.put("lesson_id", TableInfo.Column("lesson_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTextHighlights.put("lesson_number", TableInfo.Column("lesson_number", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTextHighlights.put("version_code", TableInfo.Column("version_code", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTextHighlights.put("start_index", TableInfo.Column("start_index", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTextHighlights.put("end_index", TableInfo.Column("end_index", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTextHighlights.put("color_light", TableInfo.Column("color_light", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTextHighlights.put("color_night", TableInfo.Column("color_night", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTextHighlights.put("type_id", TableInfo.Column("type_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTextHighlights.put("id_es", TableInfo.Column("id_es", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTextHighlights.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTextHighlights: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTextHighlights: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTextHighlights: TableInfo = TableInfo("text_highlights", _columnsTextHighlights,
            _foreignKeysTextHighlights, _indicesTextHighlights)
        val _existingTextHighlights: TableInfo = TableInfo.read(connection, "text_highlights")
        if (!_infoTextHighlights.equals(_existingTextHighlights)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |text_highlights(asd.esa.data.local.entity.HighlightedTextEntity).
              | Expected:
              |${_infoTextHighlights}
              | Found:
              |${_existingTextHighlights}
              """.trimMargin())
        }
        // lesson_notes is validated with one foreign key and three indexes. All four must be
        // present on disk, under the exact names used in createAllTables.
        val _columnsLessonNotes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLessonNotes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonNotes.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonNotes.put("message", TableInfo.Column("message", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonNotes.put("noteType", TableInfo.Column("noteType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonNotes.put("language", TableInfo.Column("language", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonNotes.put("idEs", TableInfo.Column("idEs", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonNotes.put("lesson_id", TableInfo.Column("lesson_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonNotes.put("lesson_number", TableInfo.Column("lesson_number", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonNotes.put("sync", TableInfo.Column("sync", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonNotes.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonNotes.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonNotes.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLessonNotes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // lesson_id points to lessons(id), so deleting a lesson also removes its notes.
        _foreignKeysLessonNotes.add(TableInfo.ForeignKey("lessons", "CASCADE", "NO ACTION",
            listOf("lesson_id"), listOf("id")))
        val _indicesLessonNotes: MutableSet<TableInfo.Index> = mutableSetOf()
        // The three indexes go into one set, so their order here does not matter for the
        // comparison.
        _indicesLessonNotes.add(TableInfo.Index("index_lesson_notes_lesson_id", false,
            listOf("lesson_id"), listOf("ASC")))
        _indicesLessonNotes.add(TableInfo.Index("index_lesson_notes_language", false,
            listOf("language"), listOf("ASC")))
        _indicesLessonNotes.add(TableInfo.Index("index_lesson_notes_idEs", false, listOf("idEs"),
            listOf("ASC")))
        val _infoLessonNotes: TableInfo = TableInfo("lesson_notes", _columnsLessonNotes,
            _foreignKeysLessonNotes, _indicesLessonNotes)
        val _existingLessonNotes: TableInfo = TableInfo.read(connection, "lesson_notes")
        if (!_infoLessonNotes.equals(_existingLessonNotes)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |lesson_notes(asd.esa.data.local.entity.LessonNoteEntity).
              | Expected:
              |${_infoLessonNotes}
              | Found:
              |${_existingLessonNotes}
              """.trimMargin())
        }
        // verses has a cascading foreign key from lesson_days(id), completing the chain from
        // lessons to lesson_days to verses.
        val _columnsVerses: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVerses.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVerses.put("verse", TableInfo.Column("verse", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVerses.put("verseText", TableInfo.Column("verseText", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVerses.put("lessonDayId", TableInfo.Column("lessonDayId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVerses.put("language", TableInfo.Column("language", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVerses.put("versionCode", TableInfo.Column("versionCode", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVerses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVerses.add(TableInfo.ForeignKey("lesson_days", "CASCADE", "NO ACTION",
            listOf("lessonDayId"), listOf("id")))
        val _indicesVerses: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVerses.add(TableInfo.Index("index_verses_lessonDayId", false,
            listOf("lessonDayId"), listOf("ASC")))
        val _infoVerses: TableInfo = TableInfo("verses", _columnsVerses, _foreignKeysVerses,
            _indicesVerses)
        val _existingVerses: TableInfo = TableInfo.read(connection, "verses")
        if (!_infoVerses.equals(_existingVerses)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |verses(asd.esa.data.local.entity.VerseEntity).
              | Expected:
              |${_infoVerses}
              | Found:
              |${_existingVerses}
              """.trimMargin())
        }
        // pray_data has no links to other tables. The only nullable column is date, so any other
        // missing value makes the insert fail.
        val _columnsPrayData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPrayData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrayData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrayData.put("motive", TableInfo.Column("motive", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrayData.put("language", TableInfo.Column("language", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrayData.put("date", TableInfo.Column("date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrayData.put("prayedForIt", TableInfo.Column("prayedForIt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrayData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrayData.put("userPrayedLocal", TableInfo.Column("userPrayedLocal", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrayData.put("userPrayed", TableInfo.Column("userPrayed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrayData.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPrayData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPrayData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPrayData: TableInfo = TableInfo("pray_data", _columnsPrayData,
            _foreignKeysPrayData, _indicesPrayData)
        val _existingPrayData: TableInfo = TableInfo.read(connection, "pray_data")
        if (!_infoPrayData.equals(_existingPrayData)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |pray_data(asd.esa.data.local.entity.PrayEntity).
              | Expected:
              |${_infoPrayData}
              | Found:
              |${_existingPrayData}
              """.trimMargin())
        }
        // studied_days has ten NOT NULL columns and seven nullable ones. Its foreign-key set is
        // empty, and its index set contains both unique and non-unique entries.
        val _columnsStudiedDays: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStudiedDays.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("lessonNumber", TableInfo.Column("lessonNumber", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("idEs", TableInfo.Column("idEs", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("lessonDayId", TableInfo.Column("lessonDayId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("isStudied", TableInfo.Column("isStudied", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("studiedDate", TableInfo.Column("studiedDate", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("studyStatus", TableInfo.Column("studyStatus", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("scheduledDate", TableInfo.Column("scheduledDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("daysDifference", TableInfo.Column("daysDifference", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("lastSyncedAt", TableInfo.Column("lastSyncedAt", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("serverId", TableInfo.Column("serverId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("syncRetryCount", TableInfo.Column("syncRetryCount", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudiedDays.put("lastSyncError", TableInfo.Column("lastSyncError", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStudiedDays: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStudiedDays: MutableSet<TableInfo.Index> = mutableSetOf()
        // true marks this index as unique, which matches CREATE UNIQUE INDEX. The three columns
        // are listed in key order, and the order matters: an index on (idEs, lessonNumber,
        // lessonDayId) would be a different index.
        _indicesStudiedDays.add(TableInfo.Index("index_studied_days_lessonNumber_idEs_lessonDayId",
            true, listOf("lessonNumber", "idEs", "lessonDayId"), listOf("ASC", "ASC", "ASC")))
        _indicesStudiedDays.add(TableInfo.Index("index_studied_days_lessonDayId", false,
            listOf("lessonDayId"), listOf("ASC")))
        _indicesStudiedDays.add(TableInfo.Index("index_studied_days_syncStatus", false,
            listOf("syncStatus"), listOf("ASC")))
        val _infoStudiedDays: TableInfo = TableInfo("studied_days", _columnsStudiedDays,
            _foreignKeysStudiedDays, _indicesStudiedDays)
        val _existingStudiedDays: TableInfo = TableInfo.read(connection, "studied_days")
        if (!_infoStudiedDays.equals(_existingStudiedDays)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |studied_days(asd.esa.data.local.entity.StudiedDayEntity).
              | Expected:
              |${_infoStudiedDays}
              | Found:
              |${_existingStudiedDays}
              """.trimMargin())
        }
        // menu is the smallest table: three NOT NULL columns with id as the key, and no foreign
        // keys or indexes of its own.
        val _columnsMenu: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMenu.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenu.put("language", TableInfo.Column("language", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenu.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMenu: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMenu: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMenu: TableInfo = TableInfo("menu", _columnsMenu, _foreignKeysMenu, _indicesMenu)
        val _existingMenu: TableInfo = TableInfo.read(connection, "menu")
        if (!_infoMenu.equals(_existingMenu)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |menu(asd.esa.data.local.entity.MenuEntity).
              | Expected:
              |${_infoMenu}
              | Found:
              |${_existingMenu}
              """.trimMargin())
        }
        // menu_item is validated with its cascade to menu and the index on menuId. Its own id is
        // an INTEGER key at position 1.
        val _columnsMenuItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMenuItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuItem.put("apiId", TableInfo.Column("apiId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuItem.put("menuId", TableInfo.Column("menuId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuItem.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuItem.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuItem.put("creator", TableInfo.Column("creator", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuItem.put("visible", TableInfo.Column("visible", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuItem.put("typeId", TableInfo.Column("typeId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuItem.put("img", TableInfo.Column("img", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuItem.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuItem.put("featured", TableInfo.Column("featured", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuItem.put("appFlowId", TableInfo.Column("appFlowId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuItem.put("isWeb", TableInfo.Column("isWeb", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuItem.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMenuItem.put("language", TableInfo.Column("language", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMenuItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysMenuItem.add(TableInfo.ForeignKey("menu", "CASCADE", "NO ACTION",
            listOf("menuId"), listOf("id")))
        val _indicesMenuItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMenuItem.add(TableInfo.Index("index_menu_item_menuId", false, listOf("menuId"),
            listOf("ASC")))
        val _infoMenuItem: TableInfo = TableInfo("menu_item", _columnsMenuItem,
            _foreignKeysMenuItem, _indicesMenuItem)
        val _existingMenuItem: TableInfo = TableInfo.read(connection, "menu_item")
        if (!_infoMenuItem.equals(_existingMenuItem)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |menu_item(asd.esa.data.local.entity.MenuItemEntity).
              | Expected:
              |${_infoMenuItem}
              | Found:
              |${_existingMenuItem}
              """.trimMargin())
        }
        // audio_resources has a TEXT primary key and four secondary indexes, and no foreign keys.
        val _columnsAudioResources: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The key is TEXT at position 1, so ids are strings supplied by the writer rather than row
        // numbers assigned by SQLite.
        _columnsAudioResources.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("lesson_id", TableInfo.Column("lesson_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("language", TableInfo.Column("language", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("audio_type", TableInfo.Column("audio_type", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("audio_url", TableInfo.Column("audio_url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("youtube_id", TableInfo.Column("youtube_id", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("file_name", TableInfo.Column("file_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("file_path", TableInfo.Column("file_path", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("file_size", TableInfo.Column("file_size", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("is_downloaded", TableInfo.Column("is_downloaded", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("download_progress", TableInfo.Column("download_progress",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("version", TableInfo.Column("version", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("last_played_position", TableInfo.Column("last_played_position",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("play_count", TableInfo.Column("play_count", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioResources.put("is_favorite", TableInfo.Column("is_favorite", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAudioResources: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAudioResources: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAudioResources.add(TableInfo.Index("index_audio_resources_lesson_id", false,
            listOf("lesson_id"), listOf("ASC")))
        _indicesAudioResources.add(TableInfo.Index("index_audio_resources_language", false,
            listOf("language"), listOf("ASC")))
        _indicesAudioResources.add(TableInfo.Index("index_audio_resources_audio_type", false,
            listOf("audio_type"), listOf("ASC")))
        _indicesAudioResources.add(TableInfo.Index("index_audio_resources_is_downloaded", false,
            listOf("is_downloaded"), listOf("ASC")))
        val _infoAudioResources: TableInfo = TableInfo("audio_resources", _columnsAudioResources,
            _foreignKeysAudioResources, _indicesAudioResources)
        val _existingAudioResources: TableInfo = TableInfo.read(connection, "audio_resources")
        if (!_infoAudioResources.equals(_existingAudioResources)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |audio_resources(asd.esa.data.local.entity.AudioResourceEntity).
              | Expected:
              |${_infoAudioResources}
              | Found:
              |${_existingAudioResources}
              """.trimMargin())
        }
        // songs is validated with four non-unique indexes. Only local_file_path and last_played_at
        // are nullable.
        val _columnsSongs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSongs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("cover", TableInfo.Column("cover", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("language", TableInfo.Column("language", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("recommended_by", TableInfo.Column("recommended_by", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("author", TableInfo.Column("author", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("letter", TableInfo.Column("letter", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("is_downloaded", TableInfo.Column("is_downloaded", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("local_file_path", TableInfo.Column("local_file_path", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("download_progress", TableInfo.Column("download_progress", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("file_size", TableInfo.Column("file_size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("duration_ms", TableInfo.Column("duration_ms", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("last_played_position", TableInfo.Column("last_played_position",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("play_count", TableInfo.Column("play_count", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("is_favorite", TableInfo.Column("is_favorite", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("last_played_at", TableInfo.Column("last_played_at", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("sync_version", TableInfo.Column("sync_version", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSongs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSongs: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSongs.add(TableInfo.Index("index_songs_language", false, listOf("language"),
            listOf("ASC")))
        _indicesSongs.add(TableInfo.Index("index_songs_name", false, listOf("name"), listOf("ASC")))
        _indicesSongs.add(TableInfo.Index("index_songs_last_played_at", false,
            listOf("last_played_at"), listOf("ASC")))
        _indicesSongs.add(TableInfo.Index("index_songs_is_favorite", false, listOf("is_favorite"),
            listOf("ASC")))
        val _infoSongs: TableInfo = TableInfo("songs", _columnsSongs, _foreignKeysSongs,
            _indicesSongs)
        val _existingSongs: TableInfo = TableInfo.read(connection, "songs")
        if (!_infoSongs.equals(_existingSongs)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |songs(asd.esa.data.local.entity.SongEntity).
              | Expected:
              |${_infoSongs}
              | Found:
              |${_existingSongs}
              """.trimMargin())
        }
        // user_currency has userId as its integer key. The remaining ten columns are all NOT NULL
        // integers.
        val _columnsUserCurrency: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserCurrency.put("userId", TableInfo.Column("userId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCurrency.put("talentos", TableInfo.Column("talentos", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCurrency.put("siclos", TableInfo.Column("siclos", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCurrency.put("dailyStreak", TableInfo.Column("dailyStreak", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCurrency.put("lastStudyDate", TableInfo.Column("lastStudyDate", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCurrency.put("totalLessonsCompleted",
            TableInfo.Column("totalLessonsCompleted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCurrency.put("totalPrayTimeMinutes",
            TableInfo.Column("totalPrayTimeMinutes", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCurrency.put("totalNotesCreated", TableInfo.Column("totalNotesCreated",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCurrency.put("totalVersesHighlighted",
            TableInfo.Column("totalVersesHighlighted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCurrency.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCurrency.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserCurrency: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserCurrency: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserCurrency: TableInfo = TableInfo("user_currency", _columnsUserCurrency,
            _foreignKeysUserCurrency, _indicesUserCurrency)
        val _existingUserCurrency: TableInfo = TableInfo.read(connection, "user_currency")
        if (!_infoUserCurrency.equals(_existingUserCurrency)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |user_currency(asd.esa.data.local.entity.UserCurrency).
              | Expected:
              |${_infoUserCurrency}
              | Found:
              |${_existingUserCurrency}
              """.trimMargin())
        }
        // purchase_history is keyed by the TEXT purchaseId, with every column NOT NULL and no
        // indexes, so lookups by productId or purchaseToken scan the table.
        val _columnsPurchaseHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPurchaseHistory.put("purchaseId", TableInfo.Column("purchaseId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchaseHistory.put("productId", TableInfo.Column("productId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchaseHistory.put("purchaseToken", TableInfo.Column("purchaseToken", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchaseHistory.put("orderId", TableInfo.Column("orderId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchaseHistory.put("packageName", TableInfo.Column("packageName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchaseHistory.put("purchaseTime", TableInfo.Column("purchaseTime", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchaseHistory.put("purchaseState", TableInfo.Column("purchaseState", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchaseHistory.put("isAcknowledged", TableInfo.Column("isAcknowledged", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchaseHistory.put("isAutoRenewing", TableInfo.Column("isAutoRenewing", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchaseHistory.put("amount", TableInfo.Column("amount", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchaseHistory.put("currencyType", TableInfo.Column("currencyType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchaseHistory.put("isConsumed", TableInfo.Column("isConsumed", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchaseHistory.put("originalJson", TableInfo.Column("originalJson", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchaseHistory.put("signature", TableInfo.Column("signature", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchaseHistory.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPurchaseHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPurchaseHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPurchaseHistory: TableInfo = TableInfo("purchase_history",
            _columnsPurchaseHistory, _foreignKeysPurchaseHistory, _indicesPurchaseHistory)
        val _existingPurchaseHistory: TableInfo = TableInfo.read(connection, "purchase_history")
        if (!_infoPurchaseHistory.equals(_existingPurchaseHistory)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |purchase_history(asd.esa.data.local.entity.PurchaseHistory).
              | Expected:
              |${_infoPurchaseHistory}
              | Found:
              |${_existingPurchaseHistory}
              """.trimMargin())
        }
        // subscription is keyed by the TEXT subscriptionId. It has 21 NOT NULL columns and no
        // foreign keys or indexes.
        val _columnsSubscription: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSubscription.put("subscriptionId", TableInfo.Column("subscriptionId", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("productId", TableInfo.Column("productId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("purchaseToken", TableInfo.Column("purchaseToken", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("orderId", TableInfo.Column("orderId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("expiryTime", TableInfo.Column("expiryTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("autoRenewing", TableInfo.Column("autoRenewing", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("priceCurrencyCode", TableInfo.Column("priceCurrencyCode", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("priceAmountMicros", TableInfo.Column("priceAmountMicros",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("introductoryPrice", TableInfo.Column("introductoryPrice", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("subscriptionPeriod", TableInfo.Column("subscriptionPeriod",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("freeTrialPeriod", TableInfo.Column("freeTrialPeriod", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("gracePeriodEndTime", TableInfo.Column("gracePeriodEndTime",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("linkedPurchaseToken", TableInfo.Column("linkedPurchaseToken",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("originalJson", TableInfo.Column("originalJson", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("signature", TableInfo.Column("signature", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("lastVerificationTime", TableInfo.Column("lastVerificationTime",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscription.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSubscription: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSubscription: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSubscription: TableInfo = TableInfo("subscription", _columnsSubscription,
            _foreignKeysSubscription, _indicesSubscription)
        val _existingSubscription: TableInfo = TableInfo.read(connection, "subscription")
        if (!_infoSubscription.equals(_existingSubscription)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |subscription(asd.esa.data.local.entity.Subscription).
              | Expected:
              |${_infoSubscription}
              | Found:
              |${_existingSubscription}
              """.trimMargin())
        }
        // user_profile is checked one column at a time, 48 entries in all. A single column added,
        // removed or changed in type makes this table fail validation.
        val _columnsUserProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserProfile.put("userId", TableInfo.Column("userId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("email", TableInfo.Column("email", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("profileImageUrl", TableInfo.Column("profileImageUrl", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("bio", TableInfo.Column("bio", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("location", TableInfo.Column("location", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("birthDate", TableInfo.Column("birthDate", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("gender", TableInfo.Column("gender", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("socialMediaLinks", TableInfo.Column("socialMediaLinks", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("website", TableInfo.Column("website", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("occupation", TableInfo.Column("occupation", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("interests", TableInfo.Column("interests", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("favoriteBooks", TableInfo.Column("favoriteBooks", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("favoriteBibleVerses", TableInfo.Column("favoriteBibleVerses",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("favoriteMusic", TableInfo.Column("favoriteMusic", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("favoriteMovies", TableInfo.Column("favoriteMovies", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("favoriteQuotes", TableInfo.Column("favoriteQuotes", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("favoriteActivities", TableInfo.Column("favoriteActivities", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("favoriteScriptures", TableInfo.Column("favoriteScriptures", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("churchAffiliation", TableInfo.Column("churchAffiliation", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("memberId", TableInfo.Column("memberId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("ministryInvolvement", TableInfo.Column("ministryInvolvement", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("churchLocation", TableInfo.Column("churchLocation", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("clubMemberships", TableInfo.Column("clubMemberships", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("joinDate", TableInfo.Column("joinDate", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("lastActiveDate", TableInfo.Column("lastActiveDate", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("preferredLanguage", TableInfo.Column("preferredLanguage", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("notificationsEnabled", TableInfo.Column("notificationsEnabled",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("dailyReminderTime", TableInfo.Column("dailyReminderTime", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("weeklyGoalLessons", TableInfo.Column("weeklyGoalLessons", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("weeklyGoalPrayMinutes",
            TableInfo.Column("weeklyGoalPrayMinutes", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("favoriteVerses", TableInfo.Column("favoriteVerses", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("completedAchievements",
            TableInfo.Column("completedAchievements", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("currentStreak", TableInfo.Column("currentStreak", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("longestStreak", TableInfo.Column("longestStreak", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("totalStudyTimeMinutes",
            TableInfo.Column("totalStudyTimeMinutes", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("level", TableInfo.Column("level", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("experiencePoints", TableInfo.Column("experiencePoints", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("hasActiveSubscription",
            TableInfo.Column("hasActiveSubscription", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("subscriptionType", TableInfo.Column("subscriptionType", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("googleAccountId", TableInfo.Column("googleAccountId", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("backupEnabled", TableInfo.Column("backupEnabled", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("lastBackupTime", TableInfo.Column("lastBackupTime", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("lastIam", TableInfo.Column("lastIam", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserProfile: TableInfo = TableInfo("user_profile", _columnsUserProfile,
            _foreignKeysUserProfile, _indicesUserProfile)
        val _existingUserProfile: TableInfo = TableInfo.read(connection, "user_profile")
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |user_profile(asd.esa.data.local.entity.UserProfile).
              | Expected:
              |${_infoUserProfile}
              | Found:
              |${_existingUserProfile}
              """.trimMargin())
        }
        // device_registration is the last table checked. It is keyed by the TEXT deviceId and has
        // no links or indexes.
        val _columnsDeviceRegistration: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDeviceRegistration.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceRegistration.put("googleAccountId", TableInfo.Column("googleAccountId", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceRegistration.put("androidId", TableInfo.Column("androidId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceRegistration.put("installationId", TableInfo.Column("installationId", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceRegistration.put("lastSyncTime", TableInfo.Column("lastSyncTime", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceRegistration.put("activePurchases", TableInfo.Column("activePurchases", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceRegistration.put("activeSubscriptions",
            TableInfo.Column("activeSubscriptions", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceRegistration.put("isBackupEnabled", TableInfo.Column("isBackupEnabled",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceRegistration.put("encryptionKey", TableInfo.Column("encryptionKey", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceRegistration.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceRegistration.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeviceRegistration: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDeviceRegistration: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDeviceRegistration: TableInfo = TableInfo("device_registration",
            _columnsDeviceRegistration, _foreignKeysDeviceRegistration, _indicesDeviceRegistration)
        // As with every table above, the layout is read from the file as it exists now, after
        // migrations.
        val _existingDeviceRegistration: TableInfo = TableInfo.read(connection,
            "device_registration")
        if (!_infoDeviceRegistration.equals(_existingDeviceRegistration)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |device_registration(asd.esa.data.local.entity.DeviceRegistration).
              | Expected:
              |${_infoDeviceRegistration}
              | Found:
              |${_existingDeviceRegistration}
              """.trimMargin())
        }
        // Reached only when all 23 tables match. The null message means there is nothing to
        // report.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // Room keeps and uses this delegate for the lifetime of the database instance.
    return _openDelegate
  }

  /**
   * Builds the tracker that tells observing queries which tables changed.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because no table has a full-text shadow table whose changes would need to be reported
    // under another name.
    val _shadowTablesMap: Map<String, String> = mutableMapOf()
    // Empty because the schema defines no views that depend on tables.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Lists the same 23 table names as createAllTables. A table left out here would still accept
    // writes, but queries watching it would not be notified of changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "config_app", "config_lesson",
        "config_help", "config_app_alert", "lessons", "egw_lessons", "egw_lesson_days",
        "egw_lesson_verses", "lesson_days", "text_highlights", "lesson_notes", "verses",
        "pray_data", "studied_days", "menu", "menu_item", "audio_resources", "songs",
        "user_currency", "purchase_history", "subscription", "user_profile", "device_registration")
  }

  /**
   * Deletes all rows from every app table but keeps the tables, indexes and room_master_table. The
   * schema and identity hash therefore survive, and no migration is needed afterwards.
   */
  public override fun clearAllTables() {
    // true tells Room the schema has foreign keys, so their checks are deferred while the tables
    // are emptied. Without this, deleting from a parent such as config_app before its child
    // config_lesson could break a constraint in the middle of the clear.
    super.performClear(true, "config_app", "config_lesson", "config_help", "config_app_alert",
        "lessons", "egw_lessons", "egw_lesson_days", "egw_lesson_verses", "lesson_days",
        "text_highlights", "lesson_notes", "verses", "pray_data", "studied_days", "menu",
        "menu_item", "audio_resources", "songs", "user_currency", "purchase_history", "subscription",
        "user_profile", "device_registration")
  }

  /**
   * Maps each DAO interface to the type converters its implementation says it needs. Room uses
   * this map to supply converters to the DAOs when they are created. The 15 entries match the 15
   * lazy DAO fields.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each value comes from the DAO implementation itself. If a DAO needs no converters, the list
    // it returns is empty.
    _typeConvertersMap.put(LessonDao::class, LessonDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EgwLessonDao::class, EgwLessonDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConfigDao::class, ConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PrayDao::class, PrayDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HighlightedTextDao::class, HighlightedTextDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LessonNoteDao::class, LessonNoteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StudiedDayDao::class, StudiedDayDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MenuDao::class, MenuDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AudioResourceDao::class, AudioResourceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SongDao::class, SongDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserCurrencyDao::class, UserCurrencyDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PurchaseHistoryDao::class,
        PurchaseHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SubscriptionDao::class, SubscriptionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserProfileDao::class, UserProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeviceRegistrationDao::class,
        DeviceRegistrationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because no automatic migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so Room has no automatic migrations. Moving a database from an older
   * version to 4 depends on migrations supplied where the database is built. The map argument is
   * never read.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the cached value of its lazy field. Repeated calls therefore never
   * create a second DAO for the same database.
   */
  public override fun lessonDao(): LessonDao = _lessonDao.value

  public override fun egwLessonDao(): EgwLessonDao = _egwLessonDao.value

  public override fun configDao(): ConfigDao = _configDao.value

  public override fun prayDao(): PrayDao = _prayDao.value

  public override fun highlightedTextDao(): HighlightedTextDao = _highlightedTextDao.value

  public override fun lessonNoteDao(): LessonNoteDao = _lessonNoteDao.value

  public override fun studiedDayDao(): StudiedDayDao = _studiedDayDao.value

  public override fun menuDao(): MenuDao = _menuDao.value

  public override fun audioResourceDao(): AudioResourceDao = _audioResourceDao.value

  public override fun songDao(): SongDao = _songDao.value

  public override fun userCurrencyDao(): UserCurrencyDao = _userCurrencyDao.value

  public override fun purchaseHistoryDao(): PurchaseHistoryDao = _purchaseHistoryDao.value

  public override fun subscriptionDao(): SubscriptionDao = _subscriptionDao.value

  public override fun userProfileDao(): UserProfileDao = _userProfileDao.value

  /**
   * The last DAO accessor. Like the others, it builds DeviceRegistrationDao_Impl on first use and
   * shares it afterwards.
   */
  public override fun deviceRegistrationDao(): DeviceRegistrationDao = _deviceRegistrationDao.value
}
