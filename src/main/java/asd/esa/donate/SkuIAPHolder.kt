/*
 * Groupie row for one purchasable SKU, keyed by the SKU string for both its id and its identity.
 * Binding only records the row's context, which the period lookup later needs to resolve
 * subscription labels from string resources.
 */
package asd.esa.donate

import android.content.Context
import android.view.View
import asd.esa.R
import asd.esa.databinding.ItemSkuBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class SkuIAPHolder(
    private val sku: String,
    private val isSubscription: Boolean,
    private val onClickListener: (forPurchaseId: String) -> Unit
) : BindableItem<ItemSkuBinding>() {

    /**
     * The SKU's hash widened to Long, so equal SKUs share an id.
     */
    override fun getId(): Long {
        return sku.hashCode().toLong()
    }

    /**
     * Only the SKU decides sameness; the subscription flag and the listener are ignored.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is SkuIAPHolder) return false
        if (other.sku != this.sku) return false
        return true
    }

    companion object {
        private const val EXTRA_TITLE = "(Escuela"
        private const val EXTRA_TITLE_EN = "(Sabbath"
        private const val EXTRA_CURRENCY = "MX"
        private const val P1W = "P1W"
        private const val P1M = "P1M"
        private const val P3M = "P3M"
        private const val P6M = "P6M"
        private const val P1Y = "P1Y"
        private const val EMPTY = ""
    }

    /**
     * Null until the first bind, so period lookups made before then return EMPTY.
     */
    var mContext: Context? = null
    override fun bind(viewBinding: ItemSkuBinding, position: Int) {
        viewBinding.apply {
            mContext = this.root.context
        }
    }


    /**
     * Maps a period code such as "P3M" to its label resource; unknown codes get R.string.empty.
     */
    private fun getSubsPeriod(subscriptionPeriod: String): String {
        return when (subscriptionPeriod) {
            P1W -> mContext?.getString(R.string.billling_type_p1w) ?: EMPTY
            P1M -> mContext?.getString(R.string.billling_type_p1m) ?: EMPTY
            P3M -> mContext?.getString(R.string.billling_type_p3m) ?: EMPTY
            P6M -> mContext?.getString(R.string.billling_type_p6m) ?: EMPTY
            P1Y -> mContext?.getString(R.string.billling_type_p1y) ?: EMPTY
            else -> mContext?.getString(R.string.empty) ?: EMPTY
        }

    }

    override fun initializeViewBinding(view: View) = ItemSkuBinding.bind(view)

    override fun getLayout() = R.layout.item_sku
}
