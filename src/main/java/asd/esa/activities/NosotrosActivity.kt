/*
 * Shows an about screen whose text views open external links: the group and page links use the
 * installed app's deep link when its package is present, and the other links open in a Custom Tab.
 * onCreate injects dependencies, builds the REST service and picks the careers JSON URL from the
 * stored language. getCareers shows a loading dialog, then fetchCareers enqueues the request, and
 * its callback hands a non-empty list to a non-cancelable fragment. The dialog field is shared by
 * showDialog and dismissDialog, and it is reset to null after a dismissal so the next show builds
 * a fresh dialog.
 */
package asd.esa.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import asd.esa.R
import asd.esa.auxiliar.fragments.CareersFragment
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.auxiliar.models.retrofit.CareerService
import asd.esa.base.RestClient
import asd.esa.base.RestClientInterfaces
import asd.esa.data.IUserPrefs
import asd.esa.utils.NetworkUtils

import dagger.android.AndroidInjection

import dmax.dialog.SpotsDialog

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class NosotrosActivity : AppCompatActivity() {

    /**
     * Empty until onCreate sets it; fetchCareers sends it as the request URL, so a fetch must come
     * after onCreate.
     */
    private var urlJson: String = ""
    private lateinit var manager: FragmentManager
    /**
     * Built in onCreate from RestClient.client; it is null when that client is null.
     */
    private var apiService: RestClientInterfaces? = null
    private var dialog: AlertDialog? = null

    companion object {
        private const val FB_URL = "https://www.facebook.com/groups/sampleapps"
        private const val FB_URL_fan = "https://www.facebook.com/samplepage/"
        private const val WEB_URL = "https://app.example/site"
        private const val WEB_EN_URL = "https://app.example/site/index-en.html"
        private const val TIKTOK_URL = "https://www.tiktok.com/@samplepage"
        private const val TAG = "NosotrosActivity"

        /**
         * Logs the exception through Timber under TAG, with the given location in the message,
         * then prints its stack trace; the link handlers use it for unexpected exceptions.
         */
        fun firebaseGenericReport(whereException: String, exceptionType: Exception) {
            Timber.tag(TAG).e(exceptionType, "%s,Error caught", whereException)
            exceptionType.printStackTrace()
        }
    }

    @Inject
    lateinit var userPrefs: IUserPrefs

    @Inject
    lateinit var networkUtils: NetworkUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before userPrefs and networkUtils are read below, because it fills those
        // lateinit fields.
        AndroidInjection.inject(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_nosotros)
        apiService = RestClient.client?.create(RestClientInterfaces::class.java)
        manager = supportFragmentManager
        val language = userPrefs.language
        // Any value other than "es", including "en" or an unknown language, gets the English
        // careers URL.
        urlJson = when (language) {
            "en" -> resources.getString(R.string.URL_CAREERS_EN_JSON)
            "es" -> resources.getString(R.string.URL_CAREERS_JSON)
            else -> resources.getString(R.string.URL_CAREERS_EN_JSON)
        }
        val tvUsFbGroup = findViewById<TextView>(R.id.tv_us_fb_group)
        val tvUsFanPage = findViewById<TextView>(R.id.tv_us_fan_page)
        val tvUsTiktok = findViewById<TextView>(R.id.tv_us_tiktok)
        val tvUsWeb = findViewById<TextView>(R.id.tv_us_web)
        // These two links check connectivity here, while the TikTok and web links rely on the
        // check inside launchWeb; with no network a click does nothing.
        tvUsFanPage.setOnClickListener {
            if (networkUtils.isNetworkAvailable()) {
                getFBUrlFan()
            }
        }
        tvUsFbGroup.setOnClickListener {
            if (networkUtils.isNetworkAvailable()) {
                getFBUrl()
            }
        }
        tvUsTiktok.setOnClickListener {
            launchWeb(TIKTOK_URL)
        }
        tvUsWeb.setOnClickListener {
           // Only "es" and "en" are handled; any other stored language leaves this click without
           // effect.
           if (language == "es") {
               launchWeb(WEB_URL)
           } else if (language == "en") {
               launchWeb(WEB_EN_URL)
           }
        }
    }

    /**
     * Opens the URL in a Custom Tab with a black toolbar and no title, but only when the network
     * is available and URLUtil accepts the string; otherwise it returns silently.
     */
    private fun launchWeb(web:String){
        if (networkUtils.isNetworkAvailable()){
            if(URLUtil.isValidUrl(web)){

                val builder = CustomTabsIntent.Builder()

                builder.setToolbarColor(ContextCompat.getColor(this, R.color.black))
                builder.setShowTitle(false)
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(this, Uri.parse(web))
            }
        }
    }
    /**
     * The dialog is shown before the request is enqueued, so it is visible while the request runs.
     */
    private fun getCareers(){
        showDialog()
        fetchCareers()

    }
    private fun fetchCareers(){

        // enqueue runs the request asynchronously; on Android, Retrofit delivers these callbacks
        // on the main thread, so UI calls are allowed in them.
        apiService!!.getEventCareers(urlJson).enqueue(object : Callback<CareerService.ListCareer> {
            override fun onResponse(call: Call<CareerService.ListCareer>, response: Response<CareerService.ListCareer>) {
                // The list is passed on only when the response succeeded, the body exists and
                // careerList is non-null.
                if (response.isSuccessful && response.body() != null && response.body()?.careerList != null) {
                    setCareerInfo(response.body()?.careerList)
                    dismissDialog()
                }
            }

            override fun onFailure(call: Call<CareerService.ListCareer>, t: Throwable) {
                // Reached on network errors or when the request can't be executed; the dialog is
                // closed before the error toast.
                dismissDialog()
                Toast.makeText(this@NosotrosActivity, resources.getString(R.string.career_error), Toast.LENGTH_SHORT).show()
                Timber.tag(TAG).e(t)
            }
        })

    }

    private fun setCareerInfo(list: List<CareerService>?) {
        // Nothing is shown while the activity is finishing, or when the list is null or empty.
        if (!isFinishing && list != null && list.size > 0) {
            val careersFragment = CareersFragment()
            careersFragment.setTCareerList(list)
            // Back presses and outside taps won't dismiss the fragment, so it must close itself.
            careersFragment.isCancelable = false
            careersFragment.show(manager, "careerFrag")
        }
    }
    private fun getFBUrl() {
        try {
            // newer Facebook app versions open the link through facewebmodal
            if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                val uri = Uri.parse("fb://facewebmodal/f?href=$FB_URL")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(FB_URL)))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(FB_URL)))//open fb web
        } catch (e: Exception) {
            firebaseGenericReport("getFBGroupException", e)
        }
    }
    /**
     * Follows the same flow as getFBUrl, using FB_URL_fan and a different report label.
     */
    private fun getFBUrlFan() {
        try {
            // newer Facebook app versions open the link through facewebmodal
            if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                val uri = Uri.parse("fb://facewebmodal/f?href=$FB_URL_fan")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(FB_URL_fan)))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(FB_URL_fan)))//open fb web
        } catch (e: Exception) {
            firebaseGenericReport("GetFBFanException", e)
        }
    }
    private fun showDialog() {
        // A dialog that is already showing is dismissed and cleared first, so a new SpotsDialog is
        // built; a dialog that exists but isn't showing is reused.
        dismissDialog()
        if (dialog == null) {
            dialog = SpotsDialog(this, this.resources.getString(R.string.load_label))
        }
        dialog?.show()
    }

    private fun dismissDialog() {
        // Only a dialog that is showing is dismissed and dropped from the field.
        if (dialog != null && dialog?.isShowing!!) {
            dialog?.dismiss()
            dialog = null
        }
    }
    override fun onBackPressed() {
        // Finishes the activity directly instead of using the default back handling.
        finish()
    }
    /**
     * The activity's resources come from the context returned by LocaleHelper.onAttach.
     */
    override fun attachBaseContext(newBase : Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
}
