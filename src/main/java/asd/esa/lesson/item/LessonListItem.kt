/*
 * Shows one lesson card with a studied counter, a title, a date, a number and an optional remote
 * card color. getId and isSameAs both follow lessonData, so the adapter treats items with equal
 * data as the same entry. A tap sends OnLessonClick with the lesson's number, name and versionCode
 * to the onUiAction callback.
 */
package asd.esa.lesson.item

import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import asd.esa.R
import asd.esa.auxiliar.menus.LessonListModel
import asd.esa.databinding.ItemLessonListHomeBinding
import asd.esa.lesson.LessonListState
import asd.esa.utils.fromHtml
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class LessonListItem(
    private val lessonData: LessonListModel,
    private val onUiAction: (LessonListState.UiAction) -> Unit
) : BindableItem<ItemLessonListHomeBinding>() {

    companion object {
        private val ADULT_DEFAULT_RES = R.string.adult_lesson
        private val COUNTER_RES = R.string.lesson_studied_counter
        private const val HASHTAG = "#"
    }

    /**
     * The id follows lessonData.hashCode(), so it changes whenever that hash changes, and two
     * models with the same hash get the same id.
     */
    override fun getId(): Long {
        return lessonData.hashCode().toLong()
    }

    /**
     * Only another LessonListItem holding equal lessonData counts as the same item. Any other item
     * type is never the same.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other is LessonListItem) return other.lessonData == lessonData

        return false
    }

    override fun bind(binding: ItemLessonListHomeBinding, position: Int) {
        // A quarter of the root's current measured height becomes its minimum height. An
        // unmeasured view gives 0.
        val height = binding.root.measuredHeight / 4
        binding.root.minimumHeight = height
        val context = binding.root.context
        // The counter string resource is used as a format pattern with the counter as its
        // argument.
        binding.tvCounter.text = context.getString(COUNTER_RES).format(lessonData.counter)
        // A non-empty name is rendered as HTML. An empty name falls back to the default adult
        // lesson string.
        binding.tvLessonTitle.text = if (lessonData.lessonName.isNotEmpty()) {
            lessonData.lessonName.fromHtml()
        } else context.resources.getString(ADULT_DEFAULT_RES)

        binding.tvDate.text = lessonData.lessonDate
        binding.tvLessonNumber.text = lessonData.lessonNumber

        // Only values containing "#" are parsed. They are trimmed so surrounding whitespace does
        // not reach parseColor. Otherwise, or when parseColor rejects them, the card color stays.
        if (lessonData.remoteColor.isNotEmpty() && lessonData.remoteColor.contains(
                HASHTAG
            )
        ) {
            runCatching { Color.parseColor(lessonData.remoteColor.trim()) }
                .onSuccess { binding.cardViewLesson.setCardBackgroundColor(it) }
        }

        binding.cardViewLesson.setOnClickListener {
            // The click sends the raw lessonName, not the HTML-rendered title or the fallback
            // text.
            onUiAction(
                LessonListState.UiAction.OnLessonClick(
                    lessonData.lessonNumber,
                    lessonData.lessonName,
                    lessonData.versionCode
                )
            )
        }

        animate(binding)
    }

    override fun initializeViewBinding(view: View): ItemLessonListHomeBinding {
        return ItemLessonListHomeBinding.bind(view)
    }

    /**
     * Loads the animation resource again on every bind and assigns it to the card's root view.
     */
    private fun animate(binding: ItemLessonListHomeBinding) {
        val anticipateovershootInterpolator = AnimationUtils.loadAnimation(
            binding.root.context,
            R.anim.anticipateovershoot_interpolator
        )
        binding.root.animation = anticipateovershootInterpolator
    }

    override fun getLayout(): Int {
        return R.layout.item_lesson_list_home
    }
}
