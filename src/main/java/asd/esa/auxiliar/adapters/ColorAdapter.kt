/*
 * Shows tappable color circles from a resource palette picked once for night or day mode, and
 * reports a tapped circle's position and color to OnClickColor.
 */
package asd.esa.auxiliar.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import asd.esa.R
import asd.esa.auxiliar.interfaces.OnClickColor
import com.bravilia.core.ui.ColorCircle

class ColorAdapter(context: Context, private val onClick: OnClickColor, mIsNightMode: Boolean) :
    RecyclerView.Adapter<ColorAdapter.ColorView>() {
    private val colorsList: IntArray
    private val borderColor: Int

    init {
        // The array is chosen once at construction, so a later night-mode change needs a new
        // adapter.
        colorsList = if (mIsNightMode) {
            context.resources.getIntArray(R.array.night_colors_picker)
        } else {
            context.resources.getIntArray(R.array.colors_picker)
        }
        borderColor = context.resources.getColor(R.color.grey_300)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_color, parent, false);
        return ColorView(view);
    }

    override fun onBindViewHolder(holder: ColorView, position: Int) {
        holder.colorCircle.setColor(colorsList[position], borderColor);
        // The listener captures the position at bind time, and the palette never changes, so that
        // position still matches the circle when it is tapped.
        holder.colorCircle.setOnClickListener {
            onClick.selectColor(
                position,
                colorsList[position]
            )
        }
    }

    override fun getItemCount(): Int {
        return colorsList.size;
    }

    @Suppress("unused")
    private fun getColor(selectedColor: Int): Int {
        // Linear search for the first index that holds selectedColor; it returns -1 when the color
        // is not in the current palette.
        for (i in colorsList.indices) {
            if (colorsList[i] == selectedColor) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Positions double as ids, which holds because colorsList never changes after init.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong();
    }

    inner class ColorView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var colorCircle: ColorCircle

        @Suppress("unused")
        var selectedColor: ImageView

        init {
            colorCircle = itemView.findViewById(R.id.colorCircle)
            selectedColor = itemView.findViewById(R.id.selectedColor)
        }
    }
}
