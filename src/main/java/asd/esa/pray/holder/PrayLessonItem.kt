/*
 * Groupie row that shows one Pray inside a lesson and takes a single prayer from the user. bind
 * caches the context and binding that updateCounter and updateUi read, fills the texts and heart
 * icon, and sets the card's visibility from wasPrayed. The first click raises the shared Pray's
 * count, refreshes the row and sends LessonState.UiAction.OnPrayDone with the id and new count
 * through onUiAction. It then hides the card. After that the item ignores clicks and stays hidden
 * on rebind.
 */
package asd.esa.pray.holder

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import asd.esa.R
import asd.esa.databinding.ItemLessonPrayBinding
import asd.esa.lesson.LessonState
import asd.esa.pray.model.Pray
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class PrayLessonItem(
    private val pray: Pray,
    private val onUiAction: (LessonState.UiAction) -> Unit
) : BindableItem<ItemLessonPrayBinding>() {
    lateinit var view: ItemLessonPrayBinding
    /**
     * Never reset, so one item instance accepts at most one prayer.
     */
    private var wasPrayed: Boolean = false
    lateinit var mContext: Context

    override fun bind(binding: ItemLessonPrayBinding, position: Int) {
        mContext = binding.root.context
        view = ItemLessonPrayBinding.bind(binding.root)

        // The minimum height is a quarter of the last measured height, which is 0 before the first
        // layout pass.
        val myHeight = view.root.measuredHeight / 4
        view.root.minimumHeight = myHeight

        view.tvPrayName.text = pray.name
        view.tvPrayMotive.text = pray.motive
        updateCounter(pray.prayedForIt)
        updateUi(pray.prayedForIt)
        // INVISIBLE keeps the card's space in the list, so hiding it does not shift the rows
        // below.
        view.cvPrayItemContainer.visibility =
            if (wasPrayed) View.INVISIBLE else View.VISIBLE

        view.cvPrayItemContainer.setOnClickListener {
            if (!wasPrayed) {
                var prayedForIt = pray.prayedForIt
                wasPrayed = if (wasPrayed) {
                    prayedForIt -= 1
                    false
                } else {
                    prayedForIt += 1
                    true
                }
                // Stored back on the Pray so a rebind shows the new value, for example 0 becomes 1
                // and the heart turns full.
                pray.prayedForIt = prayedForIt
                updateCounter(prayedForIt)
                // Carries the updated count, not the previous one, so the receiver gets the value
                // now shown.
                onUiAction(LessonState.UiAction.OnPrayDone(true, pray.id, prayedForIt))
                // wasPrayed is true here, so this always hides the card right after the prayer.
                view.cvPrayItemContainer.visibility =
                    if (wasPrayed) View.INVISIBLE else View.VISIBLE
            }
        }
        animate(binding)
    }

    private fun updateCounter(counter: Int) {
        // Formats the string resource with the Pray's stored count; the argument only chooses the
        // icon in updateUi.
        view.tvPrayCounter.text = String.format(
            mContext.getString(R.string.people_pray_for_it_counter),
            pray.prayedForIt
        )
        updateUi(counter)
    }

    private fun updateUi(counter: Int) {
        Glide.with(mContext).load(if (counter > 0) R.drawable.ic_favorite_full else R.drawable.ic_favorite_empty)
            .into(view.ivPrayed)
    }

    private fun animate(binding: ItemLessonPrayBinding) {
        val animation: Animation =
            AnimationUtils.loadAnimation(mContext, R.anim.anticipateovershoot_interpolator)
        binding.root.animation = animation
    }

    override fun initializeViewBinding(view: View): ItemLessonPrayBinding {
        return ItemLessonPrayBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_lesson_pray
    }
}
