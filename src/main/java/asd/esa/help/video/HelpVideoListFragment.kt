/*
 * Shows a vertical list of help videos and opens a player screen for the one the user taps. Once
 * the view exists, a network check either asks the view model to fetch the videos or shows a
 * snackbar whose retry action repeats the check. The view model's state LiveData drives the
 * progress bar and, on ShowHelpVideoList, fills a Groupie adapter with one HelpItem per video. A
 * tap on an item comes back as a UiAction, which adds a HelpVideoPlayerFragment over the
 * activity's content area and puts it on the back stack.
 */
package asd.esa.help.video

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import asd.esa.R
import asd.esa.databinding.FragmentHelpVideoListBinding
import asd.esa.help.item.HelpItem
import asd.esa.help.model.HelpVideo
import asd.esa.utils.NetworkUtils
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupieAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class HelpVideoListFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection in onAttach; the viewModels factory lambda reads it
     * lazily, so it is set before the view model is first created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkUtils: NetworkUtils

    /**
     * Created on first access, which happens in onViewCreated, after onAttach has injected the
     * factory.
     */
    private val viewModel: HelpVideoViewModel by viewModels {
        viewModelFactory
    }

    private var _binding: FragmentHelpVideoListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Created together with each new binding, so a recreated view starts with an empty adapter.
     */
    private var contentAdapter: GroupieAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is null on first creation and again after onDestroyView, so each new view
        // gets a fresh binding and adapter.
        if (_binding == null) {
            _binding = FragmentHelpVideoListBinding.inflate(
                inflater,
                container,
                ATTACH_TO_ROOT
            )
            contentAdapter = GroupieAdapter()
            binding.rvVideoHelpList.apply {
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
                adapter = contentAdapter
            }
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Tied to the view's lifecycle, so updates stop before onDestroyView clears the binding
        // that the handlers use.
        viewModel.state.observe(
            viewLifecycleOwner
        ) {
            // Any state other than Loading or ShowHelpVideoList just hides the progress bar.
            when (it) {
                is HelpVideoState.Loading -> {
                    progressBarStatus(it.show)
                }
                is HelpVideoState.ShowHelpVideoList -> {
                    loadVideos(it.helpList)
                }
                else -> progressBarStatus(false)
            }
        }
        // Runs every time the view is created, so returning to this fragment with a new view
        // fetches again.
        loadVideosHelp()
    }

    private fun loadVideosHelp() {
        if (networkUtils.isNetworkAvailable()) {
            viewModel.fetchHelpVideos()
        } else {
            // An indefinite snackbar stays until it is acted on; tapping retry calls this method
            // again, which shows another snackbar if the device is still offline.
            Snackbar.make(
                binding.root,
                R.string.no_internet,
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                setAction(
                    getString(
                        R.string.retry_label
                    )
                ) {
                    loadVideosHelp()
                }
                show()
            }
        }
    }

    private fun loadVideos(
        helpList: List<HelpVideo>
    ) {
        // Items are appended, not replaced, so two emissions of 3 videos each leave 6 rows.
        helpList.forEach {
            contentAdapter?.add(
                HelpItem(it) { action ->
                    dispatchUiAction(action)
                }
            )
        }
        progressBarStatus(false)
    }

    private fun progressBarStatus(show: Boolean) {
        // INVISIBLE keeps the bar's layout space, so the list does not shift when it toggles.
        binding.progressbarHelp.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun dispatchUiAction(uiAction: HelpVideoState.UiAction) {
        when (uiAction) {
            is HelpVideoState.UiAction.OnVideoClick -> {
                launchVideo(uiAction.url)
            }
        }
    }

    private fun launchVideo(url: String) {
        // Uses the activity's fragment manager and android.R.id.content, so the player covers the
        // whole content area; add keeps this list underneath, and popping the back stack reveals
        // it again.
        requireActivity().supportFragmentManager.let { fragmentManager ->
            fragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.popup_enter,
                    R.anim.popup_exit
                )
                add(
                    android.R.id.content,
                    HelpVideoPlayerFragment.newInstance(
                        url
                    )
                )
                addToBackStack(null)
                // Does not throw if the activity state is already saved, but then the transaction
                // can be lost on restore.
                commitAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Takes no arguments; the list is loaded through the view model.
         */
        fun newInstance(): HelpVideoListFragment {
            return HelpVideoListFragment()
        }

        private const val ATTACH_TO_ROOT = false
    }
}
