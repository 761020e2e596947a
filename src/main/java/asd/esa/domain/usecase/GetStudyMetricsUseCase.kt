/*
 * Builds one study-metrics snapshot for an idEs. It reads that quarter's studied-day records and
 * the lessons with their days in the user's language, then maps each lesson number to its
 * evaluable day ids. Totals, completed lessons, progress, streak and consistency are all derived
 * from those two inputs. Per-lesson counting goes to StudyProgressRules.calculateProgress, called
 * with one lesson's studied records and its evaluable set. The cold flow runs its block, and so
 * rereads both DAOs, on each collection, and emits once.
 */
package asd.esa.domain.usecase

import asd.esa.data.local.dao.LessonDao
import asd.esa.data.local.dao.StudiedDayDao
import asd.esa.data.local.entity.StudiedDayEntity
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.domain.model.StudyMetricsModel
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Length of one day in milliseconds, used by localDay to bucket offset-adjusted timestamps into
 * day numbers.
 */
private val LOGICAL_DAY_MS = 24 * 60 * 60 * 1000L

/**
 * Calcula métricas de estudo a partir dos registros em [StudiedDayEntity].
 *
 * - Progresso e lições concluídas: [StudyProgressRules] com ids elegíveis do currículo.
 * - Streak: dias consecutivos com pelo menos um dia estudado, mais recente para o mais antigo.
 * - Dias por lição: total de dias estudados dividido pelo número de lições concluídas.
 * - Consistência: percentagem de lições “com atividade” que já têm pelo menos 3 dias estudados
 *   em relação ao total de lições com atividade.
 */
