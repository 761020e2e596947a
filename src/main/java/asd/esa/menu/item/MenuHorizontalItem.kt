/*
 * Shows a whole category as a single row of an outer Groupie list. The row holds its own
 * horizontally scrolling RecyclerView, whose adapter gets one MenuClassicItem for each
 * DataModelMenu. The same onUiAction callback is passed to every card, so taps in the nested row
 * reach whoever built this item.
 */
package asd.esa.menu.item

import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import asd.esa.R
import asd.esa.auxiliar.menus.DataModelMenu
import asd.esa.databinding.ItemMenuHorizontalBinding
import asd.esa.menu.UiAction
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class MenuHorizontalItem(
    private val list: List<DataModelMenu>,
    private val onUiAction: (UiAction) -> Unit
) : BindableItem<ItemMenuHorizontalBinding>() {

    /**
     * The adapter belongs to this item instance and is reused across binds. A rebind of the same
     * row would therefore append duplicate cards if bind did not clear it first.
     */
    private val contentAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    override fun bind(binding: ItemMenuHorizontalBinding, position: Int) {
        contentAdapter.clear()
        with(binding.rvMenuHorizontal) {
            // A new layout manager is created on each bind because the bound view may be a
            // different recycled view.
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = contentAdapter
        }

        // An empty list leaves the row with no cards, but the adapter is still attached.
        list.forEach {
            val item = MenuClassicItem(it, onUiAction)
            contentAdapter.add(item)
        }

        animate(binding)

    }


    private fun animate(binding: ItemMenuHorizontalBinding) {
        val animAnim = AnimationUtils.loadAnimation(binding.root.context, R.anim.anticipateovershoot_interpolator)
        binding.root.animation = animAnim
    }
    override fun initializeViewBinding(view: View) = ItemMenuHorizontalBinding.bind(view)

    override fun getLayout() = R.layout.item_menu_horizontal

}
