/*
 * Shows a list of CareerService items as cards with a name and a description; setList replaces the
 * whole list and redraws every row.
 */
package asd.esa.auxiliar.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import asd.esa.R
import asd.esa.auxiliar.models.retrofit.CareerService

class CareerAdapter : RecyclerView.Adapter<CareerAdapter.CareerHolder>() {
    private val careerList: MutableList<CareerService> = ArrayList()

    override fun getItemCount(): Int {
        return this.careerList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CareerHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_career, parent, false);
        return CareerHolder(view);
    }

    override fun onBindViewHolder(holder: CareerHolder, position: Int) {
        val view = holder.view
        val service: CareerService = this.careerList[position]
        // The holder keeps only the root view, so the text views are looked up again on each bind.
        view.findViewById<TextView>(R.id.career_name).text = service.name
        view.findViewById<TextView>(R.id.career_desc).text = service.desc
    }

    fun setList(careers: List<CareerService>?) {
        this.careerList.clear();
        this.careerList.addAll(careers!!);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own backing list, so callers see later setList changes rather than a
     * snapshot.
     */
    val entries: List<CareerService>
        get() = this.careerList;

    inner
    class CareerHolder(val view: View) : RecyclerView.ViewHolder(view)
}
