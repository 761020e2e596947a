/*
 * Shows a web page inside a WebView, and the "fromType" extra picks the source: a URL opened as
 * given, a sketch address fetched from a REST endpoint, or a PDF path appended to a base PDF
 * address. onCreate injects dependencies and inflates the layout, then getData reads the extras
 * and initAll chooses the path, finishing at once when the URL is null or empty. A non-cancelable
 * loading dialog appears before loading. It is dismissed when a page finishes or fails, when a
 * link is followed, when the network check fails, or when the activity stops. Sketch-path failures
 * show a toast and finish.
 */
package asd.esa.activities

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import asd.esa.R
import asd.esa.auxiliar.models.retrofit.LessonSketch
import asd.esa.base.RestClient
import asd.esa.base.RestClientInterfaces
import asd.esa.databinding.ActivityWebBinding
import asd.esa.utils.NetworkUtils
import dagger.android.AndroidInjection
import dmax.dialog.SpotsDialog
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebActivity : AppCompatActivity() {

    /**
     * Starts empty, so without extras initAll finishes the activity.
     */
    private var url: String? = ""
    /**
     * A value other than 0, 1 or 2 matches no branch in initAll, so nothing is loaded.
     */
    private var fromType: Int = 0

    /**
     * Built in getData from the shared Retrofit client and used only by getSketchUrl.
     */
    private var apiService: RestClientInterfaces? = null

    private lateinit var binding: ActivityWebBinding

    @Inject
    lateinit var networkUtils: NetworkUtils

    /**
     * Assigned in initAll before any open method runs, so those methods see the WebView's
     * settings.
     */
    private var settings: WebSettings? = null
    /**
     * Non-null only between showDialog and hideDialog, which resets it to null so a later
     * showDialog can create a new one.
     */
    private var webDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before getData, because getSketchUrl and validateInternet read
        // networkUtils.
        AndroidInjection.inject(this)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getData()
    }

    private fun getData() {
        val client = RestClient.client
        apiService = client?.create(RestClientInterfaces::class.java)

        val bundle = this.intent.extras
        if (bundle != null) {
            url = bundle.getString("webUrl")
            // A missing "fromType" falls back to 0, the plain web page path.
            fromType = bundle.getInt("fromType", 0)
        }
        initAll(url)
    }

    private fun initAll(url: String?) {
        // For fromType 1 the URL only has to be non-empty to continue; the page address then comes
        // from the API.
        if (url != null && url != "" && url.isNotEmpty()) {
            settings = binding.webView.settings
            // Skips showing a window on an activity that is already closing.
            if (!this.isFinishing) {
                showDialog()
            }
            binding.webView.webChromeClient = WebChromeClient()

            // 0: plain web page, 1: sketch fetched from the API, 2: PDF sketch
            when (fromType) {
                0 -> openGenericWebs(url)
                1 -> getSketchUrl()
                2 -> openPdfWeb(url)
            }
        } else {
            finish()
        }
    }

    private fun openPdfWeb(mUrl: String?) {
        settings?.setSupportZoom(true)
        settings?.javaScriptEnabled = true
        binding.webView.webViewClient = MyWebViewClient()
        // No separator is added, so a path "a.pdf" is loaded as the base string immediately
        // followed by "a.pdf".
        val url = getString(R.string.URL_BASE_PDF_SKETCH) + mUrl
        binding.webView.loadUrl(url)

        // Runs after loadUrl, so when offline the load is still attempted and only the dialog is
        // dismissed.
        validateInternet()
    }

    private fun getSketchUrl() {
        if (networkUtils.isNetworkAvailable()) {
            val call =
                apiService?.getSketchUrl(resources.getString(R.string.URL_BASE_SKETCH_JSON))
            binding.progressWeb.visibility = View.VISIBLE
            // Retrofit on Android delivers these callbacks on the main thread, so views are
            // changed directly inside them.
            call?.enqueue(object : Callback<List<LessonSketch>> {
                override fun onResponse(
                    call: Call<List<LessonSketch>>,
                    response: Response<List<LessonSketch>>
                ) {
                    val sketches = response.body()
                    binding.progressWeb.visibility = View.GONE
                    // Only the first sketch is opened. A failed or empty response closes the
                    // activity.
                    if (response.isSuccessful && sketches != null && sketches.isNotEmpty()) {
                        val sketch = sketches[0]
                        openPdfWeb(sketch.url)
                    } else {
                        close()
                    }
                }

                override fun onFailure(call: Call<List<LessonSketch>>, t: Throwable) {
                    binding.progressWeb.visibility = View.GONE
                    close()
                }
            })
        } else {
            close()
        }
    }

    private fun close() {
        Toast.makeText(
            this,
            resources.getString(R.string.audio_erro5),
            Toast.LENGTH_SHORT
        ).show()
        // Qualified because this runs from the anonymous Callback.
        this@WebActivity.finish()
    }

    private fun validateInternet() {
        if (!networkUtils.isNetworkAvailable()) {
            hideDialog()
        }
    }

    private fun openGenericWebs(url: String) {
        settings?.domStorageEnabled = true
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.pluginState = WebSettings.PluginState.ON_DEMAND
        settings?.javaScriptEnabled = true
        binding.webView.webViewClient = MyWebViewClient()
        binding.webView.loadUrl(url)

        validateInternet()
    }

    private fun showDialog() {
        // Any visible dialog is dismissed and cleared first, so the null check below lets a fresh
        // one be created.
        hideDialog()
        if (!this.isFinishing && webDialog == null) {
            webDialog = SpotsDialog(this, resources.getString(R.string.load_label))
            webDialog?.setCancelable(false)
            webDialog?.show()
        }
    }

    private fun hideDialog() {
        if (webDialog != null && webDialog!!.isShowing) {
            webDialog?.dismiss()
            webDialog = null
        }
    }

    override fun onBackPressed() {
        // Back steps through the WebView's history before leaving the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        // Dismissed here so the dialog does not outlive the visible activity.
        hideDialog()
        super.onStop()
    }

    private inner class MyWebViewClient : WebViewClient() {
        /**
         * Loads every followed link in this WebView and returns true, so no external browser
         * handles it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Unlike the older overload, this one also dismisses the loading dialog.
            hideDialog()
            view.loadUrl(request.url.toString())
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            hideDialog()
            // On the sketch path an info toast follows every finished page load.
            if (fromType == 1) {
                Toast.makeText(
                    this@WebActivity,
                    resources.getString(R.string.msg_skecth_info),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            // A failed resource load also ends the loading state.
            hideDialog()
        }
    }
}
