/*
 * Shows the PDF study list in a RecyclerView and opens the study the user picks. Once the view
 * exists, it observes the view model's ScreenState and requests the list only if a network is
 * available. Render states that carry LoadPdfList replace the rows, and Loading shows the progress
 * bar. A tap opens an in-app viewer fragment when online; offline, it tries a Custom Tab and shows
 * a retry snackbar. The binding exists only between onCreateView and onDestroyView.
 */
package asd.esa.pdfmaterial

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import asd.esa.R
import asd.esa.base.ScreenState
import asd.esa.data.IUserPrefs
import asd.esa.databinding.FragmentPdfListBinding
import asd.esa.pdfmaterial.model.PdfStudy
import asd.esa.pdfviewer.PdfViewerFragment
import asd.esa.utils.NetworkUtils
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class PdfMaterialListFragment  : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var userPrefs: IUserPrefs

    private var _binding: FragmentPdfListBinding? = null
    /**
     * Throws if read outside the view lifecycle, because onDestroyView sets _binding to null.
     */
    private val binding get() = _binding!!

    private val pdfViewModel: PdfViewModel by viewModels { viewModelFactory }
    private val contentAdapter = GroupAdapter<GroupieViewHolder>()

    private var language: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null)
            _binding = FragmentPdfListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so onChanged
        // never touches a cleared binding.
        pdfViewModel.state.observe(viewLifecycleOwner) {
            onChanged(it)
        }
        initViews()
    }

    private fun initViews() {
        language = userPrefs.language
        context?.let {
            with(binding.rvPdfList) {
                layoutManager = LinearLayoutManager(context)
                adapter = contentAdapter
            }
        }

        fetchData()
    }

    private fun fetchData() {
        // Offline, nothing is requested and no later call in this class retries, so the list stays
        // empty.
        if (context != null && networkUtils.isNetworkAvailable())
            pdfViewModel.fetchPdfList()
    }

    private fun onChanged(screenState: ScreenState<PdfState>?) {
        if (context == null || screenState == null) {
            return
        }
        // InternetError and all unlisted states only hide the progress bar; no error message is
        // shown for them.
        when (screenState) {
            is ScreenState.Render -> {
                updateUI(screenState.renderState)
            }

            ScreenState.Loading -> {
                showProgressBar(true)
            }

            ScreenState.InternetError -> {
                showProgressBar(false)
            }

            else -> {
                showProgressBar(false)
            }
        }
    }

    /**
     * A Render payload other than LoadPdfList only hides the progress bar.
     */
    private fun updateUI(renderState: Any?) {
        if (context == null)
            return
        when (renderState) {
            is PdfState.LoadPdfList -> {
                showPdfList(renderState.pdfList)
                showProgressBar(false)
            }

            else -> {
                showProgressBar(false)
            }
        }
    }

    private fun showPdfList(pdfList: List<PdfStudy>) {
        // Clearing first makes each LoadPdfList replace the rows rather than append to them; an
        // empty list leaves no rows.
        contentAdapter.clear()
        for (item in pdfList) {
            // Each row gets onClickUrl as its callback, so a tap delivers that study's pdfUrl
            // here.
            val pdfItem = PdfItem(item, ::onClickUrl)
            contentAdapter.add(pdfItem)
        }
    }

    private fun onClickUrl(url: String) {
        if (networkUtils.isNetworkAvailable()) {
            with(requireActivity().supportFragmentManager) {
                // The viewer is added on top of android.R.id.content with a back-stack entry, so
                // Back removes it and shows this list again.
                beginTransaction().run {
                    setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.popup_enter,
                        R.anim.popup_exit
                    )
                    add(android.R.id.content, PdfViewerFragment.newInstance(url))
                    addToBackStack(null)
                    // This commits even after the activity state is saved, at the cost of possibly
                    // losing the transaction on restore.
                    commitAllowingStateLoss()
                }
            }
        } else {
            // Offline, a syntactically valid URL still goes to a Custom Tab with a black toolbar;
            // an invalid URL skips it, but the snackbar appears in both cases.
            context?.let {
                if (URLUtil.isValidUrl(url)) {
                    val customTabsIntent = CustomTabsIntent.Builder().run {
                        setToolbarColor(ContextCompat.getColor(it, R.color.black))
                        setShowTitle(false)
                        build()
                    }
                    customTabsIntent.launchUrl(it, Uri.parse(url))
                }
            }
            showSnackBar(url)
        }
    }

    private fun showSnackBar(url: String) {
        val snackbar = Snackbar.make(
            binding.root,
            getString(R.string.no_internet),
            Snackbar.LENGTH_INDEFINITE
        )
        // Retry calls onClickUrl again with the same URL, which rechecks the network and shows a
        // new snackbar if still offline.
        snackbar.setAction(
            getString(R.string.retry_label)
        ) {
            onClickUrl(url)
        }
        snackbar.show()
    }

    private fun showProgressBar(show: Boolean) {
        if (show) {
            binding.progressPdf.visibility = View.VISIBLE
        } else {
            binding.progressPdf.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // The adapter and the RecyclerView's views are detached before the binding is dropped, so
        // the rows keep no view references past this view.
        contentAdapter.clear()
        binding.rvPdfList.removeAllViews()
        binding.rvPdfList.adapter = null
        super.onDestroyView()

        _binding = null
    }

    companion object {

        fun newInstance(): PdfMaterialListFragment {
            return PdfMaterialListFragment()
        }
    }
}
