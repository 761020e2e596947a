/*
 * Draws two circles of the same radius centred in the view: fillPaint fills it and borderPaint
 * outlines it. setColor changes both colours and invalidates the view, so onDraw repaints with
 * them.
 */
package com.bravilia.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A filled circle of one colour with a thin border, for the highlight colour picker.
 */
class ColorCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.WHITE }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.GRAY
    }

    fun setColor(color: Int, borderColor: Int) {
        fillPaint.color = color
        borderPaint.color = borderColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the radius, so half of it must fit inside the view: a 40 px
        // view with a 4 px stroke gives radius 18, and the outline ends at 20, the view's edge.
        val radius = (minOf(width, height) - borderPaint.strokeWidth) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, fillPaint)
        canvas.drawCircle(width / 2f, height / 2f, radius, borderPaint)
    }
}
