/*
 * Shows a fixed list of Devotional entries in a RecyclerView, one inflated row per item. Binding
 * sets the title, has Glide load the item's image resource into the square view, and wires a click
 * on the row container to OnDevotionalClick with that item's category id and image.
 */
package asd.esa.meditations.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import asd.esa.R
import asd.esa.meditations.Devotional
import com.bumptech.glide.Glide
import com.bravilia.core.ui.SquareImageview

class DailyOptionAdapter(private val mContext: Context,
                         private val devotionals: List<Devotional>, private val mListener: OnDevotionalClick) :
        RecyclerView.Adapter<DailyOptionAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_daily_option, parent, false)
        return ViewHolder(view)

    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = devotionals[position]
        holder.mContentView.text = item.title
        Glide.with(mContext)
                .load(item.image)
                .into(holder.mImgView)

        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.container.setOnClickListener {
            mListener.onShowMeditation(item.categoryId, item.image)
        }
    }

    override fun getItemCount(): Int = devotionals.size

    /**
     * Looks up the three views once per inflated row so later binds reuse them.
     */
    inner class ViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        val mImgView: SquareImageview = mView.findViewById(R.id.iv_daily_option_cover)
        val mContentView: TextView = mView.findViewById(R.id.tv_daily_option_title)
        val container: LinearLayout = mView.findViewById(R.id.ln_daily_item_container)
    }

}
