package asd.esa.domain.util

import asd.esa.domain.model.StudyDayStatus
import java.util.Calendar
import java.util.Date

import timber.log.Timber

object StudyStatusCalculator {

    private const val TAG = "StudyStatusCalculator"
    private const val GRACE_PERIOD_DAYS = 7

    /**
     * Calculates the study day status based on the difference between
     * today and [scheduledDateString].
     *
     * Rules:
     * - Difference < 0 days (Future): EARLY
     * - Difference between 0 and [GRACE_PERIOD_DAYS] (inclusive): ON_TIME
     * - Difference > [GRACE_PERIOD_DAYS]: LATE
     *
     * @param scheduledDateString The scheduled date of the lesson.
     * @return The calculated [StudyDayStatus].
     */
    fun calculate(scheduledDateString: String): StudyDayStatus {
        return try {
            // An unparseable date is reported as LATE rather than failing.
            val scheduledDateObj = LessonDateParser.parse(scheduledDateString) ?: return StudyDayStatus.LATE
            val daysDiff = calculateDaysDifference(scheduledDateObj)
            determineStatus(daysDiff)
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Error calculating status for: $scheduledDateString")
            StudyDayStatus.LATE
        }
    }

    /**
     * Calculates the difference in days between the scheduled date and the current date.
     * Positive means late/overdue, negative means early.
     */
    fun calculateDaysDifference(scheduledDateString: String): Int? {
        val scheduledDateObj = LessonDateParser.parse(scheduledDateString) ?: return null
        return calculateDaysDifference(scheduledDateObj)
    }

    /**
     * Both calendars are truncated to midnight first, so only whole days are compared.
     */
    private fun calculateDaysDifference(scheduledDate: Date): Int {
        val currentCal = Calendar.getInstance().apply { normalizeToStartOfDay(this) }
        val scheduledCal = Calendar.getInstance().apply {
            time = scheduledDate
            normalizeToStartOfDay(this)
        }

        // Calculate difference in days using timestamps
        val diffTime = currentCal.timeInMillis - scheduledCal.timeInMillis
        // Example: a gap of 3 days is 259,200,000 ms / 86,400,000 = 3.
        return Math.round(diffTime / (1000.0 * 60 * 60 * 24)).toInt()
    }

    /**
     * Examples: tomorrow gives -1 (EARLY), 7 days ago gives 7 (ON_TIME), and 8 days ago gives 8
     * (LATE).
     */
    private fun determineStatus(daysDifference: Int): StudyDayStatus {
        return when {
            daysDifference < 0 -> StudyDayStatus.EARLY
            daysDifference <= GRACE_PERIOD_DAYS -> StudyDayStatus.ON_TIME
            else -> StudyDayStatus.LATE
        }
    }

    private fun normalizeToStartOfDay(cal: Calendar) {
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
    }

}
