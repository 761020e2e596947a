/*
 * Callbacks a comment list sends to its host: delete, edit and share pass the LessonCommentEntity,
 * click passes a position, and toast and help requests go up too.
 */
package asd.esa.lesson.comment

interface OnCommentAction {

    fun onDeleteComment(commentEntity: LessonCommentEntity, position: Int)

    fun onCommentClickListener(position: Int)

    fun onShowToast(message: String)

    fun onShowHelp()

    fun setOnCommentEdited(
        noteMessage: String,
        noteTitle: String,
        type: String,
        commentEntity: LessonCommentEntity,
        bgColor: Int
    )

    fun onShareComment(commentEntity: LessonCommentEntity)
}
