/*
 * A Groupie list row for one DevotionalConfigEntity that shows its title and loads its img as the
 * cover through Glide. A tap on the row sends ItemDevotionalSelected to the onUiAction callback,
 * and the row plays an entrance animation on every bind, including when a recycled view is bound
 * again.
 */
package asd.esa.meditations.list

import android.view.View
import android.view.animation.AnimationUtils

import asd.esa.R
import asd.esa.config.room.DevotionalConfigEntity
import asd.esa.databinding.ItemDailyOptionBinding

import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class DailyOptionItem(private val dailyItem: DevotionalConfigEntity, private val onUiAction: (UiAction) -> Unit) :
    BindableItem<ItemDailyOptionBinding>() {

    override fun bind(binding: ItemDailyOptionBinding, position: Int) {
        binding.tvDailyOptionTitle.text = dailyItem.title
        Glide.with(binding.root.context).load(dailyItem.img).into(binding.ivDailyOptionCover)

        binding.root.setOnClickListener {
            onUiAction.invoke(
                UiAction.ItemDevotionalSelected(
                    categoryId = "${dailyItem.id}",
                    img = "${dailyItem.img}",
                )
            )
        }
        animate(binding)
    }

    private fun animate(binding: ItemDailyOptionBinding) {
        // Attaches a fresh animation on every bind, so scrolled-in and recycled rows animate too.
        val animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.anticipateovershoot_interpolator)
        binding.root.animation = animation
    }

    override fun getLayout(): Int = R.layout.item_daily_option

    override fun initializeViewBinding(view: View): ItemDailyOptionBinding {
        return ItemDailyOptionBinding.bind(view)
    }
}
