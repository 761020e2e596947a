/*
 * Results of comment operations: a loaded list, a deleted item's id, or a completed save.
 */
package asd.esa.lesson.comment

sealed class LessonCommentState {

    class LessonComments(var commentList: List<LessonCommentEntity>): LessonCommentState()
    class CommentDeleted(var itemId: Long): LessonCommentState()
    object CommentSaved: LessonCommentState()
}
