/*
 * Shows the verse list. When the view is created it observes the view model's screen state,
 * attaches a Groupie adapter and requests the list if the network is up. Each Render state holding
 * LoadVerseList rebuilds the rows, one VerseItem per verse. Loading shows the progress bar, and
 * any other state hides it. The copy button on a row puts that verse on the clipboard. The binding
 * exists only between onCreateView and onDestroyView.
 */
package asd.esa.verses

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import asd.esa.R
import asd.esa.base.ScreenState
import asd.esa.data.IUserPrefs
import asd.esa.databinding.FragmentVerseListBinding
import asd.esa.utils.NetworkUtils
import asd.esa.verses.model.Verse
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class VerseMaterialListFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var userPrefs: IUserPrefs

    private var _binding: FragmentVerseListBinding? = null
    /**
     * Throws if read outside the view's lifetime, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The delegate builds the view model on first read, so viewModelFactory must already be
     * injected by then.
     */
    private val verseViewModel: VerseViewModel by viewModels { viewModelFactory }
    /**
     * Created with the fragment, so it outlives each view. onDestroyView empties it and detaches
     * it from the list.
     */
    private val contentAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null)
            _binding = FragmentVerseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so the observer stops when the view is destroyed and
        // is not registered twice when the view is created again.
        verseViewModel.state.observe(viewLifecycleOwner) {
            onChanged(it)
        }
        with(binding.rvVerseList) {
            layoutManager = LinearLayoutManager(context)
            adapter = contentAdapter
        }
        // Runs every time the view is created, so a recreated view requests the list again.
        fetchData()
    }

    /**
     * Offline, the retry snackbar is shown instead of a request.
     */
    private fun fetchData() {
        if (networkUtils.isNetworkAvailable()) {
            verseViewModel.fetchVerseList()
        } else {
            // Indefinite, so it stays until its action is tapped. The retry checks the network
            // again and may show another snackbar.
            Snackbar.make(binding.root, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.retry_label)) { fetchData() }
                .show()
        }
    }

    private fun onChanged(screenState: ScreenState<VerseState>?) {
        // context is null once the fragment is detached, and then nothing is drawn.
        if (context == null || screenState == null) {
            return
        }
        when (screenState) {
            is ScreenState.Render -> {
                val renderState = screenState.renderState
                if (renderState is VerseState.LoadVerseList) {
                    showVerseList(renderState.verseList)
                }
                // Hidden for every Render, including one whose render state is not LoadVerseList.
                showProgressBar(false)
            }

            ScreenState.Loading -> showProgressBar(true)

            else -> showProgressBar(false)
        }
    }

    private fun showVerseList(verseList: List<Verse>) {
        // Clearing first makes each update replace the rows rather than append to them, so a list
        // of 3 followed by a list of 2 leaves 2 rows.
        contentAdapter.clear()
        for (verse in verseList) {
            contentAdapter.add(VerseItem(verse, ::copyVerse))
        }
    }

    /**
     * Puts the verse's text and reference on the clipboard.
     */
    private fun copyVerse(verse: Verse) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is the verse field, and the text is message, a newline, then verse.
        clipboard.setPrimaryClip(ClipData.newPlainText(verse.verse, "${verse.message}\n${verse.verse}"))
        Toast.makeText(requireContext(), getString(R.string.copied_label), Toast.LENGTH_SHORT).show()
    }

    private fun showProgressBar(show: Boolean) {
        binding.progressVerse.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is cleared and detached here to keep
        // the old RecyclerView from staying attached to it after the view is gone.
        contentAdapter.clear()
        binding.rvVerseList.adapter = null
        super.onDestroyView()
        // Nulled after super so the next onCreateView inflates a fresh binding.
        _binding = null
    }

    companion object {

        fun newInstance(): VerseMaterialListFragment {
            return VerseMaterialListFragment()
        }
    }
}
