/*
 * Binds one lesson comment into a card showing its title, text, background color and an icon
 * chosen from its type. Taps on the card and on the options icon are not handled here; each
 * becomes a LessonState.UiAction passed to the onUiAction callback supplied by the owner.
 */
package asd.esa.lesson.comment.item

import android.view.View
import asd.esa.R
import asd.esa.databinding.ItemComentarioBinding
import asd.esa.lesson.LessonState
import asd.esa.lesson.comment.LessonCommentEntity
import com.xwray.groupie.viewbinding.BindableItem

class CommentItem(
    private val comment: LessonCommentEntity,
    private val onUiAction: (LessonState.UiAction) -> Unit
) : BindableItem<ItemComentarioBinding>() {

    override fun bind(binding: ItemComentarioBinding, position: Int) {

        with(binding) {
            txtCommentTitle.text = comment.title
            cardNote.setCardBackgroundColor(comment.commentBackColor)
            txtCommentIdea.text = comment.comment

            val commentType = comment.commentType
            // The icon resource is resolved once, then both shown and sent with the click action,
            // so the receiver gets the same icon the card displays.
            val resentTopic = getDrawable(commentType)

            imgType.setImageResource(resentTopic)

            cardNote.setOnClickListener {
                onUiAction(LessonState.UiAction.OnCommentClick(comment, resentTopic))
            }

            ivOptions.setOnClickListener {
                // The action carries the card's root view and this item's id, so the receiver can
                // tell which card was pressed.
                onUiAction(LessonState.UiAction.OnLongCommentClick(comment, root, id))
            }
        }
    }

    /**
     * True when oldId equals this item's current id.
     */
    fun validateCardId(oldId: Long): Boolean = id == oldId

    /**
     * Matching is exact and case-sensitive, and pairs of labels share one icon. A null,
     * differently cased or unknown type falls back to the generic comment icon.
     */
    private fun getDrawable(type: String?): Int {
        return when (type) {
            "Pregunta", "Question" -> R.drawable.ic_help_white
            "Idea" -> R.drawable.ic_idea_white
            "Meditation", "Reflexión" -> R.drawable.ic_meditation_white
            "Duda", "Doubt" -> R.drawable.ic_doubt
            else -> R.drawable.ic_comment_white
        }
    }

    override fun initializeViewBinding(view: View): ItemComentarioBinding = ItemComentarioBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_comentario
}
