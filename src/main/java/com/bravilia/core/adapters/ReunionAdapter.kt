/*
 * Shows meeting records from a mutable list it owns, one row each with type, date, time and
 * location. Callers fill it with setList, append with addMeeting or drop one row with
 * removeMeeting, and each of these notifies RecyclerView so the rows redraw.
 */
package com.bravilia.core.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravilia.core.R
import com.bravilia.core.realm.Reunion

class ReunionAdapter(private val mContext: Context) :
    RecyclerView.Adapter<ReunionAdapter.ReunionHolder>() {

    /**
     * Public and mutable; edits made to it directly skip the notify calls below.
     */
    val meetings: MutableList<Reunion> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReunionHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_reunion, parent, false)
        return ReunionHolder(view)
    }


    override fun getItemCount(): Int = meetings.size

    override fun onBindViewHolder(holder: ReunionHolder, pos: Int) {
        // Indexes the list with the holder's bindingAdapterPosition rather than the pos argument.
        val position = holder.bindingAdapterPosition
        val reunion = meetings[position]
        holder.type.text = reunion.tipo
        holder.date.text = reunion.fecha
        holder.hora.text = reunion.hora
        holder.location.text = reunion.location
    }


    /**
     * Clears first, then copies; a null argument throws after the clear, leaving the list empty.
     */
    fun setList(reunionList: List<Reunion>?){
        meetings.clear()
        meetings.addAll(reunionList!!)
        notifyDataSetChanged()
    }

    /**
     * Position must be a valid index; only that one row is animated out.
     */
    fun removeMeeting(position: Int) {
        meetings.removeAt(position)
        notifyItemRemoved(position)
    }

    fun addMeeting(reunion: Reunion) {
        meetings.add(reunion)
        notifyDataSetChanged()
    }

    inner class ReunionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date: TextView = itemView.findViewById(R.id.reunion_fecha)
        val hora: TextView = itemView.findViewById(R.id.reunion_hora)
        val type: TextView = itemView.findViewById(R.id.reunion_tipo)
        val location: TextView = itemView.findViewById(R.id.reunion_location)
    }
}
