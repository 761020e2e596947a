/*
 * Shows a list of CareerService items in a modal dialog. The caller passes the list through
 * setTCareerList before the dialog is created. onCreateDialog inflates the layout, hands that list
 * to the adapter for the RecyclerView and wires the OK button to dismiss the fragment.
 */
package asd.esa.auxiliar.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import asd.esa.R
import asd.esa.auxiliar.adapters.CareerAdapter
import asd.esa.auxiliar.models.retrofit.CareerService

class CareersFragment : DialogFragment() {

    private var careerList: List<CareerService>? = null
    /**
     * Created together with the fragment, so every dialog this fragment builds shares one adapter.
     */
    private val careerAdapter = CareerAdapter()

    /**
     * Only stores the list, so it must be called before onCreateDialog runs to have any effect.
     */
    fun setTCareerList(typeList: List<CareerService>?) {
        this.careerList = typeList
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        // Get the layout inflater
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_career, null)
        if (view != null) {
            val recy = view.findViewById<RecyclerView>(R.id.recy_career)
            recy.setHasFixedSize(true)
            recy.layoutManager = LinearLayoutManager(activity)
            // A null careerList is passed on to the adapter unchanged.
            careerAdapter.setList(careerList)
            recy.adapter = careerAdapter
            val btnOk = view.findViewById<View>(R.id.btnOk)
            btnOk?.setOnClickListener { dismiss() }
            builder.setView(view)
            builder.setCancelable(false)
        }
        return builder.create()
    }
}
