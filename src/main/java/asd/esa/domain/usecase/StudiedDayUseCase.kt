package asd.esa.domain.usecase

import asd.esa.data.remote.dto.LessonDetailDto
import asd.esa.domain.repository.ILessonRepository
import asd.esa.domain.repository.IStudiedDayRepository
import javax.inject.Inject

/**
 * Caso de uso para gestión de días estudiados
 */
class StudiedDayUseCase @Inject constructor(
    private val studiedDayRepo: IStudiedDayRepository,
    private val lessonRepo: ILessonRepository
) {

    /**
     * Alterna el estado de un día como estudiado/no estudiado usando lessonDayId
     */
    suspend fun toggleDayStudiedByLessonDayId(
        lessonNumber: Int,
        idEs: Long,
        lessonDayId: Long
    ): Result<Boolean> {
        // Usar el método con analytics sin parámetros adicionales
        return toggleDayStudiedWithAnalytics(lessonNumber, idEs, lessonDayId, null, null, null)
    }

    /**
     * Alterna el estado de un día como estudiado/no estudiado con datos de analytics
     */
    suspend fun toggleDayStudiedWithAnalytics(
        lessonNumber: Int,
        idEs: Long,
        lessonDayId: Long,
        studyStatus: String?,
        scheduledDate: String?,
        daysDifference: Int?
    ): Result<Boolean> {
        return try {
            val isCurrentlyStudied = studiedDayRepo.isDayStudiedByLessonDayId(lessonNumber, idEs, lessonDayId)

            // Returns the new state: false after unmarking, true after marking. A failed mark
            // passes its failure through.
            if (isCurrentlyStudied) {
                studiedDayRepo.unmarkDayAsStudiedByLessonDayId(lessonNumber, idEs, lessonDayId)
                Result.success(false)
            } else {
                studiedDayRepo.markDayAsStudiedWithAnalytics(
                    lessonNumber,
                    idEs,
                    lessonDayId,
                    studyStatus,
                    scheduledDate,
                    daysDifference
                ).map { true }
            }
        } catch (e: Exception) {
            // Repository exceptions become a failed Result instead of propagating.
            Result.failure(e)
        }
    }

    /**
     * Verifica si un día específico está marcado como estudiado usando lessonDayId
     */
    suspend fun isDayStudiedByLessonDayId(lessonNumber: Int, idEs: Long, lessonDayId: Long): Boolean {
        return studiedDayRepo.isDayStudiedByLessonDayId(lessonNumber, idEs, lessonDayId)
    }

    /**
     * Obtiene el progreso de una lección (% de días estudiados)
     * Considerando solo los primeros 7 días de la lección
     */
    suspend fun getLessonProgress(lessonNumber: Int, idEs: Long): LessonProgress {
        val studiedDays = studiedDayRepo.getStudiedDaysForLesson(lessonNumber, idEs)
        val totalLessonDays = getEvaluableDayIds(lessonNumber)
        val stats = StudyProgressRules.calculateProgress(
            studiedDays = studiedDays,
            evaluableDayIds = totalLessonDays
        )
        
        // Unlike stats.progressPercentage, which runs from 0 to 100, this is a fraction from 0 to 1. For
        // example, 3 of 7 studied days gives about 0.43 here and 42.86 in stats.
        return LessonProgress(
            totalDays = stats.totalDays,
            studiedDays = stats.studiedDays,
            progressPercentage = if (stats.totalDays > 0) stats.studiedDays.toFloat() / stats.totalDays else 0f
        )
    }

    /**
     * Obtiene el conteo de días estudiados para una lección
     */
    suspend fun getStudiedDaysCountForLesson(lessonNumber: Int, idEs: Long): Int {
        val studiedDays = studiedDayRepo.getStudiedDaysForLesson(lessonNumber, idEs)
        val totalLessonDays = getEvaluableDayIds(lessonNumber)

        // Only distinct studied days among the first seven evaluable days are counted.
        return StudyProgressRules.calculateProgress(
            studiedDays = studiedDays,
            evaluableDayIds = totalLessonDays
        ).studiedDays
    }

    private suspend fun getEvaluableDayIds(lessonNumber: Int): Set<Long> {
        // With no cached lesson the set is empty, so progress and count both report zero even when
        // studied days exist.
        val lessonDetail: LessonDetailDto = lessonRepo.getLessonFromCache(lessonNumber) ?: return emptySet()
        return StudyProgressRules.evaluableDayIdsFromLessonDetail(lessonDetail.lessons)
    }
}
