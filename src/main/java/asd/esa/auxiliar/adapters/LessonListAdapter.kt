/*
 * Shows lesson cards in a RecyclerView from the adapter's own list of DataLeccionesModel and
 * reports taps to an OnClickMenu as either a lesson selection or a refresh request. setUpdatedList
 * replaces the whole list and lessonUpdated changes one entry; both redraw every row.
 * onBindViewHolder copies the holder's views into the adapter's shared view fields, and the
 * private helpers then style that row through those fields. So the helpers work only when called
 * from onBindViewHolder after the fields are set.
 */
package asd.esa.auxiliar.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import asd.esa.R
import asd.esa.auxiliar.interfaces.OnClickMenu
import asd.esa.auxiliar.menus.DataLeccionesModel

import com.bumptech.glide.Glide
import asd.esa.utils.fromHtml
import com.bravilia.core.ui.SquareImageview

class LessonListAdapter(
    private val context: Context?,
    private val onClickLesson: OnClickMenu
) : RecyclerView.Adapter<LessonListAdapter.MyViewHolder>() {

    private val lessonList: ArrayList<DataLeccionesModel> = ArrayList()
    /**
     * These fields hold the views of the row being bound right now. Every bind overwrites them,
     * and they are only read by the helpers during that bind.
     */
    private var cardView: CardView? = null
    private var textViewName: TextView? = null
    private var textNumLeccion: TextView? = null
    private var textViewVersion: TextView? = null
    private var textEllen: TextView? = null
    private var textCounter: TextView? = null
    private var imgCover: SquareImageview? = null
    private var imgRefresh: ImageView? = null

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list. A null
     * argument throws at the !! operator.
     */
    fun setUpdatedList(data: ArrayList<DataLeccionesModel>?) {
        lessonList.clear()
        lessonList.addAll(data!!)
        notifyDataSetChanged()
    }

    /**
     * The position indexes the current list, so an out-of-range position throws, and so does a
     * null version code. Setting isUpdated hides that row's refresh button on its next bind in
     * loadAllEgwLessons.
     */
    fun lessonUpdated(position: Int, versionCode: String?) {
        lessonList[position].versionCode = versionCode!!
        lessonList[position].isUpdated = true
        notifyDataSetChanged()
    }

    /**
     * Looks up the eight views once for each inflated row, so binding only reads these fields.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val holderTextViewName: TextView = itemView.findViewById(R.id.textViewName)
        val holderTextViewVersion: TextView = itemView.findViewById(R.id.textViewVersion)
        val holderTextNumLeccion: TextView = itemView.findViewById(R.id.textNumLeccion)
        val holderTextEllen: TextView = itemView.findViewById(R.id.textEllen)
        val holderTextCounter: TextView = itemView.findViewById(R.id.text_counter)
        val holderCardView: CardView = itemView.findViewById(R.id.card_view_lesson)
        val holderImgRefresh: ImageView = itemView.findViewById(R.id.btn_refresh)
        val holderImgCover: SquareImageview = itemView.findViewById(R.id.iv_lesson_card_cover)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cards_lecciones, parent, false)
        val measuredHeight = parent.measuredHeight
        // Each card is at least a quarter of the parent's measured height. For example, a 1600 px
        // list gives cards at least 400 px tall. An unmeasured parent gives 0.
        view.minimumHeight = measuredHeight / 4

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, listPosition: Int) {
        val model = lessonList[holder.adapterPosition]
        textViewName = holder.holderTextViewName
        textViewVersion = holder.holderTextViewVersion
        textNumLeccion = holder.holderTextNumLeccion
        textEllen = holder.holderTextEllen
        textCounter = holder.holderTextCounter
        imgCover = holder.holderImgCover
        imgRefresh = holder.holderImgRefresh
        cardView = holder.holderCardView
        cardView?.setCardBackgroundColor(model.color)
        // This value is captured at bind time. A click sends the version code the row had when it
        // was bound, and the rebind after lessonUpdated picks up a new one.
        val versionCode = model.versionCode

        // Four text views make the same selectLesson call. The position is read at click time, not
        // at bind time.
        textViewName?.setOnClickListener {
            onClickLesson.selectLesson(
                holder.adapterPosition, versionCode,
                model.isMeditations
            )
        }
        textViewVersion?.setOnClickListener {
            onClickLesson.selectLesson(
                holder.adapterPosition, versionCode,
                model.isMeditations
            )
        }
        textNumLeccion?.setOnClickListener {
            onClickLesson.selectLesson(
                holder.adapterPosition, versionCode,
                model.isMeditations
            )
        }
        textEllen?.setOnClickListener {
            onClickLesson.selectLesson(
                holder.adapterPosition, versionCode,
                model.isMeditations
            )
        }
        // The refresh button sends the lesson number, not the version code.
        imgRefresh?.setOnClickListener {
            onClickLesson.onRefresh(
                holder.adapterPosition, model.numLeccion
            )
        }

        if (context != null) {
            animate(holder)
        }

        //CUSTOM EGW
        if (model.isEllen) {
            // Ellen meditation cards show only a cover image. Other Ellen lessons use
            // loadAllEgwLessons, and non-Ellen lessons use the else branch.
            if (model.isMeditations) {
                // The text views are hidden on this card, so the cover is the only view that
                // selects the lesson.
                imgCover?.setOnClickListener {
                    onClickLesson.selectLesson(
                        holder.adapterPosition, versionCode,
                        model.isMeditations
                    )
                }
                loadMeditationsEgwView()
            } else {
                loadAllEgwLessons(model)
            }
        } else {
            imgCover?.visibility = View.GONE
            textNumLeccion?.visibility = View.VISIBLE
            textViewName?.visibility = View.VISIBLE
            textViewVersion?.visibility = View.VISIBLE
            textCounter?.visibility = View.VISIBLE
            // The counter is followed directly by the label_counter string with no separator. If
            // the context is null, the template adds the text "null".
            val counter = "${model.counter}${context?.getString(R.string.label_counter)}"
            textCounter?.text = counter
            textEllen?.visibility = View.GONE
            imgRefresh?.visibility = View.GONE
        }

        // Meditation cards skip the text and the remote colour, so they keep the white background
        // set in loadMeditationsEgwView.
        if (!model.isMeditations) {
            // An empty name falls back to the adult_lesson string.
            if (model.nameLeccion.isNotEmpty() && model.nameLeccion.length > 0) {
                textViewName?.text = model.nameLeccion.fromHtml()
            } else {
                textViewName?.text = context?.resources?.getString(R.string.adult_lesson)
            }

            textViewVersion?.text = model.fechaLeccion

            textNumLeccion?.text = model.numLeccion

            // A non-empty remote colour that parseColor accepts overrides model.color; it is
            // trimmed first, e.g. " #1E88E5 ".
            if (model.remoteColor != null && model.remoteColor!!.isNotEmpty()) {
                // A colour string that parseColor rejects throws IllegalArgumentException.
                // runCatching swallows it, so the card keeps model.color.
                runCatching { Color.parseColor(model.remoteColor!!.trim()) }
                    .onSuccess { cardView?.setCardBackgroundColor(it) }
            }
        }
    }

    /**
     * The counter and the Ellen label are set to GONE or VISIBLE more than once, and the last call
     * wins, so both end up visible. The refresh button shows only until the lesson is marked
     * updated.
     */
    private fun loadAllEgwLessons(info: DataLeccionesModel) {
        imgCover?.visibility = View.GONE
        textCounter?.visibility = View.GONE
        textEllen?.visibility = View.VISIBLE
        textNumLeccion?.visibility = View.VISIBLE
        textViewName?.visibility = View.VISIBLE
        textCounter?.text = "${info.counter}${context?.getString(R.string.label_counter)}"
        textCounter?.visibility = View.VISIBLE
        textEllen?.visibility = View.VISIBLE
        textViewVersion?.visibility = View.VISIBLE

        if (!info.isUpdated) {
            imgRefresh?.visibility = View.VISIBLE
        } else {
            imgRefresh?.visibility = View.GONE
        }
    }


    /**
     * Uses Glide to load a fixed drawable into the cover and hides every text view and the refresh
     * button. A null context or cover throws at the !! operators.
     */
    private fun loadMeditationsEgwView() {
        imgCover?.visibility = View.VISIBLE
        Glide.with(context!!).load(R.drawable.egw_notes).into(imgCover!!)
        textNumLeccion?.visibility = View.GONE
        textViewName?.visibility = View.GONE
        textCounter?.visibility = View.GONE
        textEllen?.visibility = View.GONE
        textViewVersion?.visibility = View.GONE
        imgRefresh?.visibility = View.GONE
        // This white background replaces model.color, which was set earlier in the bind.
        cardView?.setCardBackgroundColor(context.resources.getColor(R.color.white))
    }

    /**
     * Loads the animation resource and attaches it to the row's view on every bind, including
     * rebinds after notifyDataSetChanged.
     */
    private fun animate(viewHolder: RecyclerView.ViewHolder) {
        val animAnticipateOvershoot =
            AnimationUtils.loadAnimation(
                context,
                R.anim.anticipateovershoot_interpolator
            )
        viewHolder.itemView.animation = animAnticipateOvershoot
    }

    /**
     * The row count always follows the adapter's internal copy, not any list the caller still
     * holds.
     */
    override fun getItemCount(): Int {
        return lessonList.size
    }
}
