/*
 * Shows one category's meditations in a vertical list. It reads them from local storage if the
 * category was fetched less than a day ago, and otherwise asks the shared view model to fetch them
 * while a network is available. State flows back through the observed screen state. A fetched
 * non-empty list is date-stamped in preferences and inserted, DataSaved triggers a local read, and
 * the resulting collection fills the adapter. Empty or failed results swap the list for an image
 * and message, and a tapped item opens a detail fragment.
 */
package asd.esa.meditations.info

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import asd.esa.R
import asd.esa.base.ScreenState
import asd.esa.data.IUserPrefs
import asd.esa.databinding.YouthFragmentBinding
import asd.esa.meditations.MeditationConstants
import asd.esa.meditations.MeditationsDetailFragment
import asd.esa.meditations.SharedMeditationState
import asd.esa.meditations.SharedMeditationViewModel
import asd.esa.meditations.room.entity.MeditationCollectionEntity
import asd.esa.meditations.room.entity.MeditationEntity
import asd.esa.utils.NetworkUtils
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.DaggerFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class MeditationFragment : DaggerFragment(), OnMeditationClick {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private var _binding: YouthFragmentBinding? = null
  /**
   * Throws if read after onDestroyView has cleared _binding and before the next onCreateView, so
   * only view-lifecycle code may use it.
   */
  private val binding get() = _binding!!

  @Inject
  lateinit var userPrefs: IUserPrefs

  private val sharedViewModel by viewModels<SharedMeditationViewModel> { viewModelFactory }

  @Inject
  lateinit var networkUtils: NetworkUtils

  lateinit var sharedMeditationAdapter: SharedMeditationAdapter

  /**
   * Set from the fragment arguments in onCreate. It keys both the "last_fetch_" preference and
   * every view model query for this screen.
   */
  var categoryId = ""
  var drawableId = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      categoryId = it.getString("category_id","")
      drawableId = it.getString("drawable_id","")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // onDestroyView nulls the binding, so a recreated view normally inflates again here.
    if (_binding == null) {
      _binding = YouthFragmentBinding.inflate(inflater, container, false)
    }


    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Registered before initViews so that the state produced by the first requestWsData call
    // reaches onChanged.
    sharedViewModel.state.observe(viewLifecycleOwner, ::onChanged)
    initViews()
  }

  private fun initViews() {
    context?.let {
      val mLayoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
      sharedMeditationAdapter = SharedMeditationAdapter(it, this,drawableId)
      binding.rvYouthMeditations.layoutManager = mLayoutManager
      binding.rvYouthMeditations.adapter = sharedMeditationAdapter
      requestWsData()

      binding.srDailyDevotionalRefresh.setOnRefreshListener {
        requestWsData()
      }

    }

  }

  private fun requestWsData() {
    context?.let {
      val lastFetchDay = getLastFetchDays()

      // DAYS.convert truncates. A fetch made 23 hours ago gives 0 and a local read, while 25 hours
      // gives 1 and a new fetch. A stored date in the future gives a negative count and also reads
      // locally.
      if (lastFetchDay < 1) {
        sharedViewModel.getLocalMeditation(categoryId)
      } else {
        fetchData()
      }
    }
  }

  // Days since this category was last fetched; 1 when there is no usable stored date.
  private fun getLastFetchDays(): Long {
    val lastFetch = userPrefs.getGenericStringValue("last_fetch_".plus(categoryId))
    return if (lastFetch.isNotEmpty()) {
      val dateFormat = SimpleDateFormat(
        "dd/MM/yyyy",
        Locale(userPrefs.language)
      )
      val lastFetchDate = dateFormat.parse(lastFetch)
      lastFetchDate?.let {
        // The stored value carries only a day, so it parses to that day's midnight in the default
        // time zone, and elapsed time is measured from there.
        val diff = System.currentTimeMillis() - it.time
        TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
      } ?: run {
        MeditationConstants.DEFAULT_DAYS
      }
    } else {
      MeditationConstants.DEFAULT_DAYS
    }
  }

  private fun showStudy(meditations: List<MeditationEntity>?) {
    // Null and empty lists both fall back to the no-data view.
    if (meditations.isNullOrEmpty()) {
      hideData()
    } else {
      showData()
      sharedMeditationAdapter.addMeditationList(meditations)
    }
  }

  private fun showData() {
    binding.rvYouthMeditations.visibility = View.VISIBLE
    binding.tvDailyDevotionalNoInternet.visibility = View.GONE
    binding.ivMaintenance.visibility = View.GONE
  }

  private fun hideData() {
    // Reuses the maintenance image and text views for the no-data image and message, then hides
    // the list.
    showMaintenance(R.drawable.no_data, getString(R.string.no_data_found))
    binding.tvDailyDevotionalNoInternet.visibility = View.VISIBLE
    binding.rvYouthMeditations.visibility = View.GONE
  }

  private fun showMaintenance(imgId: Int, message: String) {
    context?.let {
      binding.ivMaintenance.visibility = View.VISIBLE
      binding.tvDailyDevotionalNoInternet.visibility = View.VISIBLE
      Glide.with(it)
        .load(imgId)
        .into(binding.ivMaintenance)
      binding.tvDailyDevotionalNoInternet.text = message
      // Makes any links in the message clickable.
      binding.tvDailyDevotionalNoInternet.movementMethod = LinkMovementMethod.getInstance()
    }
  }

  private fun onChanged(screenState: ScreenState<SharedMeditationState?>?) {
    context?.let {
      // Every incoming state ends the swipe-refresh spinner, whatever its kind.
      binding.srDailyDevotionalRefresh.isRefreshing = false
      screenState?.let { screen ->
        when (screen) {
          is ScreenState.Render -> updateUI(screen.renderState)
          ScreenState.Loading -> showProgress(true)
          // A network error keeps the current content and only shows a dismissible snackbar.
          ScreenState.InternetError -> {
            showProgress(false)
            view?.let { v ->
              Snackbar.make(v,
                getString(R.string.no_internet),
                Snackbar.LENGTH_LONG).setAction(getString(R.string.ok_label), null
              ).show()
            }
          }
          else -> {
            // Any other state, such as an error, is treated as a server failure.
            showProgress(false)
            showMaintenance(R.drawable.maintenance, getString(R.string.error_meditation_server))
          }
        }
      }
    }
  }

  private fun updateUI(sharedState: Any?) {
    context?.let {
      when (sharedState) {
        is SharedMeditationState.SaveMeditationList -> {
          // Only a non-empty result is stamped and stored. Writing the date here is what makes the
          // next visit within a day read locally instead of fetching.
          if (sharedState.meditations.isNotEmpty()) {
            val lastFetchDate =
              SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
            userPrefs.writeGenericValue("last_fetch_".plus(categoryId), lastFetchDate)
            val entity = MeditationCollectionEntity(categoryId, lastFetchDate, sharedState.meditations)
            sharedViewModel.insert(true, entity)
          } else {
            showProgress(false)
            hideData()
          }
        }
        is SharedMeditationState.SaveInfo -> fetchData()
        is SharedMeditationState.DataSaved -> sharedViewModel.getLocalMeditation(categoryId)
        is SharedMeditationState.ShowCollection -> {
          // A null meditation list shows the server error. An empty one reaches showStudy and
          // shows the no-data view instead.
          sharedState.collections.meditations?.run {
            showStudy(this)
            showProgress(false)
          } ?: run {
            showMaintenance(R.drawable.maintenance, getString(R.string.error_meditation_server))
          }
        }
        else -> showProgress(false)
      }
    }
  }

  private fun showProgress(show: Boolean) {
    if (show) {
      binding.progressMeditation.visibility = View.VISIBLE
    }else{
      binding.progressMeditation.visibility = View.GONE
    }
  }

  private fun fetchData() {
    context?.let {
      // Without a network connection, nothing is requested and the no-internet message is shown.
      if (networkUtils.isNetworkAvailable()) {
        sharedViewModel.getMeditationByCategory(categoryId)
      } else {
        showProgress(false)
        // No state change follows when nothing is requested, so the spinners are stopped here
        // directly.
        binding.srDailyDevotionalRefresh.isRefreshing = false
        view?.let { v ->
          Snackbar.make(v, getString(R.string.no_internet), Snackbar.LENGTH_LONG).show()
        }
      }
    }
  }

  override fun onDestroyView() {
    // Clears the list's child views while the binding still exists, before the reference is
    // dropped below.
    binding.rvYouthMeditations.removeAllViews()
    super.onDestroyView()
    _binding = null
  }

  /**
   * Position clicks are ignored; only onShowMeditation opens a meditation.
   */
  override fun onClickListener(view: View, position: Int) {
  }

  override fun onShowMeditation(view: View, meditationData: MeditationEntity?) {
    meditationData?.run {
      val titleMeditation = title?.rendered.toString()
      val meditationContent = content?.rendered.toString()
      val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
      // Adds rather than replaces, so this list stays underneath. The back stack entry lets the
      // back button remove the detail view.
      fragmentTransaction.add(
        R.id.meditations_container,
        MeditationsDetailFragment.newInstance(titleMeditation, meditationContent)
      )
      fragmentTransaction.addToBackStack("meditation_detail_tag")
      // Allows committing after state has been saved, at the cost that the transaction can be lost
      // if state is restored.
      fragmentTransaction.commitAllowingStateLoss()
    }
  }

  companion object {

    @JvmStatic
    fun newInstance(
        categoryId: String,
        drawableId: String
    ) = MeditationFragment().apply {
      // The keys must match those read in onCreate, or categoryId and drawableId stay empty.
      arguments = Bundle().apply {
        putString("category_id", categoryId)
        putString("drawable_id", drawableId)
      }
    }
  }

}
