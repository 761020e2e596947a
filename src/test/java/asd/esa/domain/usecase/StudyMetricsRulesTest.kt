package asd.esa.domain.usecase

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import asd.esa.data.local.AppDatabase
import asd.esa.data.local.entity.LessonDayEntity
import asd.esa.data.local.entity.LessonEntity
import asd.esa.data.local.entity.StudiedDayEntity
import asd.esa.data.local.persistence.UserPrefs
import java.util.Calendar
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the progress screen shows: per-lesson progress, the quarter's metrics and the streak, on Room. */
@RunWith(RobolectricTestRunner::class)
class StudyMetricsRulesTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = UserPrefs(app).apply { language = "es" }
    private val hour = 3_600_000L
    private val todayStart = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @After
    fun close() = db.close()

    /** Lesson [number] of quarter [idEs] with [days] days, whose ids are number*100 + 1, 2, ... */
    private suspend fun lesson(idEs: Long, number: Int, days: Int) = db.lessonDao().insertLessonData(
        LessonEntity(number.toLong(), idEs, "es", "", number, "adult", "Q4", "Lección $number", "", 1, 1, "", null),
        (1..days).map { LessonDayEntity(number * 100L + it, it.toLong(), number.toLong(), "", "", "", "es") },
        emptyList(),
    )

    private suspend fun studied(idEs: Long, lesson: Int, dayId: Long, at: Long = todayStart, isStudied: Boolean = true) =
        db.studiedDayDao().insert(StudiedDayEntity(lessonNumber = lesson, idEs = idEs, lessonDayId = dayId, isStudied = isStudied, studiedDate = at))

    private suspend fun metrics(idEs: Long) = GetStudyMetricsUseCase(db.studiedDayDao(), db.lessonDao(), prefs)(idEs).single()

    @Test
    fun onlyStudiedDaysAmongTheFirstSevenOfALessonCount() = runBlocking {
        lesson(51, 1, days = 8)
        lesson(51, 2, days = 7)
        studied(51, 1, 101); studied(51, 1, 102)
        studied(51, 1, 108) // the eighth day is not evaluated
        studied(51, 1, 103, isStudied = false) // marked, then unmarked
        (201L..207L).forEach { studied(51, 2, it) }

        val progress = GetLessonProgressUseCase(db.lessonDao(), db.studiedDayDao())(51, "es").single()
        assertEquals(listOf(1 to 2, 2 to 7), progress.map { it.lessonNumber to it.studiedDays })
        assertEquals(listOf(7, 7), progress.map { it.totalDays })
        assertEquals(200f / 7, progress[0].progressPercentage, 0.01f)
        assertEquals(listOf(false, true), progress.map { it.isCompleted })
        assertEquals(100f, progress[1].progressPercentage, 0f)

        val m = metrics(51)
        assertEquals(9, m.totalDaysStudied)
        assertEquals(1, m.activeLessons)
        assertEquals(900f / 14, m.completionRate, 0.01f)
        assertEquals(9f, m.averageDaysPerLesson, 0f)
        assertEquals(50f, m.consistency, 0f) // lesson 2 has three or more days, lesson 1 not
    }

    @Test
    fun theStreakCountsConsecutiveCalendarDaysEndingTodayOrYesterday() = runBlocking {
        // today twice, yesterday late, then a day missing
        studied(51, 1, 101, todayStart); studied(51, 1, 102, todayStart)
        studied(51, 1, 103, todayStart - hour)
        studied(51, 1, 104, todayStart - 48 * hour - hour / 2)
        assertEquals(2, metrics(51).currentStreak)

        // yesterday at 23:00 and, under 48 hours earlier, three days ago at 23:30: the day between is missing
        studied(52, 1, 101, todayStart - hour)
        studied(52, 1, 102, todayStart - 48 * hour - hour / 2)
        assertEquals(1, metrics(52).currentStreak)

        // the latest study was the day before yesterday
        studied(53, 1, 101, todayStart - 24 * hour - hour)
        assertEquals(0, metrics(53).currentStreak)
    }
}
