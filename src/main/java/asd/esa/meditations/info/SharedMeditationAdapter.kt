/*
 * Shows meditation entries as tappable cards in a RecyclerView, each with an HTML-rendered title,
 * a date and an image. addMeditationList replaces the whole backing list, and each bind then fills
 * a cached MeditationHolder from the entry at that row. Card taps go back to the OnMeditationClick
 * callback passed to the constructor, together with the tapped entry. Every row loads the same
 * image: drawableId when it is non-empty, otherwise a bundled logo.
 */
package asd.esa.meditations.info

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import asd.esa.R
import asd.esa.meditations.room.entity.MeditationEntity

import com.bumptech.glide.Glide

class SharedMeditationAdapter constructor(private val mContext: Context, mOnclickCard: OnMeditationClick, private val drawableId: String) :
    RecyclerView.Adapter<SharedMeditationAdapter.MeditationHolder>() {

    private val meditationList: MutableList<MeditationEntity> = mutableListOf()
    private val onClickCard: OnMeditationClick = mOnclickCard

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeditationHolder {
        val v: View = LayoutInflater.from(mContext).inflate(R.layout.item_meditation, parent, false)
        return MeditationHolder(v)
    }

    override fun getItemCount(): Int = meditationList.size

    /**
     * Clears and refills the private list rather than keeping the caller's list, then redraws
     * every row, so later changes to the argument are not seen until the next call.
     */
    fun addMeditationList(meditationList: List<MeditationEntity>) {
        this.meditationList.clear()
        this.meditationList.addAll(meditationList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MeditationHolder, position: Int) {
        // Reads from the list by the holder's adapter position rather than by the position
        // argument.
        val meditationEntity = meditationList[holder.adapterPosition]

        // rendered holds HTML markup, which becomes styled text; the title text is not set when
        // title is null.
        meditationEntity.title?.let {
            holder.tvTitle.text = fromHtml(it.rendered)
        }
        holder.tvDate.text = meditationEntity.date

        holder.cardView.setOnClickListener {
            onClickCard.onShowMeditation(it, meditationEntity)
        }

        // The Any type lets one Glide call take either an Int resource id or a String model; for
        // example, an empty drawableId gives R.drawable.sabbathlogo, and a non-empty one is passed
        // to Glide as is.
        val drawable: Any = when (drawableId.isEmpty()) {
            true -> R.drawable.sabbathlogo
            else -> drawableId
        }

        Glide.with(mContext).load(drawable).into(holder.imgMeditation)
    }

    /**
     * Looks up the four child views once per inflated item view, so later binds reuse them instead
     * of searching again.
     */
    class MeditationHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView = itemView.findViewById(R.id.tv_meditation_title)
        var tvDate: TextView = itemView.findViewById(R.id.tv_meditation_date)
        var imgMeditation: ImageView = itemView.findViewById(R.id.iv_meditation)
        var cardView: CardView = itemView.findViewById(R.id.cv_meditation_container)
    }

    /**
     * The flags overload of Html.fromHtml exists only from API 24 (N), and older devices use the
     * one-argument form; FROM_HTML_MODE_LEGACY keeps both paths parsing alike.
     */
    private fun fromHtml(html: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }
}
