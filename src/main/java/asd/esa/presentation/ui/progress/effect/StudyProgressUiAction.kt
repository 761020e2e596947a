/*
 * Actions the study progress screen can emit: a lesson tap, carrying the lesson number, or a
 * refresh request.
 */
package asd.esa.presentation.ui.progress.effect

sealed class StudyProgressUiAction {
    data class OnLessonClick(
        val lessonNumber: Int,
    ) : StudyProgressUiAction()

    data object OnRefresh : StudyProgressUiAction()
}
