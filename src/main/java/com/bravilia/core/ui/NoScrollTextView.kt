package com.bravilia.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A selectable text view that never scrolls its own content: the scroll view around it does, so
 * selecting text does not make the text jump.
 */
class NoScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun scrollTo(x: Int, y: Int) {
        // the text stays where the layout put it
    }
}
