package asd.esa.presentation.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import timber.log.Timber

/**
 * LESSON DATE PARSER
 * Intelligently parses lesson dates from various formats.
 */
object LessonDateParser {
    private const val TAG = "LessonDateParser"

    /**
     * Attempts to parse a date string from multiple formats.
     * Intelligently chooses the year based on the current date context.
     *
     * @param dateString The date string in various formats
     * @return Date object if parsing succeeds, null otherwise
     *
     * Supported formats:
     * - Spanish: "19 de enero", "19 de enero de 2026"
     * - English: "January 19", "January 19, 2026"
     * - Standard: "2026-01-19", "19/01/2026", "01/19/2026"
     */
    fun parse(dateString: String): Date? {
        // A fresh list is built on every call, so no SimpleDateFormat instance is shared between
        // calls. The list order is the order of attempts, and the first pattern that parses wins.
        val formats = buildDateFormats()

        for (format in formats) {
            try {
                // A failed parse throws ParseException, which the catch below turns into an
                // attempt with the next pattern.
                val parsed = format.parse(dateString) ?: continue

                val parsedCalendar = Calendar.getInstance().apply { time = parsed }

                // Smart year inference: if year defaulted to 1970, use intelligent year selection
                return if (parsedCalendar.get(Calendar.YEAR) == 1970) {
                    val now = Calendar.getInstance()
                    // For example, parsing "19 de diciembre" in February 2026 gives 2025, while
                    // parsing it in July gives 2026.
                    val correctYear = determineAppropriateYear(parsedCalendar, now)
                    parsedCalendar.set(Calendar.YEAR, correctYear)
                    parsedCalendar.time
                } else {
                    parsed
                }
            } catch (_: Exception) {
                // Continue to next format
            }
        }

        // Reached only when every pattern has failed, so callers get null.
        Timber.e("$TAG: ❌ Could not parse date: '$dateString'")
        return null
    }

    /**
     * Intelligently determines the appropriate year for a date without explicit year.
     *
     * Logic:
     * - If today is January-March and lesson is December → assume last year
     * - If today is October-December and lesson is January-March → assume next year
     * - Otherwise → assume current year
     *
     * @param parsedCal The calendar with parsed date (year=1970)
     * @param now Current date calendar
     * @return The appropriate year for this lesson
     */
    private fun determineAppropriateYear(parsedCal: Calendar, now: Calendar): Int {
        val currentMonth = now.get(Calendar.MONTH) + 1 // 1-indexed
        val parsedMonth = parsedCal.get(Calendar.MONTH) + 1
        val currentYear = now.get(Calendar.YEAR)

        // The current-month ranges do not overlap, so at most one rule applies. For example,
        // "March 5" read in November 2025 becomes 2026.
        return when {
            // Beginning of year (Jan-Mar) but lesson is from December → last year
            currentMonth in 1..3 && parsedMonth == 12 -> currentYear - 1

            // End of year (Oct-Dec) but lesson is from Jan-Mar → next year
            currentMonth in 10..12 && parsedMonth in 1..3 -> currentYear + 1

            // Default: current year
            else -> currentYear
        }
    }

    /**
     * Builds list of date formats to attempt in order.
     */
    private fun buildDateFormats(): List<SimpleDateFormat> = buildStandardFormats() +
        buildSpanishFormats() +
        buildEnglishFormats()

    // Day-first parsing is strict so that month-first dates fall through to the next format
    private fun buildStandardFormats() = listOf(
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()),
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply { isLenient = false },
        SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).apply { isLenient = false },
        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()),
    )

    // Formats with a year come first, since a year-less pattern also matches the prefix of a dated string
    private fun buildSpanishFormats() = listOf(
        SimpleDateFormat("dd 'de' MMMM 'de' yyyy", Locale("es")),
        SimpleDateFormat("dd 'de' MMMM", Locale("es")),
        SimpleDateFormat("d 'de' MMMM 'de' yyyy", Locale("es")),
        SimpleDateFormat("d 'de' MMMM", Locale("es")),
    )

    /**
     * English patterns are tried last. Full month names come before abbreviations, and each dated
     * pattern comes before its year-less form.
     */
    private fun buildEnglishFormats() = listOf(
        SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH),
        SimpleDateFormat("MMMM dd", Locale.ENGLISH),
        SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH),
        SimpleDateFormat("MMMM d", Locale.ENGLISH),
        SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH),
        SimpleDateFormat("MMM dd", Locale.ENGLISH),
        SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH),
        SimpleDateFormat("MMM d", Locale.ENGLISH),
    )
}
