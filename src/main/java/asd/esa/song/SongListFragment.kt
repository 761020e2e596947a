/*
 * Shows a list of songs from the SongViewModel shared with the host activity, asking it for a
 * network fetch or the local list depending on whether a network is available. The view model's
 * state LiveData drives the screen: Loading shows the progress bar, Render either fills the
 * Groupie adapter or treats an empty result as an error, and the error states show an indefinite
 * snackbar whose retry runs the fetch again. Tapping an item stores it as the selected song in the
 * view model and opens a detail fragment on top.
 */
package asd.esa.song

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import asd.esa.R
import asd.esa.base.ScreenState
import asd.esa.data.IUserPrefs
import asd.esa.databinding.FragmentSongListBinding
import asd.esa.song.item.SongItem
import asd.esa.song.room.SongModelEntity
import asd.esa.utils.NetworkUtils
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SongListFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var userPrefs: IUserPrefs

    private var _binding: FragmentSongListBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so any fragment of that activity that asks for it the same way
     * gets this instance and its selected song.
     */
    private val vm by activityViewModels<SongViewModel> { viewModelFactory }

    /**
     * Created once per fragment rather than per view; onDestroyView clears it and detaches it so
     * it can be attached again to the next view.
     */
    private val contentAdapter = GroupAdapter<GroupieViewHolder>()

    companion object {
        fun newInstance(): SongListFragment {
            return SongListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once, with the fragment itself as lifecycle owner, so the observer stays in
        // place across view recreation while the fragment is started.
        vm.state.observe(this, ::onChanged)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding = FragmentSongListBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(it)
                adapter = contentAdapter
            }
        }
        // Runs on every view creation, including a return from the back stack, so the list is
        // requested again each time.
        fetchData()
    }

    private fun fetchData() {
        val language = userPrefs.language
        // The lambda argument is unused; the block only serves to skip the request while the
        // fragment is detached.
        context?.let { _ ->
            if (networkUtils.isNetworkAvailable()) {
                vm.fetchSongList(language)
            } else {
                vm.getLocalList(language)
            }
        }
    }

    private fun showSnackBarRetry(@StringRes msg: Int) {
        // LENGTH_INDEFINITE keeps the message up until the retry action or another dismissal;
        // retry repeats the same network-or-local choice with the current language.
        Snackbar.make(binding.root, resources.getString(msg), Snackbar.LENGTH_INDEFINITE).apply {
            setAction(resources.getString(R.string.retry_label)) { fetchData() }
            show()
        }
    }

    /**
     * Any state other than Render, Loading and InternetError falls into the else branch and shows
     * the generic song error.
     */
    private fun onChanged(screenState: ScreenState<SongState>?) {
        context?.let {
            screenState?.let { state ->
                when (state) {
                    is ScreenState.Render -> updateUI(state.renderState)
                    ScreenState.Loading -> showProgress()
                    ScreenState.InternetError -> {
                        hideProgress()
                        updateAnimation(true)
                        showSnackBarRetry(R.string.no_internet)
                    }
                    else -> {
                        hideProgress()
                        updateAnimation(true)
                        showSnackBarRetry(R.string.song_error)
                    }
                }
            }
        }
    }

    /**
     * The render payload arrives untyped, so it is type-checked; anything that is neither
     * ShowSongList nor EmptyList only hides the progress bar.
     */
    private fun updateUI(it: Any?) {
        context?.let { _ ->
            when {
                it is SongState.ShowSongList -> showList(it.songList)
                // An empty result is treated like a failure: animation shown plus a retry
                // snackbar.
                it is SongState.EmptyList -> {
                    hideProgress()
                    updateAnimation(true)
                    showSnackBarRetry(R.string.song_error)
                }
                else -> hideProgress()
            }
        }
    }

    private fun showList(songList: List<SongModelEntity>) {
        // Clearing first makes a repeated Render replace the rows instead of appending to them.
        contentAdapter.clear()
        updateAnimation(false)
        for (n in songList) {
            contentAdapter.add(SongItem(n, ::onClickSong))
        }
        hideProgress()
    }

    private fun onClickSong(song: SongModelEntity) {
        vm.setSelectedSong(song)
        // Replaces the activity's root content container and adds to the back stack so Back
        // returns here; commitAllowingStateLoss commits even after state is saved, at the cost of
        // the transaction possibly not being restored.
        activity?.supportFragmentManager?.beginTransaction()?.replace(
            android.R.id.content,
            SongDetailFragment.newInstance()
        )?.addToBackStack(null)?.commitAllowingStateLoss()
    }

    private fun showProgress() {
        binding.progressSongList.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressSongList.visibility = View.GONE
    }

    private fun updateAnimation(isActive: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        binding.songAnimation.visibility = if (isActive) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Done before the binding is nulled, because these steps reach the RecyclerView through
        // it.
        contentAdapter.clear()
        binding.recyclerView.removeAllViews()
        binding.recyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
