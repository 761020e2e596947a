/*
 * Lists daily devotional options that DailyOptionViewModel loads from the local database for the
 * user's language. Once the view exists, the fragment observes the view model's state, attaches a
 * Groupie adapter to the RecyclerView and then asks for the options, so results always find the
 * adapter ready. Each RenderList state becomes DailyOptionItem rows. Row taps come back through
 * dispatchUiAction and open MeditationActivity with the category id and image when the network is
 * available.
 */
package asd.esa.meditations.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import asd.esa.config.room.DevotionalConfigEntity
import asd.esa.data.IUserPrefs
import asd.esa.databinding.FragmentDailyOptionListBinding
import asd.esa.meditations.info.MeditationActivity
import asd.esa.utils.NetworkUtils

import com.xwray.groupie.GroupieAdapter

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class DailyOptionFragment : DaggerFragment() {

    private var _binding: FragmentDailyOptionListBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var userPrefs: IUserPrefs

    private val vm: DailyOptionViewModel by viewModels { viewModelFactory }

    private val contentAdapter = GroupieAdapter()

    /**
     * Throws outside the window between onCreateView and onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates again only after onDestroyView has cleared _binding.
        if (_binding == null) {
            _binding = FragmentDailyOptionListBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // updateUI never reaches a null binding.
        vm.state.observe(viewLifecycleOwner) { state ->
            updateUI(state)
        }

        val binding = binding
        val recyclerView: RecyclerView = binding.rvDailyDevotionalList
        with(recyclerView) {
            adapter = contentAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Only starts the load; the result comes back through the state observer above.
        vm.getDbDailyOptions(language = userPrefs.language)
    }

    private fun updateUI(state: DailyOptionState) {
        when (state) {
            is DailyOptionState.RenderList -> renderList(state.uiData)
        }
    }

    private fun renderList(list: List<DevotionalConfigEntity>) {
        // update diffs the new rows against the current ones, and every row gets the same
        // dispatchUiAction reference as its tap callback.
        contentAdapter.update(list.map { item -> DailyOptionItem(item, ::dispatchUiAction) })
    }

    private fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.ItemDevotionalSelected -> onShowMeditation(uiAction.categoryId, uiAction.img)
        }
    }

    private fun onShowMeditation(categoryId: String, img: String) {
        val activity = activity
        // A tap does nothing while the fragment is detached or offline.
        if (null != activity && networkUtils.isNetworkAvailable()) {
            val meditationActivityIntent = Intent(activity, MeditationActivity::class.java).apply {
                putExtra("key_menu_intent_type", categoryId)
                putExtra("key_drawable_intent_type", img)
            }

            startActivity(meditationActivityIntent)
        }
    }

    /**
     * contentAdapter is a fragment field that outlives the view, so it is detached and emptied
     * here; a rebuilt view stays empty until the next RenderList arrives. _binding is cleared last
     * because the lines before it still use binding.
     */
    override fun onDestroyView() {
        binding.rvDailyDevotionalList.adapter = null
        binding.rvDailyDevotionalList.removeAllViews()
        contentAdapter.clear()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(): DailyOptionFragment = DailyOptionFragment()
    }
}
