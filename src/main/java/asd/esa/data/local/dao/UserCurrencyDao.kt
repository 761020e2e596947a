/*
 * Room access to the user_currency row holding the siclos and talentos balances and study
 * counters, keyed by userId with 1 as the default. Balance changes are single UPDATE statements
 * that add or subtract in SQL, so reading and writing happen in one statement, and the Int they
 * return is the number of rows changed. No update creates a row, so insertOrUpdateUserCurrency
 * must have stored one first for them to have any effect.
 */
package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import asd.esa.data.local.entity.UserCurrency
import kotlinx.coroutines.flow.Flow

@Dao
interface UserCurrencyDao {

    @Query("SELECT * FROM user_currency WHERE userId = :userId")
    fun getUserCurrency(userId: Int = 1): Flow<UserCurrency?>

    @Query("SELECT * FROM user_currency WHERE userId = :userId")
    suspend fun getUserCurrencyOnce(userId: Int = 1): UserCurrency?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateUserCurrency(userCurrency: UserCurrency)

    /**
     * Returns 0 when no row exists for userId, since the update inserts nothing.
     */
    @Query("UPDATE user_currency SET siclos = siclos + :amount, lastUpdated = :timestamp WHERE userId = :userId")
    suspend fun addSiclos(userId: Int = 1, amount: Long, timestamp: Long = System.currentTimeMillis()): Int

    /**
     * The WHERE check makes the spend all or nothing: with 50 siclos, spending 80 matches no row,
     * returns 0 and leaves 50, while spending 30 leaves 20 and returns 1.
     */
    @Query("UPDATE user_currency SET siclos = siclos - :amount, lastUpdated = :timestamp WHERE userId = :userId AND siclos >= :amount")
    suspend fun spendSiclos(userId: Int = 1, amount: Long, timestamp: Long = System.currentTimeMillis()): Int

    @Query("UPDATE user_currency SET talentos = talentos + :amount, lastUpdated = :timestamp WHERE userId = :userId")
    suspend fun addTalentos(userId: Int = 1, amount: Long, timestamp: Long = System.currentTimeMillis()): Int

    /**
     * Unlike the overload above, this leaves lastUpdated unchanged.
     */
    @Query("UPDATE user_currency SET talentos = talentos + :amount WHERE userId = :userId")
    suspend fun addTalentos(userId: Int = 1, amount: Long): Int

    /**
     * Same guarded debit as spendSiclos, applied to talentos; a result of 0 means the balance was
     * too low or no row exists.
     */
    @Query("UPDATE user_currency SET talentos = talentos - :amount, lastUpdated = :timestamp WHERE userId = :userId AND talentos >= :amount")
    suspend fun spendTalentos(userId: Int = 1, amount: Long, timestamp: Long = System.currentTimeMillis()): Int

    /**
     * Writes the given streak as is; the caller decides whether the streak continues or resets.
     */
    @Query("UPDATE user_currency SET currentStreak = :streak, lastStudyDate = :date, lastUpdated = :timestamp WHERE userId = :userId")
    suspend fun updateStreak(userId: Int = 1, streak: Int, date: Long, timestamp: Long = System.currentTimeMillis())

    @Query("UPDATE user_currency SET totalLessonsCompleted = totalLessonsCompleted + 1, lastUpdated = :timestamp WHERE userId = :userId")
    suspend fun incrementLessonsCompleted(userId: Int = 1, timestamp: Long = System.currentTimeMillis())

    @Query("UPDATE user_currency SET totalPrayMinutes = totalPrayMinutes + :minutes, lastUpdated = :timestamp WHERE userId = :userId")
    suspend fun addPrayTime(userId: Int = 1, minutes: Long, timestamp: Long = System.currentTimeMillis())

    @Query("UPDATE user_currency SET totalNotesCreated = totalNotesCreated + 1, lastUpdated = :timestamp WHERE userId = :userId")
    suspend fun incrementNotesCreated(userId: Int = 1, timestamp: Long = System.currentTimeMillis())

    @Query("UPDATE user_currency SET totalVersesHighlighted = totalVersesHighlighted + 1, lastUpdated = :timestamp WHERE userId = :userId")
    suspend fun incrementVersesHighlighted(userId: Int = 1, timestamp: Long = System.currentTimeMillis())
}
