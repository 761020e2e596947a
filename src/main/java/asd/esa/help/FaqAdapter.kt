/*
 * Lists FAQ entries whose answers expand and collapse under their titles. setList replaces the
 * whole backing list and refreshes every row. Each holder toggles its answer on title taps, while
 * binding renders the answer from HTML with clickable links and resets it to collapsed.
 */
package asd.esa.help

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import asd.esa.R

class FaqAdapter(val mContext: Context) :
    RecyclerView.Adapter<FaqAdapter.HelpHolder>() {

    private val mData = mutableListOf<HelpDataItem>()

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The answer starts hidden; tapping the title flips its visibility between VISIBLE and GONE.
     */
    inner class HelpHolder(val view: View, var mContext: Context) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        val helpTitle: TextView = itemView.findViewById(R.id.tv_data_title)
        val helpInfo: TextView = itemView.findViewById(R.id.tv_data_info)

        init {
            helpInfo.visibility = View.GONE
            helpTitle.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_data_title -> {
                    if (helpInfo.visibility == View.VISIBLE)
                        helpInfo.visibility = View.GONE
                    else
                        helpInfo.visibility = View.VISIBLE
                }
            }
        }
    }

    fun setList(helps: List<HelpDataItem>) {
        // Clearing first means the list holds only the latest call's items; the full notify
        // redraws every row.
        mData.clear()
        mData.addAll(helps)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_help_data,
            parent, false
        )
        return HelpHolder(v, mContext)
    }

    override fun onBindViewHolder(holder: HelpHolder, position: Int) {
        val helpItem = mData[position]
        holder.apply {
            helpTitle.text = helpItem.topicName
            // A recycled holder may still show an answer expanded for another item, so every bind
            // collapses it again.
            helpInfo.visibility = View.GONE
            helpInfo.text = htmlTextFormat(helpItem.topicData)
            // Needed for anchor tags in the HTML to respond to taps.
            helpInfo.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    private fun htmlTextFormat(text: String): Spanned {
        // API 24 and up take an explicit legacy mode; older devices use the single-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(text)
    }
}
