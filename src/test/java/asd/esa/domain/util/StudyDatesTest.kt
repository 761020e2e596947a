/*
 * Checks three things: LessonDateParser across the written date formats, the EARLY / ON_TIME /
 * LATE cut-offs StudyStatusCalculator applies against today, and LessonCompletionStatusCalculator
 * over a lesson's list of dates. Dates are built from LocalDate.now(), so the expectations hold on
 * any day.
 */
package asd.esa.domain.util

import asd.esa.domain.model.StudyDayStatus
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The dates a lesson day carries (as the lesson server writes them) and what they make of a day studied today. */
class StudyDatesTest {
    private val spanish = DateTimeFormatter.ofPattern("d 'de' MMMM 'de' yyyy", Locale("es"))
    private val english = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.ENGLISH)
    /**
     * A negative count gives a future date: daysAgo(-1) is tomorrow.
     */
    private fun daysAgo(days: Long, format: DateTimeFormatter = spanish) = format.format(LocalDate.now().minusDays(days))
    /**
     * The parser returns a Date, which is compared as a LocalDate in the system zone.
     */
    private fun Date.toLocalDate() = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

    @Test
    fun aDateKeepsTheYearItNames() {
        for (text in listOf("15 de febrero de 2020", "February 15, 2020", "2020-02-15", "15/02/2020")) {
            assertEquals(text, LocalDate.of(2020, 2, 15), LessonDateParser.parse(text)!!.toLocalDate())
        }
        assertNull(LessonDateParser.parse("pronto"))
    }

    @Test
    fun aDayStudiedBeforeItsDateIsEarlyWithinAWeekAfterOnTimeAndLaterLate() {
        // Traced cut-offs: 7 days ago is still ON_TIME, 8 is LATE, and an unparseable text counts
        // as LATE.
        assertEquals(StudyDayStatus.EARLY, StudyStatusCalculator.calculate(daysAgo(-1)))
        assertEquals(StudyDayStatus.ON_TIME, StudyStatusCalculator.calculate(daysAgo(0)))
        assertEquals(StudyDayStatus.ON_TIME, StudyStatusCalculator.calculate(daysAgo(7, english)))
        assertEquals(StudyDayStatus.LATE, StudyStatusCalculator.calculate(daysAgo(8)))
        assertEquals(StudyDayStatus.LATE, StudyStatusCalculator.calculate(daysAgo(400)))
        assertEquals(StudyDayStatus.LATE, StudyStatusCalculator.calculate("pronto"))
        // The difference is today minus the date, in days.
        assertEquals(3, StudyStatusCalculator.calculateDaysDifference(daysAgo(3)))
    }

    @Test
    fun aLessonIsCompletedOnTimeUntilItsLastDayHasPassed() {
        val week = (6L downTo 0L).map { daysAgo(it) }
        assertEquals(LessonCompletionStatus.ON_TIME, LessonCompletionStatusCalculator.calculate(week)!!.status)
        // The unparseable "pronto" is skipped. The latest date is 7 days ago, so the lesson is
        // LATE, and that date comes back as its original text.
        val lastWeek = (13L downTo 7L).map { daysAgo(it) } + "pronto"
        val late = LessonCompletionStatusCalculator.calculate(lastWeek)!!
        assertEquals(LessonCompletionStatus.LATE, late.status)
        assertEquals(daysAgo(7), late.latestScheduledDate)
        // null when no date in the list parses.
        assertNull(LessonCompletionStatusCalculator.calculate(listOf("pronto")))
    }
}
