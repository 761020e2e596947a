/*
 * Picks which days of a lesson count toward progress, at most seven, and scores studied records
 * against that set. The two selectors give the set of ids that calculateProgress takes, which
 * returns a count, a 0 to 100 percentage and a completion flag.
 */
package asd.esa.domain.usecase

import asd.esa.data.local.entity.LessonDayEntity
import asd.esa.data.local.entity.StudiedDayEntity
import asd.esa.data.remote.dto.LessonDetailContentDto

private const val MAX_EVALUABLE_DAYS_PER_LESSON = 7

internal object StudyProgressRules {
    /**
     * Sorts by idDay before taking seven, so input order does not matter here.
     */
    fun evaluableDayIdsFromLessonEntities(lessonDays: List<LessonDayEntity>): Set<Long> {
        return lessonDays
            .sortedBy { it.idDay }
            .take(MAX_EVALUABLE_DAYS_PER_LESSON)
            .map { it.id }
            .toSet()
    }

    /**
     * Takes the first seven days in the given list order, without sorting.
     */
    fun evaluableDayIdsFromLessonDetail(lessonDays: List<LessonDetailContentDto>): Set<Long> {
        return lessonDays
            .take(MAX_EVALUABLE_DAYS_PER_LESSON)
            .map { it.dayId }
            .toSet()
    }

    fun calculateProgress(
        studiedDays: List<StudiedDayEntity>,
        evaluableDayIds: Set<Long>
    ): LessonProgressStats {
        val totalDays = evaluableDayIds.size
        // Duplicates and days outside the set are not counted; for example, studied ids 1, 1 and 9
        // against ids 1 to 7 count 1.
        val studiedDaysCount = studiedDays
            .asSequence()
            .map { it.lessonDayId }
            .distinct()
            .count { it in evaluableDayIds }
        // An empty set yields 0% and never completed, which avoids dividing by zero.
        val percentage = if (totalDays > 0) {
            ((studiedDaysCount.toFloat() / totalDays) * 100f).coerceIn(0f, 100f)
        } else {
            0f
        }

        return LessonProgressStats(
            totalDays = totalDays,
            studiedDays = studiedDaysCount,
            progressPercentage = percentage,
            isCompleted = totalDays > 0 && studiedDaysCount >= totalDays
        )
    }
}
