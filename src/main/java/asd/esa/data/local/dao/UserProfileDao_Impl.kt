/*
 * Maps UserProfile objects to and from rows of the user_profile table through the RoomDatabase
 * passed to the constructor. Writes run through performSuspending inside a transaction. One is a
 * full-row upsert built by a single reusable insert adapter. The others are targeted UPDATE
 * statements that change one to three columns and, except for the backup time, also stamp
 * updatedAt. Reads prepare the same SELECT by userId and rebuild a UserProfile column by column,
 * either once or as a Flow that is re-run when user_profile is written. List fields are stored as
 * text through a Converters instance and Booleans as 1 or 0, so the write path in bind and the
 * read path in both queries must stay mirror images of each other.
 */
package asd.esa.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import asd.esa.data.converter.Converters
import asd.esa.data.local.entity.UserProfile

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Silences the two named warnings for the whole class and has no effect on behaviour. The class
 * wraps the given database and implements every UserProfileDao operation with hand-bound SQLite
 * statements.
 */
@Suppress("UNCHECKED_CAST", "SUBCLASS_CANT_CALL_COMPANION_PROTECTED_NON_CONST")
public class UserProfileDao_Impl(
  __db: RoomDatabase,
) : UserProfileDao {
  /**
   * Every read and write in the class runs against this database. It is assigned once in init and
   * never replaced, so all methods share its connections and its change tracking for user_profile,
   * which is what links the writes below to the Flow from getUserProfile.
   */
  private val __db: RoomDatabase

  /**
   * A single Converters instance per DAO flattens each List<String> field to text in bind and
   * rebuilds the lists when a row is read. A stored list only reads back correctly if
   * fromStringList and toStringList stay inverse of each other.
   */
  private val __converters: Converters = Converters()

  /**
   * Built once in init and reused by every call to insertOrUpdateUserProfile. It holds the INSERT
   * text and the mapping from each UserProfile property to its placeholder position.
   */
  private val __insertAdapterOfUserProfile: EntityInsertAdapter<UserProfile>
  /**
   * Both vals are assigned here. The adapter's bind reads __converters, which is already set at
   * this point because property initialisers and init blocks run in declaration order.
   */
  init {
    this.__db = __db
    // An anonymous subclass supplies the two pieces the adapter needs: the statement text and how
    // one entity fills its placeholders.
    this.__insertAdapterOfUserProfile = object : EntityInsertAdapter<UserProfile>() {
      // With OR REPLACE, SQLite resolves a primary-key or uniqueness conflict by deleting the
      // existing row and inserting this one. Every column is therefore rewritten from the entity
      // rather than merged with what was stored. The 48 column names and 48 placeholders must keep
      // the same order as the bind positions below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_profile` (`userId`,`displayName`,`email`,`profileImageUrl`,`bio`,`location`,`birthDate`,`gender`,`phoneNumber`,`socialMediaLinks`,`website`,`occupation`,`interests`,`favoriteBooks`,`favoriteBibleVerses`,`favoriteMusic`,`favoriteMovies`,`favoriteQuotes`,`favoriteActivities`,`favoriteScriptures`,`churchAffiliation`,`memberId`,`ministryInvolvement`,`churchLocation`,`clubMemberships`,`joinDate`,`lastActiveDate`,`preferredLanguage`,`notificationsEnabled`,`dailyReminderTime`,`weeklyGoalLessons`,`weeklyGoalPrayMinutes`,`favoriteVerses`,`completedAchievements`,`currentStreak`,`longestStreak`,`totalStudyTimeMinutes`,`level`,`experiencePoints`,`hasActiveSubscription`,`subscriptionType`,`deviceId`,`googleAccountId`,`backupEnabled`,`lastBackupTime`,`createdAt`,`updatedAt`,`lastIam`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 48 in the column order of createQuery, with indices starting at 1
      // as in every SQLite bind. A property bound at the wrong index would land in another column
      // rather than raise an error, because SQLite accepts mixed types.
      protected override fun bind(statement: SQLiteStatement, entity: UserProfile) {
        // userId is bound with bindLong and is the first column of the row. Together with the
        // conflict rule above, its value decides which stored row, if any, gets replaced.
        statement.bindLong(1, entity.userId)
        statement.bindText(2, entity.displayName)
        statement.bindText(3, entity.email)
        statement.bindText(4, entity.profileImageUrl)
        statement.bindText(5, entity.bio)
        statement.bindText(6, entity.location)
        // Date-like values such as birthDate are plain Long numbers with no conversion, so the
        // column stores whatever unit the entity holds.
        statement.bindLong(7, entity.birthDate)
        statement.bindText(8, entity.gender)
        statement.bindText(9, entity.phoneNumber)
        statement.bindText(10, entity.socialMediaLinks)
        statement.bindText(11, entity.website)
        statement.bindText(12, entity.occupation)
        // Each List<String> property is passed through fromStringList and bound as the resulting
        // text. Twelve columns take this path: positions 13 to 20, 23, 25, 33 and 34. The read
        // methods decode exactly the same twelve with toStringList.
        val interestsText: String = __converters.fromStringList(entity.interests)
        statement.bindText(13, interestsText)
        val favoriteBooksText: String = __converters.fromStringList(entity.favoriteBooks)
        statement.bindText(14, favoriteBooksText)
        val favoriteBibleVersesText: String = __converters.fromStringList(entity.favoriteBibleVerses)
        statement.bindText(15, favoriteBibleVersesText)
        val favoriteMusicText: String = __converters.fromStringList(entity.favoriteMusic)
        statement.bindText(16, favoriteMusicText)
        val favoriteMoviesText: String = __converters.fromStringList(entity.favoriteMovies)
        statement.bindText(17, favoriteMoviesText)
        val favoriteQuotesText: String = __converters.fromStringList(entity.favoriteQuotes)
        statement.bindText(18, favoriteQuotesText)
        val favoriteActivitiesText: String = __converters.fromStringList(entity.favoriteActivities)
        statement.bindText(19, favoriteActivitiesText)
        val favoriteScripturesText: String = __converters.fromStringList(entity.favoriteScriptures)
        statement.bindText(20, favoriteScripturesText)
        // Single-valued text fields such as churchAffiliation and memberId are bound as they are,
        // with no conversion.
        statement.bindText(21, entity.churchAffiliation)
        statement.bindText(22, entity.memberId)
        val ministryInvolvementText: String = __converters.fromStringList(entity.ministryInvolvement)
        statement.bindText(23, ministryInvolvementText)
        statement.bindText(24, entity.churchLocation)
        val clubMembershipsText: String = __converters.fromStringList(entity.clubMemberships)
        statement.bindText(25, clubMembershipsText)
        // joinDate and lastActiveDate are stored as raw Longs. updateLastActive later overwrites
        // lastActiveDate on its own without going through this adapter.
        statement.bindLong(26, entity.joinDate)
        statement.bindLong(27, entity.lastActiveDate)
        statement.bindText(28, entity.preferredLanguage)
        // Booleans are stored as 1 or 0. The read path treats any non-zero value as true, so only
        // a stored 0 reads back as false.
        statement.bindLong(29, if (entity.notificationsEnabled) 1L else 0L)
        statement.bindText(30, entity.dailyReminderTime)
        // Int properties are widened to Long for binding. The read path narrows them back with
        // toInt, which is lossless for any value that started as an Int.
        statement.bindLong(31, entity.weeklyGoalLessons.toLong())
        statement.bindLong(32, entity.weeklyGoalPrayMinutes.toLong())
        val favoriteVersesText: String = __converters.fromStringList(entity.favoriteVerses)
        statement.bindText(33, favoriteVersesText)
        val completedAchievementsText: String = __converters.fromStringList(entity.completedAchievements)
        statement.bindText(34, completedAchievementsText)
        statement.bindLong(35, entity.currentStreak.toLong())
        statement.bindLong(36, entity.longestStreak.toLong())
        // totalStudyTimeMinutes is already a Long and is bound directly. It is the same column
        // addStudyTime increments in SQL.
        statement.bindLong(37, entity.totalStudyTimeMinutes)
        statement.bindLong(38, entity.level.toLong())
        statement.bindLong(39, entity.experiencePoints)
        // hasActiveSubscription follows the same 1 or 0 encoding that updateSubscriptionStatus
        // uses, so both write paths agree on what the column holds.
        statement.bindLong(40, if (entity.hasActiveSubscription) 1L else 0L)
        statement.bindText(41, entity.subscriptionType)
        statement.bindText(42, entity.deviceId)
        statement.bindText(43, entity.googleAccountId)
        statement.bindLong(44, if (entity.backupEnabled) 1L else 0L)
        // The last four positions are plain Long timestamps. updatedAt comes from the entity here,
        // while the single-column updates below set it from their own timestamp argument.
        statement.bindLong(45, entity.lastBackupTime)
        statement.bindLong(46, entity.createdAt)
        statement.bindLong(47, entity.updatedAt)
        statement.bindLong(48, entity.lastIam)
      }
    }
  }

  /**
   * Runs the adapter's INSERT OR REPLACE on a writable connection inside a transaction. The false
   * and true flags are isReadOnly and inTransaction, and the caller suspends until the write
   * completes. Writing user_profile is what makes collectors of getUserProfile receive a fresh
   * value.
   */
  public override suspend fun insertOrUpdateUserProfile(userProfile: UserProfile): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserProfile.insert(_connection, userProfile)
  }

  /**
   * Returns a cold Flow. No query runs until collection starts. Each collector runs the block
   * once, then again after every write Room reports for user_profile, and each run emits the first
   * matching row or null. Change tracking works per table, so a write to a different user's row
   * can also trigger an emission with an unchanged value.
   */
  public override fun getUserProfile(userId: String): Flow<UserProfile?> {
    // SELECT * takes its column positions from the table definition, so every index below is
    // looked up by name instead of being assumed.
    val _sql: String = "SELECT * FROM user_profile WHERE userId = ?"
    return createFlow(__db, false, arrayOf("user_profile")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder is the userId filter. An id that matches no row makes step return
        // false, and that emission is null rather than an error.
        _stmt.bindText(_argIndex, userId)
        // getColumnIndexOrThrow raises an exception if the result lacks the named column. A table
        // without any of these 48 columns therefore fails on the first run of the block instead of
        // yielding misplaced data. The statement is still closed by the finally below.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfProfileImageUrl: Int = getColumnIndexOrThrow(_stmt, "profileImageUrl")
        val _columnIndexOfBio: Int = getColumnIndexOrThrow(_stmt, "bio")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birthDate")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfSocialMediaLinks: Int = getColumnIndexOrThrow(_stmt, "socialMediaLinks")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfOccupation: Int = getColumnIndexOrThrow(_stmt, "occupation")
        val _columnIndexOfInterests: Int = getColumnIndexOrThrow(_stmt, "interests")
        val _columnIndexOfFavoriteBooks: Int = getColumnIndexOrThrow(_stmt, "favoriteBooks")
        val _columnIndexOfFavoriteBibleVerses: Int = getColumnIndexOrThrow(_stmt, "favoriteBibleVerses")
        val _columnIndexOfFavoriteMusic: Int = getColumnIndexOrThrow(_stmt, "favoriteMusic")
        val _columnIndexOfFavoriteMovies: Int = getColumnIndexOrThrow(_stmt, "favoriteMovies")
        val _columnIndexOfFavoriteQuotes: Int = getColumnIndexOrThrow(_stmt, "favoriteQuotes")
        val _columnIndexOfFavoriteActivities: Int = getColumnIndexOrThrow(_stmt, "favoriteActivities")
        val _columnIndexOfFavoriteScriptures: Int = getColumnIndexOrThrow(_stmt, "favoriteScriptures")
        val _columnIndexOfChurchAffiliation: Int = getColumnIndexOrThrow(_stmt, "churchAffiliation")
        val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
        val _columnIndexOfMinistryInvolvement: Int = getColumnIndexOrThrow(_stmt, "ministryInvolvement")
        val _columnIndexOfChurchLocation: Int = getColumnIndexOrThrow(_stmt, "churchLocation")
        val _columnIndexOfClubMemberships: Int = getColumnIndexOrThrow(_stmt, "clubMemberships")
        val _columnIndexOfJoinDate: Int = getColumnIndexOrThrow(_stmt, "joinDate")
        val _columnIndexOfLastActiveDate: Int = getColumnIndexOrThrow(_stmt, "lastActiveDate")
        val _columnIndexOfPreferredLanguage: Int = getColumnIndexOrThrow(_stmt, "preferredLanguage")
        val _columnIndexOfNotificationsEnabled: Int = getColumnIndexOrThrow(_stmt, "notificationsEnabled")
        val _columnIndexOfDailyReminderTime: Int = getColumnIndexOrThrow(_stmt, "dailyReminderTime")
        val _columnIndexOfWeeklyGoalLessons: Int = getColumnIndexOrThrow(_stmt, "weeklyGoalLessons")
        val _columnIndexOfWeeklyGoalPrayMinutes: Int = getColumnIndexOrThrow(_stmt, "weeklyGoalPrayMinutes")
        val _columnIndexOfFavoriteVerses: Int = getColumnIndexOrThrow(_stmt, "favoriteVerses")
        val _columnIndexOfCompletedAchievements: Int = getColumnIndexOrThrow(_stmt, "completedAchievements")
        val _columnIndexOfCurrentStreak: Int = getColumnIndexOrThrow(_stmt, "currentStreak")
        val _columnIndexOfLongestStreak: Int = getColumnIndexOrThrow(_stmt, "longestStreak")
        val _columnIndexOfTotalStudyTimeMinutes: Int = getColumnIndexOrThrow(_stmt, "totalStudyTimeMinutes")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfExperiencePoints: Int = getColumnIndexOrThrow(_stmt, "experiencePoints")
        val _columnIndexOfHasActiveSubscription: Int = getColumnIndexOrThrow(_stmt, "hasActiveSubscription")
        val _columnIndexOfSubscriptionType: Int = getColumnIndexOrThrow(_stmt, "subscriptionType")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfGoogleAccountId: Int = getColumnIndexOrThrow(_stmt, "googleAccountId")
        val _columnIndexOfBackupEnabled: Int = getColumnIndexOrThrow(_stmt, "backupEnabled")
        val _columnIndexOfLastBackupTime: Int = getColumnIndexOrThrow(_stmt, "lastBackupTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfLastIam: Int = getColumnIndexOrThrow(_stmt, "lastIam")
        // Declared without a value and assigned on exactly one of the two branches, so the
        // compiler checks that both the found and the not-found case set it.
        val _result: UserProfile?
        if (_stmt.step()) {
          val _tmpUserId: Long
          // Every column is copied into a local before the constructor call, with the same value
          // type the insert adapter bound for it.
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpProfileImageUrl: String
          _tmpProfileImageUrl = _stmt.getText(_columnIndexOfProfileImageUrl)
          val _tmpBio: String
          _tmpBio = _stmt.getText(_columnIndexOfBio)
          val _tmpLocation: String
          _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          val _tmpBirthDate: Long
          _tmpBirthDate = _stmt.getLong(_columnIndexOfBirthDate)
          val _tmpGender: String
          _tmpGender = _stmt.getText(_columnIndexOfGender)
          val _tmpPhoneNumber: String
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          val _tmpSocialMediaLinks: String
          _tmpSocialMediaLinks = _stmt.getText(_columnIndexOfSocialMediaLinks)
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpOccupation: String
          _tmpOccupation = _stmt.getText(_columnIndexOfOccupation)
          val _tmpInterests: List<String>
          val interestsText: String
          // Stored list text is handed to toStringList to rebuild the List<String>. The result
          // depends entirely on that converter accepting whatever fromStringList wrote in bind, or
          // whatever text updateFavoriteVerses and updateAchievements stored.
          interestsText = _stmt.getText(_columnIndexOfInterests)
          _tmpInterests = __converters.toStringList(interestsText)
          val _tmpFavoriteBooks: List<String>
          val favoriteBooksText: String
          favoriteBooksText = _stmt.getText(_columnIndexOfFavoriteBooks)
          _tmpFavoriteBooks = __converters.toStringList(favoriteBooksText)
          val _tmpFavoriteBibleVerses: List<String>
          val favoriteBibleVersesText: String
          favoriteBibleVersesText = _stmt.getText(_columnIndexOfFavoriteBibleVerses)
          _tmpFavoriteBibleVerses = __converters.toStringList(favoriteBibleVersesText)
          val _tmpFavoriteMusic: List<String>
          val favoriteMusicText: String
          favoriteMusicText = _stmt.getText(_columnIndexOfFavoriteMusic)
          _tmpFavoriteMusic = __converters.toStringList(favoriteMusicText)
          val _tmpFavoriteMovies: List<String>
          val favoriteMoviesText: String
          favoriteMoviesText = _stmt.getText(_columnIndexOfFavoriteMovies)
          _tmpFavoriteMovies = __converters.toStringList(favoriteMoviesText)
          val _tmpFavoriteQuotes: List<String>
          val favoriteQuotesText: String
          favoriteQuotesText = _stmt.getText(_columnIndexOfFavoriteQuotes)
          _tmpFavoriteQuotes = __converters.toStringList(favoriteQuotesText)
          val _tmpFavoriteActivities: List<String>
          val favoriteActivitiesText: String
          favoriteActivitiesText = _stmt.getText(_columnIndexOfFavoriteActivities)
          _tmpFavoriteActivities = __converters.toStringList(favoriteActivitiesText)
          val _tmpFavoriteScriptures: List<String>
          val favoriteScripturesText: String
          favoriteScripturesText = _stmt.getText(_columnIndexOfFavoriteScriptures)
          _tmpFavoriteScriptures = __converters.toStringList(favoriteScripturesText)
          val _tmpChurchAffiliation: String
          _tmpChurchAffiliation = _stmt.getText(_columnIndexOfChurchAffiliation)
          val _tmpMemberId: String
          _tmpMemberId = _stmt.getText(_columnIndexOfMemberId)
          val _tmpMinistryInvolvement: List<String>
          val ministryInvolvementText: String
          ministryInvolvementText = _stmt.getText(_columnIndexOfMinistryInvolvement)
          _tmpMinistryInvolvement = __converters.toStringList(ministryInvolvementText)
          val _tmpChurchLocation: String
          _tmpChurchLocation = _stmt.getText(_columnIndexOfChurchLocation)
          val _tmpClubMemberships: List<String>
          val clubMembershipsText: String
          clubMembershipsText = _stmt.getText(_columnIndexOfClubMemberships)
          _tmpClubMemberships = __converters.toStringList(clubMembershipsText)
          val _tmpJoinDate: Long
          _tmpJoinDate = _stmt.getLong(_columnIndexOfJoinDate)
          val _tmpLastActiveDate: Long
          _tmpLastActiveDate = _stmt.getLong(_columnIndexOfLastActiveDate)
          val _tmpPreferredLanguage: String
          _tmpPreferredLanguage = _stmt.getText(_columnIndexOfPreferredLanguage)
          val _tmpNotificationsEnabled: Boolean
          val notificationsEnabledValue: Int
          // Booleans come back as a Long, are narrowed to Int and compared with zero. A stored 1
          // gives true, 0 gives false, and any other number such as 2 also gives true.
          notificationsEnabledValue = _stmt.getLong(_columnIndexOfNotificationsEnabled).toInt()
          _tmpNotificationsEnabled = notificationsEnabledValue != 0
          val _tmpDailyReminderTime: String
          _tmpDailyReminderTime = _stmt.getText(_columnIndexOfDailyReminderTime)
          val _tmpWeeklyGoalLessons: Int
          // Int fields are read as Long and narrowed with toInt, which keeps only the low 32 bits.
          // A stored 4294967297 would come back as 1, so these columns round-trip only while they
          // hold values within Int range.
          _tmpWeeklyGoalLessons = _stmt.getLong(_columnIndexOfWeeklyGoalLessons).toInt()
          val _tmpWeeklyGoalPrayMinutes: Int
          _tmpWeeklyGoalPrayMinutes = _stmt.getLong(_columnIndexOfWeeklyGoalPrayMinutes).toInt()
          val _tmpFavoriteVerses: List<String>
          val favoriteVersesText: String
          favoriteVersesText = _stmt.getText(_columnIndexOfFavoriteVerses)
          _tmpFavoriteVerses = __converters.toStringList(favoriteVersesText)
          val _tmpCompletedAchievements: List<String>
          val completedAchievementsText: String
          completedAchievementsText = _stmt.getText(_columnIndexOfCompletedAchievements)
          _tmpCompletedAchievements = __converters.toStringList(completedAchievementsText)
          val _tmpCurrentStreak: Int
          _tmpCurrentStreak = _stmt.getLong(_columnIndexOfCurrentStreak).toInt()
          val _tmpLongestStreak: Int
          _tmpLongestStreak = _stmt.getLong(_columnIndexOfLongestStreak).toInt()
          val _tmpTotalStudyTimeMinutes: Long
          // totalStudyTimeMinutes is read as a Long with no narrowing, so totals built up by
          // addStudyTime are not truncated here. experiencePoints is handled the same way below.
          _tmpTotalStudyTimeMinutes = _stmt.getLong(_columnIndexOfTotalStudyTimeMinutes)
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpExperiencePoints: Long
          _tmpExperiencePoints = _stmt.getLong(_columnIndexOfExperiencePoints)
          val _tmpHasActiveSubscription: Boolean
          val hasActiveSubscriptionValue: Int
          hasActiveSubscriptionValue = _stmt.getLong(_columnIndexOfHasActiveSubscription).toInt()
          _tmpHasActiveSubscription = hasActiveSubscriptionValue != 0
          val _tmpSubscriptionType: String
          _tmpSubscriptionType = _stmt.getText(_columnIndexOfSubscriptionType)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpGoogleAccountId: String
          _tmpGoogleAccountId = _stmt.getText(_columnIndexOfGoogleAccountId)
          val _tmpBackupEnabled: Boolean
          val backupEnabledValue: Int
          backupEnabledValue = _stmt.getLong(_columnIndexOfBackupEnabled).toInt()
          _tmpBackupEnabled = backupEnabledValue != 0
          val _tmpLastBackupTime: Long
          _tmpLastBackupTime = _stmt.getLong(_columnIndexOfLastBackupTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpLastIam: Long
          _tmpLastIam = _stmt.getLong(_columnIndexOfLastIam)
          // Arguments are positional and must follow the order of the UserProfile constructor's
          // parameters. Adding, removing or reordering a property means changing this call, the
          // column lookups and bind together, and the same in getUserProfileOnce.
          _result = UserProfile(_tmpUserId,_tmpDisplayName,_tmpEmail,_tmpProfileImageUrl,_tmpBio,_tmpLocation,_tmpBirthDate,_tmpGender,_tmpPhoneNumber,_tmpSocialMediaLinks,_tmpWebsite,_tmpOccupation,_tmpInterests,_tmpFavoriteBooks,_tmpFavoriteBibleVerses,_tmpFavoriteMusic,_tmpFavoriteMovies,_tmpFavoriteQuotes,_tmpFavoriteActivities,_tmpFavoriteScriptures,_tmpChurchAffiliation,_tmpMemberId,_tmpMinistryInvolvement,_tmpChurchLocation,_tmpClubMemberships,_tmpJoinDate,_tmpLastActiveDate,_tmpPreferredLanguage,_tmpNotificationsEnabled,_tmpDailyReminderTime,_tmpWeeklyGoalLessons,_tmpWeeklyGoalPrayMinutes,_tmpFavoriteVerses,_tmpCompletedAchievements,_tmpCurrentStreak,_tmpLongestStreak,_tmpTotalStudyTimeMinutes,_tmpLevel,_tmpExperiencePoints,_tmpHasActiveSubscription,_tmpSubscriptionType,_tmpDeviceId,_tmpGoogleAccountId,_tmpBackupEnabled,_tmpLastBackupTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastIam)
        } else {
          // No matching row: this emission is null.
          _result = null
        }
        // return@createFlow hands the value to the Flow as one emission. The finally below still
        // closes the statement after the value is produced.
        return@createFlow _result
      } finally {
        // Runs on success, on a missing row and on any exception from the lookups or converters,
        // so no prepared statement outlives one run of the block.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same query and row mapping as getUserProfile, but runs once and returns the result
   * directly instead of observing later writes. The flags ask performSuspending for a read-only
   * connection without a transaction. Any change to the mapping here has to be copied into
   * getUserProfile, and the reverse, because the two copies are independent.
   */
  public override suspend fun getUserProfileOnce(userId: String): UserProfile? {
    val _sql: String = "SELECT * FROM user_profile WHERE userId = ?"
    // The block's value becomes this suspend function's return value. There is no Flow, so a later
    // write to user_profile has no effect on a result already returned.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound the same way as in getUserProfile. An unknown userId again produces null rather
        // than an exception.
        _stmt.bindText(_argIndex, userId)
        // Index lookup by name here also fails immediately when a column is missing, before any
        // row is read.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfProfileImageUrl: Int = getColumnIndexOrThrow(_stmt, "profileImageUrl")
        val _columnIndexOfBio: Int = getColumnIndexOrThrow(_stmt, "bio")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birthDate")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfSocialMediaLinks: Int = getColumnIndexOrThrow(_stmt, "socialMediaLinks")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfOccupation: Int = getColumnIndexOrThrow(_stmt, "occupation")
        val _columnIndexOfInterests: Int = getColumnIndexOrThrow(_stmt, "interests")
        val _columnIndexOfFavoriteBooks: Int = getColumnIndexOrThrow(_stmt, "favoriteBooks")
        val _columnIndexOfFavoriteBibleVerses: Int = getColumnIndexOrThrow(_stmt, "favoriteBibleVerses")
        val _columnIndexOfFavoriteMusic: Int = getColumnIndexOrThrow(_stmt, "favoriteMusic")
        val _columnIndexOfFavoriteMovies: Int = getColumnIndexOrThrow(_stmt, "favoriteMovies")
        val _columnIndexOfFavoriteQuotes: Int = getColumnIndexOrThrow(_stmt, "favoriteQuotes")
        val _columnIndexOfFavoriteActivities: Int = getColumnIndexOrThrow(_stmt, "favoriteActivities")
        val _columnIndexOfFavoriteScriptures: Int = getColumnIndexOrThrow(_stmt, "favoriteScriptures")
        val _columnIndexOfChurchAffiliation: Int = getColumnIndexOrThrow(_stmt, "churchAffiliation")
        val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
        val _columnIndexOfMinistryInvolvement: Int = getColumnIndexOrThrow(_stmt, "ministryInvolvement")
        val _columnIndexOfChurchLocation: Int = getColumnIndexOrThrow(_stmt, "churchLocation")
        val _columnIndexOfClubMemberships: Int = getColumnIndexOrThrow(_stmt, "clubMemberships")
        val _columnIndexOfJoinDate: Int = getColumnIndexOrThrow(_stmt, "joinDate")
        val _columnIndexOfLastActiveDate: Int = getColumnIndexOrThrow(_stmt, "lastActiveDate")
        val _columnIndexOfPreferredLanguage: Int = getColumnIndexOrThrow(_stmt, "preferredLanguage")
        val _columnIndexOfNotificationsEnabled: Int = getColumnIndexOrThrow(_stmt, "notificationsEnabled")
        val _columnIndexOfDailyReminderTime: Int = getColumnIndexOrThrow(_stmt, "dailyReminderTime")
        val _columnIndexOfWeeklyGoalLessons: Int = getColumnIndexOrThrow(_stmt, "weeklyGoalLessons")
        val _columnIndexOfWeeklyGoalPrayMinutes: Int = getColumnIndexOrThrow(_stmt, "weeklyGoalPrayMinutes")
        val _columnIndexOfFavoriteVerses: Int = getColumnIndexOrThrow(_stmt, "favoriteVerses")
        val _columnIndexOfCompletedAchievements: Int = getColumnIndexOrThrow(_stmt, "completedAchievements")
        val _columnIndexOfCurrentStreak: Int = getColumnIndexOrThrow(_stmt, "currentStreak")
        val _columnIndexOfLongestStreak: Int = getColumnIndexOrThrow(_stmt, "longestStreak")
        val _columnIndexOfTotalStudyTimeMinutes: Int = getColumnIndexOrThrow(_stmt, "totalStudyTimeMinutes")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfExperiencePoints: Int = getColumnIndexOrThrow(_stmt, "experiencePoints")
        val _columnIndexOfHasActiveSubscription: Int = getColumnIndexOrThrow(_stmt, "hasActiveSubscription")
        val _columnIndexOfSubscriptionType: Int = getColumnIndexOrThrow(_stmt, "subscriptionType")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfGoogleAccountId: Int = getColumnIndexOrThrow(_stmt, "googleAccountId")
        val _columnIndexOfBackupEnabled: Int = getColumnIndexOrThrow(_stmt, "backupEnabled")
        val _columnIndexOfLastBackupTime: Int = getColumnIndexOrThrow(_stmt, "lastBackupTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfLastIam: Int = getColumnIndexOrThrow(_stmt, "lastIam")
        val _result: UserProfile?
        if (_stmt.step()) {
          val _tmpUserId: Long
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpProfileImageUrl: String
          _tmpProfileImageUrl = _stmt.getText(_columnIndexOfProfileImageUrl)
          val _tmpBio: String
          _tmpBio = _stmt.getText(_columnIndexOfBio)
          val _tmpLocation: String
          _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          val _tmpBirthDate: Long
          _tmpBirthDate = _stmt.getLong(_columnIndexOfBirthDate)
          val _tmpGender: String
          _tmpGender = _stmt.getText(_columnIndexOfGender)
          val _tmpPhoneNumber: String
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          val _tmpSocialMediaLinks: String
          _tmpSocialMediaLinks = _stmt.getText(_columnIndexOfSocialMediaLinks)
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpOccupation: String
          _tmpOccupation = _stmt.getText(_columnIndexOfOccupation)
          val _tmpInterests: List<String>
          val interestsText: String
          interestsText = _stmt.getText(_columnIndexOfInterests)
          _tmpInterests = __converters.toStringList(interestsText)
          val _tmpFavoriteBooks: List<String>
          val favoriteBooksText: String
          favoriteBooksText = _stmt.getText(_columnIndexOfFavoriteBooks)
          _tmpFavoriteBooks = __converters.toStringList(favoriteBooksText)
          val _tmpFavoriteBibleVerses: List<String>
          val favoriteBibleVersesText: String
          favoriteBibleVersesText = _stmt.getText(_columnIndexOfFavoriteBibleVerses)
          _tmpFavoriteBibleVerses = __converters.toStringList(favoriteBibleVersesText)
          val _tmpFavoriteMusic: List<String>
          val favoriteMusicText: String
          favoriteMusicText = _stmt.getText(_columnIndexOfFavoriteMusic)
          _tmpFavoriteMusic = __converters.toStringList(favoriteMusicText)
          val _tmpFavoriteMovies: List<String>
          val favoriteMoviesText: String
          favoriteMoviesText = _stmt.getText(_columnIndexOfFavoriteMovies)
          _tmpFavoriteMovies = __converters.toStringList(favoriteMoviesText)
          val _tmpFavoriteQuotes: List<String>
          val favoriteQuotesText: String
          favoriteQuotesText = _stmt.getText(_columnIndexOfFavoriteQuotes)
          _tmpFavoriteQuotes = __converters.toStringList(favoriteQuotesText)
          val _tmpFavoriteActivities: List<String>
          val favoriteActivitiesText: String
          favoriteActivitiesText = _stmt.getText(_columnIndexOfFavoriteActivities)
          _tmpFavoriteActivities = __converters.toStringList(favoriteActivitiesText)
          val _tmpFavoriteScriptures: List<String>
          val favoriteScripturesText: String
          favoriteScripturesText = _stmt.getText(_columnIndexOfFavoriteScriptures)
          _tmpFavoriteScriptures = __converters.toStringList(favoriteScripturesText)
          val _tmpChurchAffiliation: String
          _tmpChurchAffiliation = _stmt.getText(_columnIndexOfChurchAffiliation)
          val _tmpMemberId: String
          _tmpMemberId = _stmt.getText(_columnIndexOfMemberId)
          val _tmpMinistryInvolvement: List<String>
          val ministryInvolvementText: String
          ministryInvolvementText = _stmt.getText(_columnIndexOfMinistryInvolvement)
          _tmpMinistryInvolvement = __converters.toStringList(ministryInvolvementText)
          val _tmpChurchLocation: String
          _tmpChurchLocation = _stmt.getText(_columnIndexOfChurchLocation)
          val _tmpClubMemberships: List<String>
          val clubMembershipsText: String
          clubMembershipsText = _stmt.getText(_columnIndexOfClubMemberships)
          _tmpClubMemberships = __converters.toStringList(clubMembershipsText)
          val _tmpJoinDate: Long
          _tmpJoinDate = _stmt.getLong(_columnIndexOfJoinDate)
          val _tmpLastActiveDate: Long
          _tmpLastActiveDate = _stmt.getLong(_columnIndexOfLastActiveDate)
          val _tmpPreferredLanguage: String
          _tmpPreferredLanguage = _stmt.getText(_columnIndexOfPreferredLanguage)
          val _tmpNotificationsEnabled: Boolean
          val notificationsEnabledValue: Int
          notificationsEnabledValue = _stmt.getLong(_columnIndexOfNotificationsEnabled).toInt()
          _tmpNotificationsEnabled = notificationsEnabledValue != 0
          val _tmpDailyReminderTime: String
          _tmpDailyReminderTime = _stmt.getText(_columnIndexOfDailyReminderTime)
          val _tmpWeeklyGoalLessons: Int
          _tmpWeeklyGoalLessons = _stmt.getLong(_columnIndexOfWeeklyGoalLessons).toInt()
          val _tmpWeeklyGoalPrayMinutes: Int
          _tmpWeeklyGoalPrayMinutes = _stmt.getLong(_columnIndexOfWeeklyGoalPrayMinutes).toInt()
          val _tmpFavoriteVerses: List<String>
          val favoriteVersesText: String
          favoriteVersesText = _stmt.getText(_columnIndexOfFavoriteVerses)
          _tmpFavoriteVerses = __converters.toStringList(favoriteVersesText)
          val _tmpCompletedAchievements: List<String>
          val completedAchievementsText: String
          completedAchievementsText = _stmt.getText(_columnIndexOfCompletedAchievements)
          _tmpCompletedAchievements = __converters.toStringList(completedAchievementsText)
          val _tmpCurrentStreak: Int
          _tmpCurrentStreak = _stmt.getLong(_columnIndexOfCurrentStreak).toInt()
          val _tmpLongestStreak: Int
          _tmpLongestStreak = _stmt.getLong(_columnIndexOfLongestStreak).toInt()
          val _tmpTotalStudyTimeMinutes: Long
          _tmpTotalStudyTimeMinutes = _stmt.getLong(_columnIndexOfTotalStudyTimeMinutes)
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpExperiencePoints: Long
          _tmpExperiencePoints = _stmt.getLong(_columnIndexOfExperiencePoints)
          val _tmpHasActiveSubscription: Boolean
          val hasActiveSubscriptionValue: Int
          hasActiveSubscriptionValue = _stmt.getLong(_columnIndexOfHasActiveSubscription).toInt()
          _tmpHasActiveSubscription = hasActiveSubscriptionValue != 0
          val _tmpSubscriptionType: String
          _tmpSubscriptionType = _stmt.getText(_columnIndexOfSubscriptionType)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpGoogleAccountId: String
          _tmpGoogleAccountId = _stmt.getText(_columnIndexOfGoogleAccountId)
          val _tmpBackupEnabled: Boolean
          val backupEnabledValue: Int
          backupEnabledValue = _stmt.getLong(_columnIndexOfBackupEnabled).toInt()
          _tmpBackupEnabled = backupEnabledValue != 0
          val _tmpLastBackupTime: Long
          _tmpLastBackupTime = _stmt.getLong(_columnIndexOfLastBackupTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpLastIam: Long
          _tmpLastIam = _stmt.getLong(_columnIndexOfLastIam)
          // Constructor arguments must follow the same positional order as the call in
          // getUserProfile.
          _result = UserProfile(_tmpUserId,_tmpDisplayName,_tmpEmail,_tmpProfileImageUrl,_tmpBio,_tmpLocation,_tmpBirthDate,_tmpGender,_tmpPhoneNumber,_tmpSocialMediaLinks,_tmpWebsite,_tmpOccupation,_tmpInterests,_tmpFavoriteBooks,_tmpFavoriteBibleVerses,_tmpFavoriteMusic,_tmpFavoriteMovies,_tmpFavoriteQuotes,_tmpFavoriteActivities,_tmpFavoriteScriptures,_tmpChurchAffiliation,_tmpMemberId,_tmpMinistryInvolvement,_tmpChurchLocation,_tmpClubMemberships,_tmpJoinDate,_tmpLastActiveDate,_tmpPreferredLanguage,_tmpNotificationsEnabled,_tmpDailyReminderTime,_tmpWeeklyGoalLessons,_tmpWeeklyGoalPrayMinutes,_tmpFavoriteVerses,_tmpCompletedAchievements,_tmpCurrentStreak,_tmpLongestStreak,_tmpTotalStudyTimeMinutes,_tmpLevel,_tmpExperiencePoints,_tmpHasActiveSubscription,_tmpSubscriptionType,_tmpDeviceId,_tmpGoogleAccountId,_tmpBackupEnabled,_tmpLastBackupTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastIam)
        } else {
          _result = null
        }
        // The last expression of the block is its result, which performSuspending returns to the
        // caller.
        _result
      } finally {
        // Closes the statement whether the mapping succeeded or threw.
        _stmt.close()
      }
    }
  }

  /**
   * Sets displayName and stamps updatedAt with the caller's timestamp in one statement, inside a
   * transaction. Nothing checks that the row exists, so an unknown userId updates zero rows and
   * the call returns normally. The write triggers Flow observers of user_profile like any other.
   */
  public override suspend fun updateDisplayName(
    userId: String,
    name: String,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_profile SET displayName = ?, updatedAt = ? WHERE userId = ?"
    // The statement is prepared fresh on each call and released in finally, even if binding or
    // execution throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Placeholders are filled in SQL order: the new value first, then the timestamp, then userId
      // for the WHERE clause.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      _argIndex = 2
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 3
      _stmt.bindText(_argIndex, userId)
      // step executes the UPDATE. Its Boolean result is ignored because an UPDATE produces no
      // rows, so the number of rows changed is never reported to the caller.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets email and updatedAt together for one userId. Like the other updates, it does nothing and
   * raises no error when no row matches.
   */
  public override suspend fun updateEmail(
    userId: String,
    email: String,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_profile SET email = ?, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, email)
      _argIndex = 2
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 3
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces profileImageUrl with the given text as is and stamps updatedAt. No check is made on
   * the form of the text.
   */
  public override suspend fun updateProfileImage(
    userId: String,
    imageUrl: String,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_profile SET profileImageUrl = ?, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, imageUrl)
      _argIndex = 2
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 3
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The single timestamp argument fills both lastActiveDate and updatedAt, so right after this
   * call the two columns hold the same value.
   */
  public override suspend fun updateLastActive(
    userId: String,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_profile SET lastActiveDate = ?, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Placeholder 1 is lastActiveDate and placeholder 2 is updatedAt; both receive the same
      // number.
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 2
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 3
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets currentStreak to streak and raises longestStreak only when streak exceeds it. With a
   * stored longest of 5, streak 7 stores 7, while streak 3 leaves 5. A value equal to the stored
   * longest also leaves it unchanged, because the comparison is strict.
   */
  public override suspend fun updateStreak(
    userId: String,
    streak: Int,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE user_profile SET currentStreak = ?, longestStreak = CASE WHEN ? > longestStreak THEN ? ELSE longestStreak END, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // streak is bound three times because each ? is a separate parameter. One is currentStreak,
      // one is the CASE comparison, and one is the value used when the comparison holds. All three
      // must stay the same value for the rule above to hold.
      _stmt.bindLong(_argIndex, streak.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, streak.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, streak.toLong())
      _argIndex = 4
      // Positions 4 and 5 are updatedAt and the WHERE userId. Adding another placeholder earlier
      // in the SQL would shift both of them.
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 5
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Adds in SQL against the currently stored total inside the transaction, instead of reading the
   * total and writing it back. For example, a stored 120 plus minutes 45 gives 165. A negative
   * minutes value lowers the total, and zero only refreshes updatedAt.
   */
  public override suspend fun addStudyTime(
    userId: String,
    minutes: Long,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_profile SET totalStudyTimeMinutes = totalStudyTimeMinutes + ?, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // minutes is a Long and is bound without conversion, matching the Long column it is added
      // to.
      _stmt.bindLong(_argIndex, minutes)
      _argIndex = 2
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 3
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Overwrites level and experiencePoints with the values given and stamps updatedAt. Nothing is
   * compared with or added to the stored values, so any accumulation or level rule has to be
   * applied by the caller beforehand.
   */
  public override suspend fun updateLevelAndExp(
    userId: String,
    level: Int,
    exp: Long,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE user_profile SET level = ?, experiencePoints = ?, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // level is widened to Long for binding and narrowed back to Int when read.
      _stmt.bindLong(_argIndex, level.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, exp)
      _argIndex = 3
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 4
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets the subscription flag and type together, so a reader never sees one updated without the
   * other. hasActive is stored as 1 or 0, matching the encoding the insert adapter uses.
   */
  public override suspend fun updateSubscriptionStatus(
    userId: String,
    hasActive: Boolean,
    type: String,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE user_profile SET hasActiveSubscription = ?, subscriptionType = ?, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, if (hasActive) 1L else 0L)
      _argIndex = 2
      _stmt.bindText(_argIndex, type)
      _argIndex = 3
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 4
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * verses is bound as text directly, not through Converters. Both reads decode this column with
   * toStringList, so the caller must pass text in the form fromStringList produces for the profile
   * to read back.
   */
  public override suspend fun updateFavoriteVerses(
    userId: String,
    verses: String,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_profile SET favoriteVerses = ?, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, verses)
      _argIndex = 2
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 3
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Like updateFavoriteVerses, this stores the achievements text as given. It must already be in
   * the list form that toStringList can decode when the profile is read.
   */
  public override suspend fun updateAchievements(
    userId: String,
    achievements: String,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE user_profile SET completedAchievements = ?, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, achievements)
      _argIndex = 2
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 3
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets only lastBackupTime. Unlike the other updates here, it leaves updatedAt as it was.
   */
  public override suspend fun updateLastBackupTime(userId: String, timestamp: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_profile SET lastBackupTime = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Placeholder 1 is lastBackupTime and placeholder 2 is the userId filter. There is no third
      // position, because updatedAt is not touched.
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 2
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Exposes a static function on the class rather than on instances.
   */
  public companion object {
    /**
     * Returns an empty list, so this DAO declares no converter instances that have to be supplied
     * from outside. The Converters it uses is the one it constructs itself in the field above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
