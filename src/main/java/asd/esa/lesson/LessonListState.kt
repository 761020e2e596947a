/*
 * Sealed types for the lesson list: item click actions and a no-local-lesson state.
 */
package asd.esa.lesson

sealed class LessonListState {
    sealed class UiAction {
        data class OnLessonClick(
            val lessonNumber: String,
            val title: String,
            val remoteLessonCode: Int
        ) : UiAction()
    }

    object NoLocalLesson : LessonListState()
}