class GetStudyMetricsUseCase @Inject constructor(
    private val studiedDayDao: StudiedDayDao,
    private val lessonDao: LessonDao,
    private val userPrefs: IUserPrefs
) {
    operator fun invoke(idEs: Long): Flow<StudyMetricsModel> = flow {
        val studiedDays = studiedDayDao.getStudiedDaysForQuarter(idEs)
        val lang = userPrefs.language
        val lessonsWithDays = lessonDao.getLessonsByIdEs(idEs, lang)
        // Keyed by lesson number; if two lessons share a number, associate keeps the set of the
        // last one.
        val evaluableByLesson: Map<Int, Set<Long>> = lessonsWithDays.associate { ldw ->
            ldw.lesson.lessonNumber to
                StudyProgressRules.evaluableDayIdsFromLessonEntities(ldw.lessonDays)
        }

        // Only records flagged isStudied count, and a lesson missing from the map is measured
        // against an empty evaluable set.
        val totalStudiedDays = calculateTrackedDaysStudied(studiedDays, evaluableByLesson)

        val completedLessons = calculateCompletedLessons(studiedDays, evaluableByLesson)

        val currentStreak = calculateStreak(studiedDays)

        val totalEvaluableDays = evaluableByLesson.values.sumOf { it.size }
        // Example: 30 counted days over 120 evaluable days gives 25.0; with no evaluable days the
        // result is 0 instead of a division by zero.
        val currentLevelProgress = if (totalEvaluableDays > 0) {
            (totalStudiedDays.toFloat() / totalEvaluableDays) * 100f
        } else {
            0f
        }

        val averageDaysPerLesson = if (completedLessons > 0) {
            totalStudiedDays.toFloat() / completedLessons
        } else {
            0f
        }

        // Records without a date rank as 0, so a dated record wins whenever one exists; if none
        // has a date, lastStudyDate is null.
        val lastStudied = studiedDays.maxByOrNull { it.studiedDate ?: 0L }
        val lastStudiedDate = lastStudied?.studiedDate

        // Falls back to the highest lesson number among the records, and to 13 only when both
        // lists are empty.
        val maxLessonNum = lessonsWithDays.maxOfOrNull { it.lesson.lessonNumber }
            ?: studiedDays.maxOfOrNull { it.lessonNumber }
            ?: 13

        // daysAhead allows 7 days per completed lesson: 20 counted days with 2 completed lessons
        // give 6, and it can go negative.
        emit(
            StudyMetricsModel(
                totalDaysStudied = totalStudiedDays,
                activeLessons = completedLessons,
                currentStreak = currentStreak,
                completionRate = currentLevelProgress,
                averageDaysPerLesson = averageDaysPerLesson,
                lastStudyDate = lastStudiedDate,
                totalLessons = maxLessonNum,
                weeklyGoal = 7,
                daysAhead = totalStudiedDays - completedLessons * 7,
                consistency = calculateConsistency(studiedDays, evaluableByLesson)
            )
        )
    }

    private fun calculateTrackedDaysStudied(
        studiedDays: List<StudiedDayEntity>,
        evaluableDayIdsByLesson: Map<Int, Set<Long>>
    ): Int {
        val lessonsStudied = studiedDays.filter { it.isStudied }
        val groupedByLesson = lessonsStudied.groupBy { it.lessonNumber }
        // Each lesson's count comes from calculateProgress over its own studied records only, and
        // the per-lesson results are summed.
        return groupedByLesson.values.sumOf { days ->
            val first = days.firstOrNull()
            if (first != null) {
                val evaluable = evaluableDayIdsByLesson[first.lessonNumber] ?: emptySet()
                StudyProgressRules.calculateProgress(days, evaluable).studiedDays
            } else {
                0
            }
        }
    }

    private fun calculateCompletedLessons(
        studiedDays: List<StudiedDayEntity>,
        evaluableDayIdsByLesson: Map<Int, Set<Long>>
    ): Int {
        // Iterates the curriculum lessons rather than the records, so a lesson with no studied
        // record is still checked, with an empty day list.
        return evaluableDayIdsByLesson.count { (ln, evaluable) ->
            val days = studiedDays.filter { it.lessonNumber == ln && it.isStudied }
            StudyProgressRules.calculateProgress(days, evaluable).isCompleted
        }
    }

    private fun calculateConsistency(
        studiedDays: List<StudiedDayEntity>,
        evaluableByLesson: Map<Int, Set<Long>>
    ): Float {
        // A lesson has activity if it has at least one isStudied record, even when it is absent
        // from the curriculum map.
        val lessonsWithActivity = studiedDays.filter { it.isStudied }.groupBy { it.lessonNumber }.keys
        if (lessonsWithActivity.isEmpty()) return 0f

        val lessonsMeetingRule = lessonsWithActivity.count { ln ->
            val evaluable = evaluableByLesson[ln] ?: emptySet()
            val days = studiedDays.filter { it.lessonNumber == ln && it.isStudied }
            StudyProgressRules.calculateProgress(days, evaluable).studiedDays >= 3
        }
        // Example: 3 of 4 active lessons meeting the rule gives 75.0.
        return (lessonsMeetingRule.toFloat() / lessonsWithActivity.size.toFloat()) * 100f
    }

    private fun calculateStreak(studiedDays: List<StudiedDayEntity>): Int {
        if (studiedDays.isEmpty()) return 0

        // Only dated, studied records take part, newest first.
        val sortedDays = studiedDays
            .filter { it.studiedDate != null && it.isStudied }
            .sortedByDescending { it.studiedDate!! }

        if (sortedDays.isEmpty()) return 0

        var streak = 0
        val today = Calendar.getInstance()
        // Today's local day number is the reference, so the result depends on the device clock and
        // default time zone.
        var previousDay = localDay(today.timeInMillis)

        for (day in sortedDays) {
            val studiedMillis = day.studiedDate ?: continue
            // Gaps are counted in local calendar days; a second study on a day already counted
            // adds nothing.
            val studiedDay = localDay(studiedMillis)
            val daysDifference = previousDay - studiedDay
            if (daysDifference == 0L && streak > 0) continue

            // The first entry is measured from today: a latest study before yesterday gives 0.
            if (daysDifference <= 1) {
                streak++
                previousDay = studiedDay
            } else {
                // A gap of two or more days ends the count: studies today, yesterday and three
                // days ago give 2.
                break
            }
        }

        return streak
    }

    /**
     * Adds the default zone's offset at that instant, daylight saving included, before dividing,
     * so times are grouped by local calendar day. floorDiv keeps negative values on the correct
     * day.
     */
    private fun localDay(millis: Long): Long =
        Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), LOGICAL_DAY_MS)
}
