/*
 * Each invoke emits one ShowLessonCompletedCelebration effect with the given lesson number into
 * the view model's effect stream, and changes no state.
 */
package asd.esa.presentation.ui.lesson

import asd.esa.presentation.ui.lesson.effect.Effect

internal class LessonDetailViewModelCheckLessonCompletion(
    private val model: LessonDetailViewModel,
    private val lessonNumber: Int
) {
    suspend fun invoke() {
        // Lesson completed celebration
        model._effect.emit(Effect.ShowLessonCompletedCelebration(lessonNumber))
    }
}
