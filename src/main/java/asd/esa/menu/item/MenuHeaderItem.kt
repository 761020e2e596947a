/*
 * Groupie item that binds a header title into item_header and animates the row on each bind.
 */
package asd.esa.menu.item

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import asd.esa.R
import asd.esa.databinding.ItemHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class MenuHeaderItem(
    private val title: String,
) : BindableItem<ItemHeaderBinding>() {

    override fun bind(viewBinding: ItemHeaderBinding, position: Int) {
        viewBinding.tvHeader.text = title
        animate(viewBinding)
    }

    /**
     * Loads the animation afresh from the row's context each time, so every bind gets its own
     * instance.
     */
    private fun animate(binding: ItemHeaderBinding) {
        val animation: Animation = AnimationUtils.loadAnimation(
            binding.root.context,
            R.anim.anticipateovershoot_interpolator
        )
        // The animation is only assigned to the root here, not started with startAnimation.
        binding.root.animation = animation
    }

    override fun initializeViewBinding(view: View): ItemHeaderBinding {
        return ItemHeaderBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_header

}
