/*
 * Shows a scrolling list of help entries built from two string-array resources, pairing each title
 * with the info at the same index. The binding is made in onCreateView, the list is set up and
 * filled in onViewCreated, and onDestroyView drops the binding so the view is not kept after it is
 * gone.
 */
package asd.esa.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import asd.esa.R
import asd.esa.databinding.FragmentHelpBinding

import dagger.android.support.DaggerFragment

class FaqFragment : DaggerFragment() {

    private var _binding: FragmentHelpBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    private lateinit var faqAdapter: FaqAdapter

    companion object {
        fun newInstance(): FaqFragment {
            return FaqFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null)
            _binding= FragmentHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        context?.let { context ->
            binding.rvHelpList.layoutManager = LinearLayoutManager(context)
            faqAdapter = FaqAdapter(context)
            binding.rvHelpList.adapter = faqAdapter
            addHelps()
        }
    }

    private fun addHelps() {
        val helpItems = mutableListOf<HelpDataItem>()
        val titles = resources.getStringArray(R.array.help_titles)
        val infos = resources.getStringArray(R.array.help_infos)
        // The loop follows titles, so if help_infos has fewer entries, indexing throws; any extra
        // infos are ignored.
        for (i in titles.indices) {
            val title = titles[i]
            val info = infos[i]
            helpItems.add(HelpDataItem(title, info))
        }
        faqAdapter.setList(helpItems)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
