/*
 * Shows a list of prayers from PrayViewModel, a random verse and a donate button that plays a
 * rewarded ad. onCreate subscribes to the view model's state, and onViewCreated then asks it for
 * prayers. addPrayList picks between the stored copy and a remote fetch, based on the date last
 * written to user prefs. Each state is sent from onChanged to updateUI. The remote path runs
 * fetch, then SaveToLocal and insert, then DataSaved and a local reload, then ShowPray. The
 * fetchedFromRemote flag carries across these steps so that only a remote round refreshes the
 * stored date.
 */
package asd.esa.pray.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import asd.esa.R
import asd.esa.ads.AdsHelper
import asd.esa.base.ScreenState
import asd.esa.data.IUserPrefs
import asd.esa.databinding.FragmentPraysBinding
import asd.esa.pray.PrayConstants
import asd.esa.pray.PrayState
import asd.esa.pray.PrayViewModel
import asd.esa.pray.holder.PrayHolder
import asd.esa.pray.model.Pray
import asd.esa.utils.NetworkUtils
import com.bravilia.core.extension.isGooglePlayServicesAvailable
import com.google.android.gms.ads.MobileAds
import com.xwray.groupie.GroupieAdapter
import dagger.android.support.DaggerFragment
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PraysFragment : DaggerFragment() {

    companion object {
        private const val TAG = "PraysFragment"

        fun newInstance(): PraysFragment {
            return PraysFragment()
        }
    }

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var userPrefs: IUserPrefs

    private var _binding: FragmentPraysBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only when Google Play Services is present, so every use must check isInitialized
     * first.
     */
    private lateinit var adsHelper: AdsHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access with the injected factory, so nothing may touch it before
     * injection has run.
     */
    private val prayViewModel: PrayViewModel by viewModels { viewModelFactory }
    /**
     * Lives as long as the fragment rather than the view, which is why onDestroyView clears it.
     */
    private val contentAdapter = GroupieAdapter()

    /**
     * Read once in setupData and reused by every later fetch or local load, including those
     * started from state callbacks.
     */
    private var language = ""

    /**
     * Set on DataSaved and consumed by the next loadPrays, which writes the fetch date and resets
     * the flag.
     */
    private var fetchedFromRemote = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered here, before any view exists. Every callback that touches
        // binding therefore depends on the view being alive when states arrive.
        initAll()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPraysBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adIds = getString(R.string.interstitial_gratitude)
        initAds(adIds)
        setupData()
    }

    private fun setupData() {
        context ?: return
        binding.rvPray.also {
            it.adapter = contentAdapter
            it.layoutManager = LinearLayoutManager(it.context)
        }

        language = userPrefs.language

        binding.tvDonateAction.setOnClickListener {
            val gratitudeAdIds = getString(R.string.interstitial_gratitude)
            showAdd(gratitudeAdIds)
        }

        val prayData = resources.getStringArray(R.array.versiculos_orando)
        // nextInt returns a value from 0 to size minus one, so an empty array would throw
        // IllegalArgumentException.
        val randomPos = Random().nextInt(prayData.size)
        binding.txtVersiculo.text = prayData[randomPos]

        // Without network the spinner is hidden at once, but addPrayList still runs and may try a
        // fetch.
        if (!networkUtils.isNetworkAvailable()) {
            hideDialog()
        }

        addPrayList()
    }

    private fun initAds(adIds: String) {
        val googlePlayServicesAvailable = requireContext().isGooglePlayServicesAvailable()
        if (googlePlayServicesAvailable) {
            MobileAds.initialize(requireContext()) {}
            MobileAds.setAppMuted(true)
            adsHelper = AdsHelper()
            adsHelper.createAndLoadRewardedAd(requireActivity(), adIds)
        }
    }

    private fun showAdd(adIds: String) {
        val networkAvailable = networkUtils.isNetworkAvailable()
        // The tap does nothing when offline or when initAds skipped creating the helper.
        if (networkAvailable && ::adsHelper.isInitialized) {
            adsHelper.showAd(requireActivity(), adIds)
        }
    }

    private fun addPrayList() {
        // Use the local copy while the last fetch is less than two days old
        val daysFromLastLoad = getLastFetchDays()
        // No stored date yields DEFAULT_DAY_LONG, and the second test sends that case to
        // fetchPrays.
        if (daysFromLastLoad < PrayConstants.DEFAULT_PRAYS_FETCH_DAY && daysFromLastLoad != PrayConstants.DEFAULT_DAY_LONG) {
            prayViewModel.getLocalPray(language)
        } else {
            prayViewModel.fetchPrays(language)
        }
    }

    private fun getLastFetchDays(): Long {
        val read = userPrefs.getGenericStringValue("last.prays.fetch")
        var tDays = PrayConstants.DEFAULT_DAY_LONG
        if (read.isNotEmpty()) {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // The parsed date is local midnight, and TimeUnit.convert truncates. A date stored
            // yesterday gives 1 day at any hour today, and today's date gives 0. A string in
            // another pattern makes parse throw ParseException.
            sdf.parse(read)?.also { date ->
                val diff = System.currentTimeMillis() - date.time
                tDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
            }
        }
        return tDays
    }

    // The row has already counted the tap into pray.prayedForIt, so that count is stored as it is.
    private fun onNewPrayedClick(pray: Pray) {
        // Persists the row's count under the prayer's id.
        prayViewModel.updatePrayCounterById(pray.id, pray.prayedForIt)
    }

    private fun validatePlaceHolder() {
        // The placeholder shows only when the adapter holds no rows. The spinner is hidden either
        // way.
        if (contentAdapter.groupCount > 0) {
            binding.prayPlaceHolder.visibility = View.INVISIBLE
        } else {
            binding.prayPlaceHolder.visibility = View.VISIBLE
        }
        hideDialog()
    }

    private fun initAll() {
        context ?: return
        try {
            // The fragment itself is the lifecycle owner, so updates arrive only while it is at
            // least started.
            prayViewModel.state.observe(this) {
                onChanged(it)
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
        }
    }

    private fun onChanged(screenState: ScreenState<out PrayState>) {
        context ?: return
        when (screenState) {
            is ScreenState.Render -> {
                updateUI(screenState.renderState)
            }
            ScreenState.Loading -> showDialog()
            ScreenState.InternetError -> {
                validatePlaceHolder()
                hideDialog()
            }
            else -> hideDialog()
        }
    }

    private fun updateUI(renderState: Any) {
        context ?: return
        when (renderState) {
            is PrayState.FetchInfo -> {
                // The fetch result returns through this same observer as later states.
                prayViewModel.fetchPrays(language)
                hideDialog()
            }
            is PrayState.SaveToLocal -> prayViewModel.insertPrays(renderState.prays)
            is PrayState.Empty -> validatePlaceHolder()
            is PrayState.DataSaved -> {
                // Marks this load as coming from a fresh save, so the ShowPray that follows
                // records today's date.
                fetchedFromRemote = true
                prayViewModel.getLocalPray(language)
                hideDialog()
            }
            is PrayState.ShowPray -> {
                loadPrays(renderState.prays)
                hideDialog()
            }
            is PrayState.SaveError -> validatePlaceHolder()
            else -> hideDialog()
        }
    }

    private fun loadPrays(prays: List<Pray>) {
        contentAdapter.clear()
        // Each row is inserted at index 0, so the list appears in reverse order. For example, A,
        // B, C is shown as C, B, A.
        prays.forEach { pray ->
            contentAdapter.add(0, PrayHolder(pray, ::onNewPrayedClick))
        }
        hideDialog()
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val toDay = sdf.format(Date())
        // The date is written in the same pattern getLastFetchDays parses. It is refreshed only
        // on a render that follows a network fetch, not on loads from the local copy alone.
        if (fetchedFromRemote) {
            userPrefs.writeGenericValue("last.prays.fetch", toDay)
            fetchedFromRemote = false
        }
    }

    private fun hideDialog() {
        binding.progressBarPray.visibility = View.INVISIBLE
    }

    private fun showDialog() {
        binding.progressBarPray.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // The adapter and the RecyclerView are detached while binding is still set. Binding is
        // cleared only after super.onDestroyView, so no view is held past this point.
        contentAdapter.clear()
        binding.rvPray.removeAllViews()
        binding.rvPray.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
