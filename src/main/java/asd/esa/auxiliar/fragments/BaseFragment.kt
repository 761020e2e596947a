/*
 * A base fragment that subclasses extend for shared setup and helpers. onCreate loads Firestore,
 * two preference stores, analytics and the saved language, and fills the updated flags. The other
 * members are used on demand: a blocking spinner dialog, a progress bar the subclass supplies, a
 * connectivity check, an update prompt that reports through DialogCallBack, and a one-time
 * Retrofit download of remote configuration. getGitHubES7Config must run after onCreate, because
 * it reads language, and saveConfig writes nothing while preferenceUtils is still null.
 */
package asd.esa.auxiliar.fragments

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import asd.esa.R
import asd.esa.auxiliar.constants.MyData
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.auxiliar.interfaces.DialogCallBack
import asd.esa.auxiliar.util.UiMessagesUtil
import asd.esa.base.RestClient
import asd.esa.config.ConfigServices
import asd.esa.config.EsApiConfig
import asd.esa.config.EsApiData
import asd.esa.persistent.ESApp

import com.bravilia.core.util.PreferenceUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore

import dmax.dialog.SpotsDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

open class BaseFragment : Fragment() {

    var firestore: FirebaseFirestore? = null
    var preferenceUtils: PreferenceUtils? = null
    var studiedPrefUtils: PreferenceUtils? = null
    /**
     * Holds one false entry per element of MyData.numArray, appended by initAll during onCreate.
     */
    var updated: MutableList<Boolean> = mutableListOf()
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var dialog: SpotsDialog? = null
    var progressBar: ProgressBar? = null
    var egwDialog: AlertDialog? = null
    /**
     * onCreate replaces this default with the stored "language" preference, or with an empty
     * string when none is stored.
     */
    var language = "es"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails when the fragment has no host activity.
        val cx: Context = activity as Activity
        firestore = FirebaseFirestore.getInstance()
        preferenceUtils = PreferenceUtils(cx)
        mFirebaseAnalytics = ESApp.firebaseAnalytics
        studiedPrefUtils = PreferenceUtils(cx, "lesson_studied_data")
        language = preferenceUtils?.getStringValue("language", "") ?: ""

