/*
 * Sealed set of UI effects: an exhaustive `when` over Effect must handle every subtype, so adding
 * one breaks such handlers until they are updated.
 */
package asd.esa.presentation.ui.lesson.effect

import asd.esa.domain.model.EmailData
import asd.esa.domain.model.StudyDayStatus
import java.util.UUID

sealed class Effect {
    data class ShowMessage(
        val message: String,
    ) : Effect()

    /**
     * The random uuid default keeps repeated sends with equal emailData unequal as data-class
     * values.
     */
    data class SendJoinMinistryEmail(
        val uuid: UUID = UUID.randomUUID(),
        val emailData: EmailData
    ): Effect()

    /**
     * Same uuid default, so equal lessonText still gives a distinct value.
     */
    data class ShareLesson(
        val uuid: UUID = UUID.randomUUID(),
        val lessonText: String
    ) : Effect()


    data object NavigateBack : Effect()
    data class NavigateToNotes(val route: String) : Effect()
    data class NavigateToProgress(val route: String) : Effect()
    data class NavigateToDonate(val route: String) : Effect()


    data class ShowStudyFeedback(
        val language: String,
        val status: StudyDayStatus
    ) : Effect()

    data class ShowLessonCompletedCelebration(val lessonNumber: Int) : Effect()


}
