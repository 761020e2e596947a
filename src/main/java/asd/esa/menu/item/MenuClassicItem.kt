/*
 * Renders one DataModelMenu entry as a card in a Groupie list. On bind it loads the entry's image
 * into the cover with Glide, sets the title, attaches the shared animation resource and reports
 * cover taps to the caller's callback as an ItemSelected action.
 */
package asd.esa.menu.item

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import asd.esa.R
import asd.esa.auxiliar.menus.DataModelMenu
import asd.esa.databinding.ItemCardsMenuBinding
import asd.esa.menu.UiAction
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class MenuClassicItem(
    private val menuItem: DataModelMenu,
    private val onUiAction: (UiAction) -> Unit
) : BindableItem<ItemCardsMenuBinding>() {

    override fun bind(viewBinding: ItemCardsMenuBinding, position: Int) {
        val context: Context? = viewBinding.root.context

        // Image loading and the animation both need a context, so they are skipped when it is
        // null, while the title and click handling still run.
        if (context != null) {
            Glide.with(context)
                .load(menuItem.image)
                .into(viewBinding.ivMenuCover)
            val animAnim = AnimationUtils.loadAnimation(context, R.anim.anticipateovershoot_interpolator)
            viewBinding.root.animation = animAnim
        }

        viewBinding.tvMenuTitle.text = menuItem.title
        // Only the cover image reacts to taps; the rest of the card does not.
        viewBinding.ivMenuCover.setOnClickListener{
            onUiAction(UiAction.ItemSelected(menuItem))
        }

    }

    override fun initializeViewBinding(view: View) = ItemCardsMenuBinding.bind(view)

    override fun getLayout() = R.layout.item_cards_menu

}
