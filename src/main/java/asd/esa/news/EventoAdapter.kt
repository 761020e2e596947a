/*
 * Shows NewModel items as RecyclerView cards with title, description, date and an image slider.
 * setNews replaces the whole list and refreshes; onBindViewHolder fills a recycled HotelHolder and
 * rebuilds its slider through initSlider; tapping a card passes that item's link to the OnNewClick
 * callback.
 */
package asd.esa.news

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import asd.esa.R
import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.animations.DescriptionAnimation
import com.glide.slider.library.slidertypes.DefaultSliderView
import android.view.View

class EventoAdapter(private val mContext: Context, mOnclickCard: OnNewClick): RecyclerView.Adapter<EventoAdapter.HotelHolder>() {

    private val onClickCard = mOnclickCard
    /**
     * getNews, getUrl and binding all index this list, so any position outside 0 until size
     * throws.
     */
    private val dataEventoList: MutableList<NewModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_event, parent, false)
        return HotelHolder(itemView)
    }

    fun getNews(position: Int): NewModel {
        return dataEventoList[position]
    }

    override fun getItemCount() = dataEventoList.size

    fun getUrl(position: Int): String {
        return dataEventoList[position].link
    }

    /**
     * Copies the given items rather than keeping the caller's list; the argument must be non-null,
     * and an empty list leaves no rows.
     */
    fun setNews(eventList: List<NewModel>?) {
        dataEventoList.clear()
        dataEventoList.addAll(eventList!!)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HotelHolder, pos: Int) {
        // Binding uses the holder's adapter position instead of pos, and the click listener below
        // keeps that value as it was at bind time.
        val position = holder.adapterPosition
        dataEventoList[position].also {
            holder.txtEventoTitle.text = it.title
            holder.txtEventoLugar.text = it.description
            holder.txtEventoFecha.text = it.date
            /** Set Item Click Listener */
            holder.card_view.setOnClickListener {
                onClickCard.onNewClickListener(getUrl(position))
            }

            initSlider(mContext, holder.imgEvento, it.cover, it.img)
        }
    }

    private fun initSlider(mContext: Context?, slider: SliderLayout, banner: String, imgs: List<String?>?) {
        // Does nothing when the context is null. Holders are recycled, so all slides are removed
        // first to keep a previously bound item's images from piling up.
        mContext?.let { context ->
            slider.removeAllSliders()
            val defaultSliderView = DefaultSliderView(context)
            defaultSliderView
                .image(banner)
                .setRequestOption(RequestOptions().centerCrop())
                .setProgressBarVisible(true)
            slider.addSlider(defaultSliderView)

            if (!imgs.isNullOrEmpty()) {
                for (item in imgs.indices) {
                    // Null or empty URLs are skipped; for example, cover "c" with img ["a", "",
                    // null] yields two slides, c then a.
                    if (!imgs[item].isNullOrEmpty()) {
                        val imageSliderView = DefaultSliderView(context)
                        imageSliderView
                            .image(imgs[item].toString())
                            .setRequestOption(RequestOptions().centerCrop())
                            .setProgressBarVisible(true)
                        slider.addSlider(imageSliderView)
                    }
                }
            }
            // Slider settings: accordion transition, indicator centred at the bottom, a 4000 ms
            // duration, and touching does not stop cycling.
            slider.setPresetTransformer(SliderLayout.Transformer.Accordion)
            slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
            slider.setCustomAnimation(DescriptionAnimation())
            slider.setDuration(4000L)
            slider.stopCyclingWhenTouch(false)
        }
    }

    /**
     * Looks up each row view once per inflated layout, so binding only sets values.
     */
    class HotelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtEventoTitle: TextView = itemView.findViewById(R.id.txtEventoTitle)
        var txtEventoLugar: TextView = itemView.findViewById(R.id.txtEventoLugar)
        var txtEventoFecha: TextView = itemView.findViewById(R.id.txtEventoFecha)
        var imgEvento: SliderLayout = itemView.findViewById(R.id.imgEvento)
        var card_view: CardView = itemView.findViewById(R.id.card_view)
    }
}
