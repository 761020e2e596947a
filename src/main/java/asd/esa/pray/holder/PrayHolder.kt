/*
 * Groupie list row that shows one Pray and lets the user add one prayer to its count. bind stores
 * the context and binding in fields that updateCounter and updateUi read, so bind must run before
 * either. It then fills the name, motive, counter text and heart icon, attaches the click handler
 * and sets the entry animation. A click raises the Pray's count once per item instance, refreshes
 * the row and passes the changed Pray to onClickListener.
 */
package asd.esa.pray.holder

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import asd.esa.R
import asd.esa.databinding.ItemPrayBinding
import asd.esa.pray.model.Pray
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class PrayHolder(
    private val pray: Pray,
    private val onClickListener: (Pray) -> Unit
) : BindableItem<ItemPrayBinding>() {
    lateinit var view: ItemPrayBinding
    /**
     * Starts false and is not reset in bind, so once set it stays set across rebinds of this same
     * item.
     */
    private var wasPrayed: Boolean = false
    lateinit var mContext: Context

    override fun bind(binding: ItemPrayBinding, position: Int) {
        mContext = binding.root.context
        view = ItemPrayBinding.bind(binding.root)

        // Before layout measuredHeight is 0, so the minimum height is 0 on a first bind.
        val myHeight = view.root.measuredHeight / 4
        view.root.minimumHeight = myHeight

        view.tvPrayName.text = pray.name
        view.tvPrayMotive.text = pray.motive
        updateCounter(pray.prayedForIt)
        updateUi(pray.prayedForIt)

        view.cvPrayItemContainer.setOnClickListener {
            // Only the first click on this item changes the count; later clicks do nothing.
            if (!wasPrayed) {
                var prayedForIt = pray.prayedForIt
                if (wasPrayed) {
                    wasPrayed = false
                    prayedForIt -= 1
                } else {
                    wasPrayed = true
                    prayedForIt += 1
                }
                // Writes back into the shared Pray so later binds and the callback see the new
                // count, for example 3 becomes 4.
                pray.prayedForIt = prayedForIt
                updateCounter(prayedForIt)
                onClickListener(pray)
            }
        }
        animate(binding)
    }

    private fun updateCounter(counter: Int) {
        // The text is read from pray.prayedForIt, not from the argument; the click path stores the
        // count first, so both match.
        view.tvPrayCounter.text = String.format(mContext.getString(R.string.people_pray_for_it_counter), pray.prayedForIt)
        updateUi(counter)
    }

    private fun updateUi(counter: Int) {
        // Full heart when the count is above zero, empty heart at zero or below.
        Glide.with(mContext).load(if (counter > 0) R.drawable.ic_favorite_full else R.drawable.ic_favorite_empty).into(view.ivPrayed)
    }

    private fun animate(binding: ItemPrayBinding){
        val animation: Animation = AnimationUtils.loadAnimation(mContext, R.anim.anticipateovershoot_interpolator)
        binding.root.animation = animation
    }

    override fun initializeViewBinding(view: View): ItemPrayBinding {
        return ItemPrayBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_pray
    }
}
