package asd.esa.domain.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import timber.log.Timber

object LessonDateParser {
    private const val TAG = "LessonDateParser"

    fun parse(dateString: String): Date? {
        // Order matters because the first pattern that parses wins, and a pattern may match the
        // start of a longer text: each one with a year comes before its yearless twin, so a year
        // that is given is kept. An ambiguous slash date such as "03/04/2024" is read day-first,
        // as 3 April. Formatters are built per call because
        // SimpleDateFormat instances are not thread-safe and must not be shared.
        val patterns = listOf(
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()),
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply { isLenient = false },
            SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).apply { isLenient = false },
            SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()),
            SimpleDateFormat("dd 'de' MMMM 'de' yyyy", Locale("es")),
            SimpleDateFormat("dd 'de' MMMM", Locale("es")),
            SimpleDateFormat("d 'de' MMMM 'de' yyyy", Locale("es")),
            SimpleDateFormat("d 'de' MMMM", Locale("es")),
            SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH),
            SimpleDateFormat("MMMM dd", Locale.ENGLISH),
            SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH),
            SimpleDateFormat("MMMM d", Locale.ENGLISH),
            SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH),
            SimpleDateFormat("MMM dd", Locale.ENGLISH),
            SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH),
            SimpleDateFormat("MMM d", Locale.ENGLISH)
        )

        for (sdf in patterns) {
            try {
                val date = sdf.parse(dateString)
                if (date != null) {
                    val cal = Calendar.getInstance().apply { time = date }
                    // Handle cases where year is missing (e.g. "dd 'de' MMMM" -> 1970)
                    if (cal.get(Calendar.YEAR) == 1970) {
                        val currentCal = Calendar.getInstance()

                        val year = determineAppropriateYear(cal, currentCal)
                        cal.set(Calendar.YEAR, year)
                        return cal.time
                    }
                    return date
                }
            } catch (e: Exception) {
                // Continue trying other patterns
            }
        }
        // Callers treat null differently: StudyStatusCalculator.calculate maps it to LATE, and
        // calculateDaysDifference passes it on as null.
        Timber.e("$TAG: Could not parse date: '$dateString'")
        return null
    }

    /**
     * Picks the year nearest today for a month given without a year. Example: in February 2025,
     * "15 de diciembre" gives 2024. In November 2025, "10 de enero" gives 2026. In June 2025, "5
     * de agosto" gives 2025.
     */
    private fun determineAppropriateYear(parsedCal: Calendar, currentCal: Calendar): Int {
        val parsedMonth = parsedCal.get(Calendar.MONTH) + 1  // 1-12
        val currentMonth = currentCal.get(Calendar.MONTH) + 1 // 1-12
        val currentYear = currentCal.get(Calendar.YEAR)

        return when {
            // If parsed is December (12) and we're early in the year (Jan, Feb, Mar)
            // then December belongs to the previous year
            parsedMonth == 12 && (1 <= currentMonth && currentMonth <= 3) -> currentYear - 1

            // If parsed is early in the year (Jan, Feb, Mar) and we're late in the year (Oct, Nov, Dec)
            // then early months belong to the next year
            (1 <= parsedMonth && parsedMonth <= 3) && (10 <= currentMonth && currentMonth <= 12) -> currentYear + 1

            // Otherwise use current year
            else -> currentYear
        }
    }
}
