/*
 * Shows one section header whose text is an entry of a day-name string array, picked by parsing
 * the header string as an index.
 */
package asd.esa.lesson.comment.item

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import asd.esa.R
import asd.esa.databinding.ItemHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class CommentHeaderItem(private val header:String) : BindableItem<ItemHeaderBinding>() {

    companion object{
        private val DAY_LIST = R.array.days_of_week
        private const val EMPTY = ""
    }

    override fun bind(binding: ItemHeaderBinding, position: Int) {
        binding.tvHeader.text = getHeaderText(binding.root.context, header)
        binding.tvHeader.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
    }

    private fun getHeaderText(context: Context, header: String):String{
        return try {
            val listHeader = context.resources.getStringArray(DAY_LIST)
            // A header that is not an integer, or an index outside the array, throws here, and the
            // catch turns either case into an empty title. For example, "2" shows the third entry
            // and "-1" shows nothing.
            listHeader[header.toInt()]
        }catch (ex:Exception){
           EMPTY
        }


    }

    override fun initializeViewBinding(view: View): ItemHeaderBinding {
        return ItemHeaderBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_header
    }
}
