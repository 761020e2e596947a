/*
 * Hosts a horizontal RecyclerView that shows one DayItem per entry in days. Each bind attaches
 * this item's own adapter and then rebuilds its contents, so rebinding replaces the old rows
 * instead of adding to them. The click listener is passed unchanged to every DayItem.
 */
package asd.esa.lesson.item

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import asd.esa.R
import asd.esa.databinding.ItemLessonListDayBinding
import com.bravilia.core.models.LessonDayData
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem

class ListDayItem(
    private val days: List<LessonDayData>,
    private val onClickListener: (LessonDayData) -> Unit
) : BindableItem<ItemLessonListDayBinding>() {

    lateinit var mContext: Context
    lateinit var view: ItemLessonListDayBinding
    /**
     * There is one adapter per ListDayItem, created with it and reused on every bind.
     */
    private var adapter = GroupieAdapter()

    override fun bind(binding: ItemLessonListDayBinding, position: Int) {
        mContext = binding.root.context

        binding.rvDays.adapter = adapter
        binding.rvDays.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

        // Replaces the items with one DayItem per day.
        adapter.clear()
        // An empty days list leaves the row empty after the clear.
        days.forEach { day ->
            adapter.add(DayItem(day, onClickListener))
        }
    }

    override fun initializeViewBinding(view: View): ItemLessonListDayBinding {
        return ItemLessonListDayBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_lesson_list_day
    }
}
