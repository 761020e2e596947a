/*
 * Emits a ShowStudyFeedback effect with the stored language and the given StudyDayStatus, and
 * writes no preferences or state.
 */
package asd.esa.presentation.ui.lesson

import asd.esa.domain.model.StudyDayStatus
import asd.esa.presentation.ui.lesson.effect.Effect

internal class LessonDetailViewModelToggleDayStudied(
    private val model: LessonDetailViewModel,
    private val studyStatus: StudyDayStatus
) {
    suspend fun invoke() {
        // The language is read from userPrefs at emission time, so it reflects the current
        // setting.
        model._effect.emit(
            Effect.ShowStudyFeedback(
                model.userPrefs.language,
                status = studyStatus
            )
        )
    }
}
