/*
 * Shows the sketch list. When the view is created, it asks SketchViewModel to fetch data if the
 * network is up, and it observes the model's ScreenState to toggle the progress bar and rebuild
 * the Groupie adapter. Only sketches flagged updated become rows, and tapping a row opens its url
 * in WebActivity. The adapter outlives the view, so onDestroyView clears and detaches it before
 * the binding is dropped.
 */
package asd.esa.sketch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import asd.esa.activities.WebActivity
import asd.esa.base.ScreenState
import asd.esa.databinding.FragmentGeneralListBinding
import asd.esa.utils.NetworkUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SketchListFragment : DaggerFragment() {

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val sketchViewModel: SketchViewModel by viewModels { viewModelFactory }

    private var _binding: FragmentGeneralListBinding? = null

    /**
     * Kept for the fragment's whole lifetime and reattached to each new RecyclerView in
     * onViewCreated.
     */
    private val contentAdapter = GroupAdapter<GroupieViewHolder>()

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): SketchListFragment = SketchListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is registered in onCreate with the fragment as lifecycle owner, so it is
        // added once per fragment rather than once per view.
        sketchViewModel.state.observe(this) { onChanged(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Reuses an existing binding. The binding is null after onDestroyView, so a fresh view is
        // inflated in that case.
        if (_binding == null) {
            _binding = FragmentGeneralListBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.run {
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = contentAdapter
        }
        // Runs on every view creation; with no network, nothing is requested.
        fetchData()
    }

    private fun fetchData() {
        context?.run {
            if(networkUtils.isNetworkAvailable()) {
                sketchViewModel.fetchSketchList()
            }
        }
    }

    private fun onChanged(screenState: ScreenState<SketchState>?) {
        //Provide updates by updating ui
        context?.run {
            screenState?.run {
                // Loading shows the progress bar and every other state hides it. Only Render
                // passes its state on to updateUI.
                when (screenState) {
                    is ScreenState.Render -> updateUI(screenState.renderState)
                    ScreenState.Loading -> showProgress(true)
                    ScreenState.InternetError -> {
                        showProgress(false)
                    }
                    else -> showProgress(false)
                }
            }
        }
    }

    private fun updateUI(renderState: SketchState?) {
        context?.run {
            when (renderState) {
                // When we have data, show it.
                is SketchState.ShowSketchList -> {
                    showList(renderState.sketchList)
                    showProgress(false)
                }
                else -> {
                    showProgress(false)
                }
            }
        }
    }

    private fun showProgress(show: Boolean) {
        if (show) binding.progressGeneralList.visibility = View.VISIBLE
        else binding.progressGeneralList.visibility = View.GONE
    }



    /**
     * Clears first so that a repeated render replaces the rows instead of appending to them. For
     * example, three sketches with one not updated produce two rows.
     */
    private fun showList(sketchList: List<Sketch>) {
        contentAdapter.clear()
        sketchList.forEach { sketch ->
            if(sketch.updated) {
                val item = SketchItem(sketch, ::onClickUrl)
                contentAdapter.add(item)
            }
        }
    }

    private fun onClickUrl(url: String) {
        context?.run {
            // Both an invalid url and a missing network make the tap do nothing.
            if (URLUtil.isValidUrl(url) && networkUtils.isNetworkAvailable()) {
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("webUrl", url)
                intent.putExtra("fromType", 2)
                this.startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is cleared and detached while the binding still exists, so it stops
        // referring to the old RecyclerView. _binding is set to null last because the lines above
        // still read binding.
        contentAdapter.clear()
        binding.recyclerView.removeAllViews()
        binding.recyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
