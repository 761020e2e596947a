package asd.esa.domain.usecase

import asd.esa.data.local.dao.LessonDao
import asd.esa.data.local.dao.StudiedDayDao
import asd.esa.data.local.entity.LessonWithDays
import asd.esa.data.local.entity.StudiedDayEntity
import asd.esa.domain.model.LessonProgressModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case para obtener el progreso de lecciones para una quarter específica.
 * 
 * Responsabilidades:
 * - Consultar lecciones y días estudiados desde la base de datos local
 * - Calcular progreso mediante StudyProgressRules
 * - Retornar LessonProgressModel con estado completo
 * 
 * Estrategia:
 * - Obtiene lecciones de la quarter solicitada
 * - Obtiene registros de estudio correspondientes
 * - Calcula estadísticas mediante StudyProgressRules
 * - Emite resultado como Flow para reactividad
 */
class GetLessonProgressUseCase @Inject constructor(
    private val lessonDao: LessonDao,
    private val studiedDayDao: StudiedDayDao
) {

    /**
     * Obtiene el progreso de todas las lecciones en una quarter específica.
     * 
     * @param idEs ID de la quarter
     * @param language Código de idioma (ej: "en", "es")
     * @return Flow con lista de LessonProgressModel
     * 
     * Ejemplo de uso:
     * ```kotlin
     * getLessonProgressUseCase(idEs, "en").collect { progress ->
     *     progress.forEach { lesson ->
     *         println("${lesson.lessonNumber}: ${lesson.completionPercentage}%")
     *     }
     * }
     * ```
     */
    operator fun invoke(idEs: Long, language: String): Flow<List<LessonProgressModel>> = flow {
        // Any exception while querying or computing ends in a single empty list. Collectors cannot
        // tell a failure from a quarter with no lessons.
        val result = try {
            // Obtener lecciones de la quarter
            val lessons = lessonDao.getLessonsByIdEs(idEs, language)

            // Obtener todos los registros de días estudiados para esta quarter
            val allStudiedDays = studiedDayDao.getStudiedDaysForQuarter(idEs)
            
            // Agrupar por número de lección para procesamiento eficiente
            val studiedDaysByLesson = allStudiedDays.groupBy { it.lessonNumber }

            // Calcular progreso para cada lección
            val progressList = lessons.map { lessonWithDays ->
                val lessonNumber = lessonWithDays.lesson.lessonNumber
                // A lesson with no study records still appears, with progress computed from an
                // empty list.
                val studiedDays = studiedDaysByLesson[lessonNumber] ?: emptyList()

                // The same calculation serves both the list and the single-lesson path, so their
                // figures match.
                calculateLessonProgress(
                    lessonNumber = lessonNumber,
                    lessonWithDays = lessonWithDays,
                    studiedDaysList = studiedDays
                )
            }

            // This emits one snapshot per collection. Later database changes are not seen unless
            // the flow is collected again.
            progressList
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // En caso de error, emitir lista vacía
            emptyList()
        }
        emit(result)
    }

    /**
     * Obtiene el progreso de una lección específica.
     * 
     * @param lessonNumber Número de lección
     * @param idEs ID de la quarter
     * @param language Código de idioma
     * @return LessonProgressModel o null si la lección no existe o hubo un error
     */
    suspend fun getLessonProgress(
        lessonNumber: Int,
        idEs: Long,
        language: String
    ): LessonProgressModel? {
        // Null covers both a missing lesson and any exception. Callers cannot distinguish the two.
        return try {
            // Obtener lección
            val lessonWithDays = lessonDao.getLessonByNumberAndLanguage(
                lessonNumber,
                language,
                idEs
            ) ?: return null

            // Obtener días estudiados en esta lección
            val studiedDays = studiedDayDao.getStudiedDaysForLesson(lessonNumber, idEs)

            // Calcular progreso
            calculateLessonProgress(
                lessonNumber = lessonNumber,
                lessonWithDays = lessonWithDays,
                studiedDaysList = studiedDays
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The exception is dropped here, with no logging.
            null
        }
    }

    /**
     * Función privada auxiliar que realiza el cálculo de progreso.
     * Separa la lógica de cálculo para ser reutilizable.
     */
    private fun calculateLessonProgress(
        lessonNumber: Int,
        lessonWithDays: LessonWithDays,
        studiedDaysList: List<StudiedDayEntity>
    ): LessonProgressModel {
        // The lesson's days pass through StudyProgressRules before serving as the lesson total, so
        // this may be fewer than all lesson days.
        val totalDays =
            StudyProgressRules.evaluableDayIdsFromLessonEntities(lessonWithDays.lessonDays)

        // Calcular estadísticas mediante regla de negocio
        val stats = StudyProgressRules.calculateProgress(
            studiedDays = studiedDaysList,
            evaluableDayIds = totalDays
        )

        // Obtener fecha de último estudio
        val lastStudyDate = studiedDaysList.maxByOrNull { it.studiedDate ?: 0L }?.studiedDate

        // A record with a null studiedDate ranks as 0L. lastStudyDate is null only when there are
        // no records or every date is null. Totals come from stats, not from totalDays above.
        return LessonProgressModel(
            lessonNumber = lessonNumber,
            lessonTitle = lessonWithDays.lesson.title,
            totalDays = stats.totalDays,
            studiedDays = stats.studiedDays,
            isCompleted = stats.isCompleted,
            progressPercentage = stats.progressPercentage,
            lastStudyDate = lastStudyDate
        )
    }
}
