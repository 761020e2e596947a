/*
 * Closed set of user actions; only OnLessonClick carries data, the clicked lesson's number string.
 */
package asd.esa.presentation.ui.home.effect

sealed class UiAction {
    data object OnRetryDownload : UiAction()
    data object OnGetLesson : UiAction()
    data object OnNavigateToProgress : UiAction()
    data class OnLessonClick(val number: String) : UiAction()
    data object OnToggleViewMode : UiAction()
}
