/*
 * Draws a page indicator along the bottom of a RecyclerView. Each item gets a short round dot, and
 * the current item gets a longer line. onDraw sizes and centers the row, finds the active position
 * from the LinearLayoutManager, and then drawIndicators paints left to right. All sizes are pixels
 * scaled from the system display density when the class loads.
 */
package asd.esa.lesson.item

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RVDotsItemDecoration(
    private val colorActive: Int,
    private val colorInactive: Int
) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Every size below is derived from this value. At density 2 a dot is 2px long, the stroke
         * is 12px, the padding is 24px and the selected line is 16px.
         */
        private val pixelDensity = Resources.getSystem().displayMetrics.density

        private val indicatorItemLength = 1 * pixelDensity
        private val indicatorStrokeWidth = 6 * indicatorItemLength
        private val indicatorHeight = indicatorStrokeWidth
        private val indicatorItemPadding = 12 * indicatorItemLength
        /**
         * This is the distance from one inactive dot to the next, 13px at density 1.
         * selectedItemWidth is the same for the active line, 20px.
         */
        private val itemWidth = indicatorItemLength + indicatorItemPadding
        private val selectedItemLength = indicatorItemLength * 8f
        private val selectedItemWidth = selectedItemLength + indicatorItemPadding

        private const val ONE_ITEM = 1
        private const val HALF_DIVISOR = 2
        private const val FIRST_ITEM_INDEX = 0
        private const val RV_SPACE = 4
    }

    private val paint: Paint = Paint()

    init {
        // Round caps extend each end by half the stroke width, so a 1dp line with a 6dp stroke
        // shows as a round dot.
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = indicatorStrokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    private fun drawIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        activePosition: Int,
        itemCount: Int
    ) {
        paint.color = colorInactive

        var indicatorStart = indicatorStartX
        var itemWidth: Float

        // Trace at density 1 with start 0 and active 1: the dot is at 0–1, the selected line at
        // 13–21 and the next dot at 33–34. An active position of -1, or one past the last item,
        // marks no item as active.
        for (i in FIRST_ITEM_INDEX until itemCount) {
            itemWidth = if (i == activePosition) {
                paint.color = colorActive
                c.drawLine(
                    indicatorStart,
                    indicatorPosY,
                    indicatorStart + selectedItemLength,
                    indicatorPosY,
                    paint
                )
                selectedItemWidth
            } else {
                paint.color = colorInactive
                c.drawLine(
                    indicatorStart,
                    indicatorPosY,
                    indicatorStart + indicatorItemLength,
                    indicatorPosY,
                    paint
                )
                RVDotsItemDecoration.itemWidth
            }
            indicatorStart += itemWidth
        }
    }

    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {

        // An adapter must be attached, because the !! throws when there is none.
        val itemCount = recyclerView.adapter!!.itemCount

        // Counts one item as the longer selected line and the rest as plain dots. For example, 5
        // items at density 1 give 4·1 + 8 + 4·12 = 60px. maxOf keeps the padding at zero when
        // there are no items.
        val totalLength =
            indicatorItemLength * itemCount + (maxOf(
                FIRST_ITEM_INDEX,
                itemCount - ONE_ITEM
            ) * indicatorItemPadding) +
                (if (itemCount > FIRST_ITEM_INDEX) selectedItemLength - indicatorItemLength else 0f)

        // This centers the row. For example, width 360 and totalLength 60 give a start of 150.
        val indicatorStartX = (recyclerView.width - totalLength) / HALF_DIVISOR

        // The line's center sits half the stroke height plus RV_SPACE pixels above the bottom.
        // RV_SPACE is not scaled by density. At density 1 with height 200, this gives 200 − 3 − 4
        // = 193.
        val indicatorPosY =
            recyclerView.height - indicatorHeight / HALF_DIVISOR - RV_SPACE

        // The decoration only works with a LinearLayoutManager, and a missing or different layout
        // manager throws here.
        val layoutManager = (recyclerView.layoutManager as LinearLayoutManager?)!!

        // Fall back to the partially visible item when none is fully visible
        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        drawIndicators(
            canvas,
            indicatorStartX,
            indicatorPosY,
            if (firstVisibleItemPosition == -1) {
                layoutManager.findFirstVisibleItemPosition()
            } else {
                firstVisibleItemPosition
            },
            itemCount
        )
    }
}
