/*
 * Declares the fixed set of states a lesson screen can be put into, some carrying a saved count, a
 * version code or loaded lesson records, plus a nested fixed set of user actions, each carrying
 * the data it needs. Because both hierarchies are sealed, a `when` used as an expression over them
 * must list every subclass, so adding one means updating each such `when`.
 */
package asd.esa.lesson

import android.view.View
import asd.esa.database.room.entity.EllenLesson
import asd.esa.database.room.entity.EllenLessonData
import asd.esa.database.room.entity.LessonData
import asd.esa.lesson.comment.LessonCommentEntity

sealed class LessonState {
    object HideDialog : LessonState()
    object DataSaved : LessonState()
    object ConfigSaved : LessonState()
    class AllSaved(var count: Int) : LessonState()
    class AdultDataSaved(var versionCode: Int) : LessonState()
    /**
     * The payload is nullable, so a receiver must handle a missing record as well as a loaded one.
     */
    class ShowEGWData(var egwEntity: EllenLessonData?) : LessonState()
    class ShowEGWLesson(var egwLesson: EllenLesson?) : LessonState()
    class ShowAdultData(var lessonEntity: LessonData) : LessonState()
    /**
     * Carries the lesson data and a version code together, in one state.
     */
    class ShowAdultDataAndCode(var lessonEntity: LessonData, var versionCode: Int) : LessonState()
    class FetchedAdultData(var lessonEntity: LessonData) : LessonState()

    object InitAdultList : LessonState()
    object NoLocalLesson : LessonState()
    object DeleteAllCompleted : LessonState()


    /**
     * Nested inside LessonState but not a subtype of it, so actions and states stay separate
     * hierarchies.
     */
    sealed class UiAction {
        object OnShowHelp : UiAction()
        object OnOpenSettings : UiAction()
        object OnAddNote : UiAction()
        object OnDonate : UiAction()
        data class OnCommentClick(val comment: LessonCommentEntity, val imgType: Int) : UiAction()
        /**
         * Holds a live View reference alongside the comment and item id.
         */
        data class OnLongCommentClick(val comment: LessonCommentEntity, val view: View, val itemId: Long) : UiAction()
        data class SetOnCommentEdited(
            val noteMessage: String,
            val noteTitle: String,
            val type: String,
            val commentEntity: LessonCommentEntity,
            val bgColor: Int
        ) : UiAction()

        data class OnShowToast(val message: String) : UiAction()
        data class OnDeleteComment(val commentEntity: LessonCommentEntity, val position: Int) :
            UiAction()

        data class OnShareComment(val commentEntity: LessonCommentEntity) : UiAction()
        data class OnShareText(val text: String) : UiAction()
        data class OnCopyLesson(val text: String, val label: String) : UiAction()
        data class OnCopyText(val text: String) : UiAction()
        data class OnHighlight(val richText: String, val dayId: Int) : UiAction()
        data class OnStudyDayComplete(val studied: Boolean, val dayId: Int) : UiAction()
        /**
         * Carries the new prayed flag together with a counter value.
         */
        data class OnPrayDone(val prayed: Boolean, val prayId: Int, val prayCounter: Int) : UiAction()
        data class OnScrollChange(val show: Boolean) : UiAction()
    }
}
