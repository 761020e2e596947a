/*
 * Models the user actions of the lesson screen as one closed set of event types; actions that need
 * input carry it as data-class fields, while the rest are singleton data objects with no payload.
 */
package asd.esa.presentation.ui.lesson.effect

import asd.esa.presentation.ui.lesson.note.NoteFormState

/**
 * Because the class is sealed, any exhaustive when over UiAction must gain a branch whenever a
 * subclass is added here.
 */
sealed class UiAction {

    /** 単語がクリックされたことを表します。 */
    data class OnWordClick(val word: String) : UiAction()

    data object OnJoin : UiAction()

    data object OnNavigateBack : UiAction()
    data object OnShareLesson : UiAction()

    /**
     * The checked value carries the target state, rather than only asking for the current state to
     * be flipped.
     */
    data class OnToggleDayStudied(val checked: Boolean) : UiAction()
    data object OnNextLesson : UiAction()
    data object OnPreviousLesson : UiAction()
    data object OnShowQuickAddNote : UiAction()


    data object  OnHideQuickAddNote : UiAction()
    data object  OnHideFontAdjustment : UiAction()
    data object OnAdjustFont : UiAction()
    data object OnNavigateToProgress : UiAction()
    data class OnNavigateToNotes(val lessonNumber: Int) : UiAction()

    data class OnShareText(val text: String) : UiAction()
    data class OnRetryDownload(val lessonNumber: Int) : UiAction()
    data object OnDismissOfflinePlaceholder : UiAction()
    data object OnDonate : UiAction()

    data class OnToggleHeart(val checked: Boolean) : UiAction()

    data class OnSaveQuickNote(val formState: NoteFormState, val lessonId: Long, val lessonNumber: Int) : UiAction()

    data class OnFontSettingsChanged(val fontSize: Float, val fontFamily: String) :
        UiAction()

    data class OnGetLessonDetail(val lessonNumber: Int) : UiAction()
}
