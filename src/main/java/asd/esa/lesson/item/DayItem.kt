/*
 * Binds one study day by showing its date and weekday, a check icon only when it has been studied,
 * and an entrance animation on each bind.
 */
package asd.esa.lesson.item

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import asd.esa.R
import asd.esa.databinding.ItemLessonDayBinding
import com.bravilia.core.models.LessonDayData
import com.xwray.groupie.viewbinding.BindableItem

class DayItem(private val dayData: LessonDayData,
              private val onClickListener: (LessonDayData) -> Unit)
    : BindableItem<ItemLessonDayBinding>()
{

    /**
     * Assigned at the start of every bind, before animate reads it, so animate must only run from
     * bind.
     */
    lateinit var mContext: Context

    override fun bind(binding: ItemLessonDayBinding, position: Int) {
        mContext = binding.root.context
        // A quarter of the root's current measured height becomes its minimum height. A view that
        // has not been measured yet reports 0, which sets no minimum.
        val height = binding.root.measuredHeight / 4
        binding.root.minimumHeight = height
        binding.tvDate.text = dayData.date
        binding.tvDay.text = dayData.day
        binding.ivCheck.visibility = if(dayData.studied) View.VISIBLE else View.GONE
        animate(binding)
    }

    private fun animate(binding: ItemLessonDayBinding){
        val anticipateovershootInterpolator = AnimationUtils.loadAnimation(mContext, R.anim.anticipateovershoot_interpolator)
        // The animation is loaded from resources each time and assigned to the root view.
        binding.root.animation = anticipateovershootInterpolator
    }

    override fun initializeViewBinding(view: View): ItemLessonDayBinding {
        return ItemLessonDayBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_lesson_day
    }
}
