/*
 * Decides whether a lesson is on time by comparing today with the latest of its scheduled dates.
 * Each string goes through LessonDateParser, and strings that fail to parse are dropped. If none
 * parse, the result is null. Both days are cut to midnight, so only the calendar date counts.
 */
package asd.esa.domain.util

import java.util.Calendar

object LessonCompletionStatusCalculator {

    fun calculate(scheduledDates: List<String>): LessonCompletionResult? {
        val parsedDates = scheduledDates
            .mapNotNull { dateString ->
                LessonDateParser.parse(dateString)?.let { date ->
                    dateString to date
                }
            }

        val latest = parsedDates.maxByOrNull { it.second } ?: return null

        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val scheduledDate = Calendar.getInstance().apply {
            time = latest.second
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Equal days count as ON_TIME. For example, with a latest date of 10 March, today being 10
        // March gives ON_TIME and 11 March gives LATE.
        val status = if (today.timeInMillis <= scheduledDate.timeInMillis) {
            LessonCompletionStatus.ON_TIME
        } else {
            LessonCompletionStatus.LATE
        }

        return LessonCompletionResult(status, latest.first)
    }
}
