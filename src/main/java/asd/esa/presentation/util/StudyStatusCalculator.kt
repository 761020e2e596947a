package asd.esa.presentation.util

import asd.esa.domain.model.StudyDayStatus

import java.util.Calendar
import java.util.Date

import timber.log.Timber

/**
 * STUDY STATUS CALCULATOR
 * Calculates the status of a study day based on its scheduled date.
 *
 * Business Rules:
 * - ON_TIME: Completed on scheduled day or within 7 days after
 * - LATE: Completed more than 7 days after scheduled day
 * - EARLY: Completed before scheduled day
 */
object StudyStatusCalculator {
    private const val TAG = "StudyStatusCalculator"

    /**
     * Together these give three bands: 0 to 1 and 2 to 7 days after the scheduled day are both
     * ON_TIME, and more than 7 is LATE.
     */
    private const val SAME_DAY_GRACE_DAYS = 1
    private const val GRACE_PERIOD_DAYS = 7

    /**
     * Calculates the study status based on the scheduled date.
     *
     * @param scheduledDateString The lesson's scheduled date in various formats
     * @return StudyDayStatus indicating when the student is reporting
     */
    fun calculate(scheduledDateString: String): StudyDayStatus = try {
        val scheduledDate = LessonDateParser.parse(scheduledDateString)

        if (scheduledDate == null) {
            // An unparseable date is reported as LATE, the same outcome as the catch below.
            Timber.e("$TAG: ❌ Could not parse date - returning LATE (conservative)")
            StudyDayStatus.LATE
        } else {
            determineStatus(calculateDaysDifference(scheduledDate))
        }
    } catch (e: Exception) {
        Timber.e(e, "$TAG: ❌ Error calculating status for: $scheduledDateString")
        StudyDayStatus.LATE
    }

    /**
     * Calculates the difference in days between scheduled date and today.
     * Only compares dates (year, month, day), ignoring time.
     *
     * @return Negative if early, 0-7 for on time, >7 for late
     */
    private fun calculateDaysDifference(scheduledDate: Date): Int {
        val now = Calendar.getInstance()
        // Both sides are cut to midnight in the default time zone, so the time of day never
        // changes the count.
        val scheduled = Calendar.getInstance().apply {
            time = scheduledDate
            normalizeToStartOfDay()
        }
        now.normalizeToStartOfDay()

        // Positive when today is after the scheduled day. For example, a day scheduled on the 10th
        // and checked on the 18th gives 8, which is LATE.
        val diffInMillis = now.timeInMillis - scheduled.timeInMillis
        return Math.round(diffInMillis.toDouble() / (1000 * 60 * 60 * 24)).toInt()
    }

    private fun Calendar.normalizeToStartOfDay() {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Determines status based on days difference
     */
    private fun determineStatus(daysDifference: Int): StudyDayStatus {
        val isEarly = daysDifference < 0
        val isOnTimeForCurrentOrNext = daysDifference in 0..SAME_DAY_GRACE_DAYS
        val isOnTimeForPast = daysDifference in 2..GRACE_PERIOD_DAYS
        val isLate = daysDifference > GRACE_PERIOD_DAYS

        return when {
            isEarly -> StudyDayStatus.EARLY
            isOnTimeForCurrentOrNext -> StudyDayStatus.ON_TIME
            isOnTimeForPast -> StudyDayStatus.ON_TIME
            isLate -> StudyDayStatus.LATE
            else -> StudyDayStatus.ON_TIME
        }
    }
}