        initAll()
    }

    private fun initAll() {
        // Only the element count matters, so an empty MyData.numArray leaves updated empty.
        for (x in MyData.numArray) {
            updated.add(false)
        }
    }

    /**
     * Rebuilt on each read from the current language; requireContext throws once the fragment is
     * detached.
     */
    val baseContext: Context
        get() = LocaleHelper.setLocale(requireContext(), language)

    /**
     * Returns true only when an active network exists and reports itself both connected and
     * available. Otherwise it returns false and shows the no-internet toast unless showToast is
     * false.
     */
    fun checkConnectivity(context: Context, showToast: Boolean = true): Boolean {
        var con = false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        if(netInfo != null && netInfo.isConnected && netInfo.isAvailable) {
            con = true
        } else {
            if (showToast)
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.no_internet),
                    Toast.LENGTH_SHORT
                ).show()
        }
        return con
    }

    /**
     * Sends whereException and the exception to Timber at error level and also prints the stack
     * trace.
     */
    fun firebaseGenericReport(tag: String?, whereException: String?, exceptionType: Exception) {
        Timber.log(Log.ERROR, whereException, exceptionType)
        exceptionType.printStackTrace()
    }

    fun showDialog(context: Context?, msg: String?) {
        // Dismisses a spinner that is currently showing, so two spinners do not stack.
        hideDialog()
        if (dialog == null) {
            dialog = SpotsDialog(context, msg)
            // The spinner cannot be cancelled by the user, so only hideDialog removes it.
            dialog?.setCancelable(false)
            dialog?.show()
        }
    }

    /**
     * Clears the reference only after dismissing, so showDialog can create a fresh spinner.
     */
    open fun hideDialog() {
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
            dialog = null
        }
    }

    /**
     * Does nothing until a subclass assigns progressBar. Exceptions are logged through the
     * companion rather than thrown.
     */
    fun showProgressBar() {
        try {
            if (progressBar != null && progressBar?.visibility != View.VISIBLE)
                progressBar?.visibility = View.VISIBLE
        } catch (e: Exception) {
            Companion.firebaseGenericReport("ShowEllenDialog", e)
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the bar gives up its layout space.
     */
    fun dismissProgressBar() {
        try {
            if (progressBar != null && progressBar?.visibility == View.VISIBLE)
                progressBar?.visibility = View.GONE
        } catch (e: Exception) {
            Companion.firebaseGenericReport("DismissEllenDialog", e)
        }
    }

    /**
     * Shows nothing if the activity is finishing or destroyed. The close icon opens a
     * confirmation: OK dismisses the prompt and calls cancelAction, and No leaves the prompt open.
     * The update button calls acceptAction and leaves dismissing the prompt to the callback.
     */
    fun showEgwUpdateDialog(activity: Activity, mTitle: String?, btnText: String?, mMessage: String?, dialogCallBack: DialogCallBack) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            val builder = layoutInflater
            val viewLayout = builder.inflate(R.layout.dialog_alert_update, null)
            val messageText = viewLayout.findViewById<TextView>(R.id.alert_message)
            val title = viewLayout.findViewById<TextView>(R.id.alert_title)
            val btnUpdate = viewLayout.findViewById<Button>(R.id.update_btn)
            val close = viewLayout.findViewById<View>(R.id.imgClose)
            title.text = mTitle
            btnUpdate.text = btnText
            messageText.text = mMessage
            val dBuilder = AlertDialog.Builder(activity)
            dBuilder.setCancelable(false)
            dBuilder.setView(viewLayout)
            // Kept in a field so the confirmation handler can dismiss this prompt later.
            egwDialog = dBuilder.show()
            close.setOnClickListener {
                AlertDialog.Builder(activity)
                    .setTitle(resources.getString(R.string.confirm_label))
                    .setMessage(resources.getString(R.string.alert_download_manually_egw))
                    .setPositiveButton(R.string.ok_label) { _, _ ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            if (egwDialog != null && egwDialog?.isShowing == true) {
                                egwDialog?.dismiss()
                            }
                            dialogCallBack.cancelAction()
                        }
                    }
                    .setNegativeButton(R.string.no, null)
                    .setIcon(R.drawable.ic_warning)
                    .show()
            }
            btnUpdate.setOnClickListener {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialogCallBack.acceptAction()
                }
            }
        }
    }

    /**
     * Runs at most once while ESApp reports the request as made. The flag is set only when the
     * device is online, so an offline attempt shows the toast and a later call can try again. The
     * flag is set before the response arrives, and nothing here clears it.
     */
    fun getGitHubES7Config(mContext: Context) {
        if (!ESApp.isGitHubRequested()) {
            try {
                if (checkConnectivity(mContext)) {
                    val erService: ConfigServices? = RestClient.es7ConfigClient?.create<ConfigServices>(ConfigServices::class.java)
                    ESApp.setGitHubRequested(true)
                    erService?.downloadConfig("master", language)?.enqueue(object : Callback<EsApiData> {
                        override fun onResponse(call: Call<EsApiData>, response: Response<EsApiData>) {
                            if (response.isSuccessful) {
                                // Only the first element of the response data is passed to
                                // saveConfig.
                                response.body()?.let { saveConfig(it.data.first()) }
                                UiMessagesUtil.showLonCenteredToast(mContext, mContext.getString(R.string.sync_success))
                            }
                        }

                        // A failed request is only logged and the flag stays set.
                        override fun onFailure(call: Call<EsApiData>, t: Throwable) {
                            Timber.log(Log.ERROR, "ES7-Github Config", "Try fetchAppInfo exceptionVersionCode")
                        }
                    })
                }
            } catch (e: Exception) {
                firebaseGenericReport(TAG, "getGitHubES7Config exception", e)
            }
        }
    }

    /**
     * A null result writes nothing. Lesson numbers go through toInt, so "1","10","2" sorts as 1,
     * 2, 10. A non-numeric lesson number throws before any write, and the catch then leaves every
     * stored value unchanged.
     */
    fun saveConfig(result: EsApiConfig?) {
        if (result != null) {
            try {
                val adultLessons = result.adultLessons.sortedWith(compareBy { it.lessonNumber.toInt() })
                // Sorted by text first, then numerically (stable sort keeps the text order for equal numbers)
                val egwLessons = result.egwLessons.sortedBy { it.lessonNumber }
                    .sortedWith(compareBy { it.lessonNumber.toInt() })
                // These keys are written in sequence, so an exception midway keeps the earlier
                // writes.
                preferenceUtils?.saveArrayList(egwLessons, "persistent_remote_egw_code_es")
                preferenceUtils?.saveArrayList(adultLessons, "persistent_remote_adult_code_es")
                preferenceUtils?.writePreferenceValue("remote_quarter_code", result.quarter)
                preferenceUtils?.writePreferenceValue("app_latest_version_code", result.latestVersionCode)
                preferenceUtils?.writePreferenceValue("google.update", result.googleUpdate)
                preferenceUtils?.writePreferenceValue("google.type.update", result.flexibleUpdate)
                preferenceUtils?.writePreferenceValue("mission.url", result.mission)
                preferenceUtils?.writePreferenceValue("video.help.url", result.helpVideos)
            } catch (e: Exception) {
                firebaseGenericReport(TAG, "saveConfig exception", e)
            }
        }
    }

    /**
     * Logs the bundle as a SELECT_CONTENT analytics event; does nothing while analytics is unset.
     */
    fun addLog(bundle: Bundle?) {
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }
    }

    /**
     * These overloads log without a fragment instance, such as from the progress bar helpers.
     */
    companion object {
        private val TAG = "BaseFragment"

        fun firebaseGenericReport(whereException: String?, exceptionType: String?) {
            Timber.log(Log.ERROR, whereException, exceptionType)
        }

        fun firebaseGenericReport(whereException: String?, exceptionType: Exception?) {
            Timber.log(Log.ERROR, whereException, exceptionType)
        }
    }
}
