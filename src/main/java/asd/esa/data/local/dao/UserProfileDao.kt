/*
 * A Room DAO that reads and writes rows of the user_profile table by id, with "local_user" as the
 * default id on every method. Reads come either as a Flow, which re-emits when the table changes,
 * or as a one-shot suspend lookup. Writes either replace a whole row or update a few columns, and
 * most of these column updates also set updated_at. A column update matches no row until one has
 * been stored, for example through insertOrUpdateUserProfile, so calling it earlier changes
 * nothing.
 */
package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import asd.esa.data.local.entity.UserProfile
import kotlinx.coroutines.flow.Flow

@Dao
interface UserProfileDao {
    /**
     * The Flow emits null while no row with this id exists, and it emits the new row once one is
     * inserted.
     */
    @Query("SELECT * FROM user_profile WHERE id = :userId")
    fun getUserProfile(userId: String = "local_user"): Flow<UserProfile?>

    /**
     * With REPLACE, a row with a clashing key is deleted and the new one inserted, so every column
     * takes its value from the argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateUserProfile(userProfile: UserProfile)

    /**
     * Each default timestamp is evaluated when the call is made, so updated_at records the time of
     * that call.
     */
    @Query("UPDATE user_profile SET display_name = :name, updated_at = :timestamp WHERE id = :userId")
    suspend fun updateDisplayName(userId: String = "local_user", name: String, timestamp: Long = System.currentTimeMillis())

    @Query("UPDATE user_profile SET email = :email, updated_at = :timestamp WHERE id = :userId")
    suspend fun updateEmail(userId: String = "local_user", email: String, timestamp: Long = System.currentTimeMillis())

    /**
     * best_streak only ever grows: with a stored best of 10, a streak of 4 leaves it at 10, while
     * a streak of 12 raises it to 12; last_active_date and updated_at get the same timestamp.
     */
    @Query("UPDATE user_profile SET current_streak = :streak, best_streak = MAX(best_streak, :streak), last_active_date = :timestamp, updated_at = :timestamp WHERE id = :userId")
    suspend fun updateStreak(userId: String = "local_user", streak: Int, timestamp: Long = System.currentTimeMillis())

    @Query("UPDATE user_profile SET app_level = :level, experience_points = :exp, updated_at = :timestamp WHERE id = :userId")
    suspend fun updateLevelAndExp(userId: String = "local_user", level: Int, exp: Long, timestamp: Long = System.currentTimeMillis())

    /**
     * The minutes are added to the stored total rather than replacing it, so 30 stored plus 15
     * gives 45.
     */
    @Query("UPDATE user_profile SET total_study_time = total_study_time + :minutes, updated_at = :timestamp WHERE id = :userId")
    suspend fun addStudyTime(userId: String = "local_user", minutes: Long, timestamp: Long = System.currentTimeMillis())

    /**
     * The verses arrive as one string, and the caller chooses how the list is encoded in it.
     */
    @Query("UPDATE user_profile SET favorite_verses = :verses, updated_at = :timestamp WHERE id = :userId")
    suspend fun updateFavoriteVerses(userId: String = "local_user", verses: String, timestamp: Long = System.currentTimeMillis())

    @Query("UPDATE user_profile SET achievement_badges = :achievements, updated_at = :timestamp WHERE id = :userId")
    suspend fun updateAchievements(userId: String = "local_user", achievements: String, timestamp: Long = System.currentTimeMillis())

    @Query("UPDATE user_profile SET last_backup_time = :timestamp, updated_at = :timestamp WHERE id = :userId")
    suspend fun updateLastBackupTime(userId: String = "local_user", timestamp: Long = System.currentTimeMillis())

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM user_profile WHERE id = :userId LIMIT 1")
    suspend fun getUserProfileOnce(userId: String = "local_user"): UserProfile?

    @Query("UPDATE user_profile SET has_active_subscription = :hasActive, subscription_type = :type, updated_at = :timestamp WHERE id = :userId")
    suspend fun updateSubscriptionStatus(userId: String = "local_user", hasActive: Boolean, type: String, timestamp: Long = System.currentTimeMillis())

    /**
     * This update leaves updated_at unchanged, unlike the other column updates here.
     */
    @Query("UPDATE user_profile SET last_active_date = :timestamp WHERE id = :userId")
    suspend fun updateLastActive(userId: String = "local_user", timestamp: Long = System.currentTimeMillis())
    
    @Query("UPDATE user_profile SET user_profile_image = :imageUrl, updated_at = :timestamp WHERE id = :userId")
    suspend fun updateProfileImage(userId: String = "local_user", imageUrl: String, timestamp: Long = System.currentTimeMillis())
}
