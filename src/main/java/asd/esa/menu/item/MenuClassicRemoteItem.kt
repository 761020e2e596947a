/*
 * Renders one MenuConfigItemEntity as a card in a Groupie list, using the same layout as the
 * DataModelMenu card. On bind it loads the entity's img with Glide, sets the title, attaches the
 * shared animation resource and reports cover taps as an ItemRemoteSelected action.
 */
package asd.esa.menu.item

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import asd.esa.R
import asd.esa.databinding.ItemCardsMenuBinding
import asd.esa.menu.UiAction
import asd.esa.menu.room.model.MenuConfigItemEntity
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class MenuClassicRemoteItem(
    private val menuItem: MenuConfigItemEntity,
    private val onUiAction: (UiAction) -> Unit
) : BindableItem<ItemCardsMenuBinding>() {

    override fun bind(viewBinding: ItemCardsMenuBinding, position: Int) {
        val context: Context? = viewBinding.root.context

        // Glide and the animation need a context, so both are skipped when it is null, while the
        // title and click listener are still set.
        if (context != null) {
            Glide.with(context).load(menuItem.img).into(viewBinding.ivMenuCover)
            val animAnim = AnimationUtils.loadAnimation(context, R.anim.anticipateovershoot_interpolator)
            viewBinding.root.animation = animAnim
        }

        viewBinding.tvMenuTitle.text = menuItem.title
        // The listener is replaced on every bind, so a recycled view always reports the entity it
        // currently shows.
        viewBinding.ivMenuCover.setOnClickListener{
            onUiAction(UiAction.ItemRemoteSelected(menuItem))
        }

    }

    override fun initializeViewBinding(view: View) = ItemCardsMenuBinding.bind(view)

    override fun getLayout() = R.layout.item_cards_menu

}
