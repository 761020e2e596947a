/*
 * Shows a portrait list of news items, filtered to the user's stored language, and opens a tapped
 * item's link in a Custom Tab. On create it injects dependencies, observes the view model's screen
 * state, and then requests the list only when a network is available. A Loading state shows a
 * spinner dialog. A rendered list, or any other non-null state, dismisses it.
 */
package asd.esa.news

import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.base.ScreenState
import asd.esa.data.IUserPrefs
import asd.esa.databinding.EventoActivityBinding
import asd.esa.utils.NetworkUtils
import dagger.android.AndroidInjection
import dmax.dialog.SpotsDialog
import javax.inject.Inject

class NewsActivity : AppCompatActivity(), OnNewClick {

    private lateinit var binding: EventoActivityBinding

    private var newAdapter: EventoAdapter? = null

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var userPrefs: IUserPrefs


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily from the injected factory, so it must not be read before
     * AndroidInjection.inject runs in onCreate.
     */
    private val newsViewModel: NewsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the observer below, because reading newsViewModel needs
        // viewModelFactory to be set.
        AndroidInjection.inject(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        binding = EventoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered before fetchData, so the Loading state that fetchList posts is rendered.
        newsViewModel.state.observe(this) { state -> onChanged(state) }

        initialization()
    }


    private fun initialization() {
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerEvento.layoutManager = manager
        newAdapter = EventoAdapter(this, this)

        binding.infoEvent.setOnClickListener {
            showInfo()
        }

        fetchData()
    }

    private fun fetchData() {
        // When offline nothing is requested and no state is posted, so the list stays empty and no
        // dialog appears.
        if (networkUtils.isNetworkAvailable()) newsViewModel.fetchList()
    }


    private fun showInfo() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.helpEventos))
            .setTitle(getString(R.string.help_label))
            .setCancelable(true)
            .setNeutralButton("OK") { dialogInterface, _ ->
                dialogInterface.cancel()
            }
        val dialog = builder.create()
        dialog.show()
    }

    private fun loadNews(eventList: List<NewModel>) {
        // Keeps only items whose language equals userPrefs.language. For example, three items of
        // which one matches give a one-item list.
        val list = eventList.filter {
            it.language == userPrefs.language
        }
        // The filtered list reaches the adapter only when the unfiltered input has items. An empty
        // response leaves the adapter's current contents.
        if (eventList.isNotEmpty()) newAdapter?.setNews(list)

        // Because the adapter is attached here rather than in initialization, the RecyclerView has
        // no adapter until the first LoadList render.
        binding.recyclerEvento.adapter = newAdapter
    }

    private fun showDialog() {
        // Dismisses any previous spinner first, so repeated Loading states never stack dialogs.
        hideDialog()
        dialog = SpotsDialog(this, getString(R.string.loading_eventos))
        dialog?.setCancelable(true)
        dialog?.show()
    }

    private fun onChanged(screenState: ScreenState<NewsState>?) {
        // Loading shows the spinner. Render, InternetError and every other non-null state end by
        // dismissing it, and null is ignored.
        when (screenState) {
            null -> {}
            is ScreenState.Render -> {
                updateUI(screenState.renderState)
            }
            ScreenState.Loading -> showDialog()
            ScreenState.InternetError -> hideDialog()
            else -> hideDialog()
        }
    }

    private fun updateUI(renderState: NewsState?) {
        when (renderState) {
            is NewsState.LoadList -> {
                loadNews(renderState.list)
                hideDialog()
            }
            else -> hideDialog()
        }
    }

    private fun launchWeb(context: Context, url: String) {
        // Does nothing when offline or when URLUtil rejects the URL.
        if (networkUtils.isNetworkAvailable() && URLUtil.isValidUrl(url)) {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.black))
            builder.setShowTitle(false)
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(context, Uri.parse(url))
        }
    }

    override fun attachBaseContext(base: Context) {
        // Routes the base context through LocaleHelper before the activity's resources are
        // resolved.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onClickListener(view: View, position: Int) {
    }

    override fun onNewClickListener(url: String) {
        launchWeb(this, url)
    }

    override fun onDestroy() {
        // Dismisses the spinner before destruction, so its window is not left attached to a
        // finished activity.
        hideDialog()
        super.onDestroy()
    }

    /**
     * Held per instance, so each activity owns its own loading dialog.
     */
    private var dialog: AlertDialog? = null

    private fun hideDialog() {
        // Clears the reference even when the dialog was already hidden, so the next showDialog
        // starts fresh.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog = null
        }
    }

    companion object {
        private const val TAG = "NewsActivity"
    }


}
