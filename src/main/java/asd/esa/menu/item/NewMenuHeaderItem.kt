/*
 * Section header row showing a title and a count in parentheses; for example, size 5 is shown as
 * "(5)". The shared animation resource is attached on every bind.
 */
package asd.esa.menu.item

import android.view.View
import android.view.animation.AnimationUtils
import asd.esa.R
import asd.esa.databinding.ItemMenuHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class NewMenuHeaderItem(
    private val title: String,
    private val size: Int
) : BindableItem<ItemMenuHeaderBinding>() {

    override fun bind(viewBinding: ItemMenuHeaderBinding, position: Int) {
        viewBinding.tvMenuHeaderTitle.text = title
        // The size is shown exactly as passed in, so 0 is shown as "(0)".
        viewBinding.tvHeaderSizeMenu.text = "(${size})"

        animate(viewBinding)
    }

    /**
     * The animation is attached to the root view on each bind, so recycled header views get it
     * again.
     */
    private fun animate(binding: ItemMenuHeaderBinding) {
        val animAnim = AnimationUtils.loadAnimation(binding.root.context, R.anim.anticipateovershoot_interpolator)
        binding.root.animation = animAnim
    }

    override fun initializeViewBinding(view: View) = ItemMenuHeaderBinding.bind(view)

    override fun getLayout() = R.layout.item_menu_header

}
