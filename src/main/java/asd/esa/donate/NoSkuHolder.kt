/*
 * Groupie row that shows a title, a description and a fixed price followed by a currency, and runs
 * its callback when the card is tapped. Identity comes only from the title. getId hashes it and
 * isSameAs compares it, so the adapter's diffing treats two items with the same title as the same
 * row.
 */
package asd.esa.donate

import android.view.View

import asd.esa.R
import asd.esa.databinding.ItemSkuBinding

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class NoSkuHolder(
    private val title: String,
    private val description: String,
    private val currency: String,
    private val onClickListener: () -> Unit
) : BindableItem<ItemSkuBinding>() {

    companion object {
        /**
         * The trailing space separates the price from the currency: with currency "MXN" the label
         * reads "$0.9 MXN", and with an empty currency it reads "$0.9 ".
         */
        private const val DEFAULT_PRICE = "$0.9 "
    }

    /**
     * Different titles can have equal hash codes, which gives them the same id.
     */
    override fun getId(): Long = title.hashCode().toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        return when (other) {
            is NoSkuHolder -> other.title == title
            else -> false
        }
    }

    override fun bind(viewBinding: ItemSkuBinding, position: Int) {
        viewBinding.run {
            tvSkuTitle.text = title
            tvSkuDescription.text = description
            val priceString = "$DEFAULT_PRICE$currency"
            tvSkuPrice.text = priceString
            // The listener is reset on each bind, so a recycled card invokes the callback of the
            // item now bound to it.
            cvSkuContainer.setOnClickListener { onClickListener.invoke() }
        }
    }

    override fun initializeViewBinding(view: View): ItemSkuBinding {
        return ItemSkuBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_sku
}
