/*
 * Shows InfoDataItem entries as rows with a title and an image loaded by Glide, and passes the
 * index of a tapped row to the OnClickPosition listener. setList replaces the whole list and
 * redraws every row.
 */
package asd.esa.help

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import asd.esa.R
import asd.esa.auxiliar.interfaces.OnClickPosition

import com.bumptech.glide.Glide
import com.bravilia.core.ui.SquareImageview

import android.view.View

class InfoAdapter(val mContext: Context, private val onClickListener: OnClickPosition) :
    RecyclerView.Adapter<InfoAdapter.HelpHolder>() {

    private val mData: MutableList<InfoDataItem> = ArrayList()

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setList(helps: List<InfoDataItem>) {
        mData.clear()
        mData.addAll(helps)
        // Redraws all rows because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_info_help, parent, false)
        return HelpHolder(view, mContext)
    }

    override fun onBindViewHolder(holder: HelpHolder, position: Int) {
        val item = mData[position]
        holder.helpTitle.text = item.title
        // Loading into the holder's view replaces any image a recycled row was showing.
        Glide.with(mContext)
            .load(item.image)
            .into(holder.helpInfoImage)
        // Clic en linearLayout
        holder.container.setOnClickListener {
            // The index is the one captured when this row was bound; since setList rebinds every
            // row, it matches mData after each full update.
            onClickListener.clickPos(position)
        }
    }

    /**
     * Looks up its views once, so binding a recycled row does not search the layout again.
     */
    inner class HelpHolder(val view: View, var mContext: Context) :
        RecyclerView.ViewHolder(view) {
        val helpTitle: TextView = itemView.findViewById(R.id.tv_info_help_title)
        val helpInfoImage: SquareImageview = itemView.findViewById(R.id.iv_info_help_image)
        val container: LinearLayout = itemView.findViewById(R.id.ln_info_help_container)
    }
}
