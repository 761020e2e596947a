/*
 * Groupie list item for the item_sku layout that takes a callback receiving a String. Its view
 * binding is attached to the already inflated row view.
 */
package asd.esa.donate

import android.view.View

import asd.esa.R
import asd.esa.databinding.ItemSkuBinding

import com.xwray.groupie.viewbinding.BindableItem

class SkuHolder(
    private val onClickListener: (String) -> Unit
) : BindableItem<ItemSkuBinding>() {

    companion object {
        private const val EXTRA_CURRENCY = "MX"
        private const val EXTRA_TITLE = "(Escuela"
        private const val EXTRA_TITLE_EN = "(Sabbath"
    }


    /**
     * bind wraps the existing row view instead of inflating a new one.
     */
    override fun initializeViewBinding(view: View): ItemSkuBinding {
        return ItemSkuBinding.bind(view)
    }

    override fun bind(viewBinding: ItemSkuBinding, position: Int) {
    }

    /**
     * Groupie uses the layout id as the view type by default, so these rows share recycled views
     * with NoSkuHolder, which uses the same layout.
     */
    override fun getLayout(): Int = R.layout.item_sku
}
