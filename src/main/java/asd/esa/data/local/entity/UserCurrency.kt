/*
 * Holds one user's talentos and siclos balances plus activity counters, all starting at zero.
 */
package asd.esa.data.local.entity

/**
 * userId defaults to 1, and copy() keeps updatedAt unless it is passed.
 */
data class UserCurrency(
    val userId: Int = 1,
    val talentos: Long = 0,
    val siclos: Long = 0,
    val dailyStreak: Int = 0,
    val lastStudyDate: Long = 0,
    val totalLessonsCompleted: Int = 0,
    val totalPrayTimeMinutes: Long = 0,
    val totalNotesCreated: Int = 0,
    val totalVersesHighlighted: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
