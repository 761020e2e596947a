/*
 * Shows reminder entities in a RecyclerView, one row per entity with its type, date, time and
 * location. The adapter owns a mutable list. setList replaces the whole list, addMeeting appends
 * to it and removeMeeting drops one entry by index, and each change notifies the RecyclerView.
 * onCreateViewHolder inflates a row whose holder looks up its four text views once, and
 * onBindViewHolder fills them.
 */
package asd.esa.todo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import asd.esa.R
import asd.esa.database.reminder.TodoEntity

class ReunionAdapter(private val mContext: Context) :
    RecyclerView.Adapter<ReunionAdapter.ReunionHolder>() {
    val meetings: MutableList<TodoEntity> = mutableListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReunionHolder {
        val v: View = LayoutInflater.from(mContext).inflate(R.layout.item_reunion, parent, false)

        return ReunionHolder(v)
    }

    override fun getItemCount(): Int {
        return meetings.size
    }

    override fun onBindViewHolder(holder: ReunionHolder, pos: Int) {
        val apt: TodoEntity = meetings[holder.bindingAdapterPosition]
        holder.type.text = apt.type
        holder.date.text = apt.date
        holder.hora.text = apt.time
        holder.location.text = apt.location
    }

    fun setList(reunionList: List<TodoEntity>?) {
        meetings.clear()
        // A null list throws NullPointerException here, after the clear, so meetings is left
        // empty.
        meetings.addAll(reunionList!!)
        notifyDataSetChanged()
    }

    fun removeMeeting(position: Int) {
        // Position must be within 0 until size or removeAt throws; notifyItemRemoved then updates
        // only that row.
        meetings.removeAt(position)
        notifyItemRemoved(position)
    }

    fun addMeeting(reunion: TodoEntity) {
        meetings.add(reunion)
        notifyDataSetChanged()
    }

    inner class ReunionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val type: TextView = itemView.findViewById(R.id.reunion_tipo)
        val date: TextView = itemView.findViewById(R.id.reunion_fecha)
        val hora: TextView = itemView.findViewById(R.id.reunion_hora)
        val location: TextView = itemView.findViewById(R.id.reunion_location)
    }
}
