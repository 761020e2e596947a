/*
 * Shows a category of MenuConfigItemEntity entries as one row of an outer Groupie list. The row
 * holds a nested, horizontally scrolling RecyclerView, whose adapter is filled with one
 * MenuClassicRemoteItem for each entity. Each card gets the same onUiAction callback, so taps
 * inside the row reach the code that created this item.
 */
package asd.esa.menu.item

import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import asd.esa.R
import asd.esa.databinding.ItemMenuHorizontalBinding
import asd.esa.menu.UiAction
import asd.esa.menu.room.model.MenuConfigItemEntity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class MenuHorizontalRemoteItem(
    private val list: List<MenuConfigItemEntity>,
    private val onUiAction: (UiAction) -> Unit
) : BindableItem<ItemMenuHorizontalBinding>() {

    /**
     * The adapter lives as long as this item and survives rebinding. Clearing it at the start of
     * bind keeps the card count equal to the list size instead of growing on every bind.
     */
    private val contentAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    override fun bind(binding: ItemMenuHorizontalBinding, position: Int) {
        contentAdapter.clear()
        // The layout manager and adapter are set on each bind, because the RecyclerView may come
        // from a recycled view that was bound to another row.
        with(binding.rvMenuHorizontal) {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = contentAdapter
        }

        list.forEach {
            val item = MenuClassicRemoteItem(it, onUiAction)
            contentAdapter.add(item)
        }

    }


    private fun animate(binding: ItemMenuHorizontalBinding) {
        val animAnim = AnimationUtils.loadAnimation(binding.root.context, R.anim.anticipateovershoot_interpolator)
        binding.root.animation = animAnim
    }
    override fun initializeViewBinding(view: View) = ItemMenuHorizontalBinding.bind(view)

    override fun getLayout() = R.layout.item_menu_horizontal

}
