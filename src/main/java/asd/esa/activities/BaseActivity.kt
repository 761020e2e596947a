/*
 * Base activity that prepares preferences, Firebase handles and Remote Config settings when
 * created, and seeds a default lesson-code list. On each resume it either fetches Remote Config or
 * compares the stored quarter codes. It falls back to a REST config download when Remote Config
 * fails or the quarters differ. Remote values and downloaded config are written to shared
 * preferences under string keys, and a quarter change clears the studied-lesson preferences. Flags
 * on ESApp are set before each request and checked first, so later calls skip a request already
 * made; progress-bar, connectivity, custom-tab and error-logging helpers serve subclasses.
 */
package asd.esa.activities

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.webkit.URLUtil
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import asd.esa.R
import asd.esa.auxiliar.constants.MyData
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.auxiliar.util.UiMessagesUtil
import asd.esa.base.RestClient
import asd.esa.config.ConfigServices
import asd.esa.config.EsApiConfig
import asd.esa.config.EsApiData
import asd.esa.persistent.ESApp

import com.bravilia.core.models.ConfigCode
import com.bravilia.core.models.Sku
import com.bravilia.core.util.PreferenceUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

open class BaseActivity : AppCompatActivity() {

  /**
   * Overwritten on every resume by the stored value, which may be empty; getBaseGitHubES7Config
   * puts "es" back before requesting.
   */
  var language = "es"
  var preferenceUtils: PreferenceUtils? = null
  /**
   * Separate preference file "lesson_studied_data", wiped as a whole by checkQuarter when the
   * quarter changes.
   */
  var studiedPrefUtils: PreferenceUtils? = null

  var mFirebaseAnalytics: FirebaseAnalytics? = null
  var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
  var firestore: FirebaseFirestore? = null

  /**
   * Stays "-1", with hasAppInfo false, until getAppInfo succeeds; validateRemoteConfig reads the
   * package info again while either still holds.
   */
  var app_version_code = "-1"
  var versionName = ""
  var deviceInfo = ""
  var hasAppInfo = false

  var progressBar: ProgressBar? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initAll()
  }

  /**
   * If the first try throws, preferenceUtils may stay null, and every later preference call uses
   * ?. so it silently does nothing.
   */
  private fun initAll() {
    getAppInfo()
    try {
      preferenceUtils = PreferenceUtils(this)
      studiedPrefUtils = PreferenceUtils(this, "lesson_studied_data")
      mFirebaseAnalytics = ESApp.firebaseAnalytics
      mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
      firestore = FirebaseFirestore.getInstance()
    } catch (e: Exception) {
      firebaseGenericReport(TAG, "Exception LessonListActivity = ", e)
    }

    try {
      val configSettings = FirebaseRemoteConfigSettings
        .Builder()
        .setMinimumFetchIntervalInSeconds(50400L)
        .build()
      mFirebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
      mFirebaseRemoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)
    } catch (e: Exception) {
      // A failure while configuring Remote Config falls straight back to the REST download.
      getBaseGitHubES7Config()
      firebaseGenericReport(TAG, "exceptionServerConfig", e)
    }

    checkCodesEGW()
  }

  /**
   * Seeds only when no list is stored yet: one ConfigCode per MyData.numArray entry, numbered from
   * 1, so three entries give "1", "2", "3".
   */
  private fun checkCodesEGW() {
    val arrayList = preferenceUtils?.getECodeList("egw_all_lessons_codes_es") ?: listOf()

    if (arrayList.isEmpty()) {
      val codes = ArrayList<ConfigCode>()
      for (code in MyData.numArray.indices) {
        val mConfigData = ConfigCode(lessonNumber = (code + 1).toString())
        codes.add(mConfigData)
      }
      preferenceUtils?.saveArrayList(codes, "egw_all_lessons_codes_es")
    }
  }

  override fun onResume() {
    super.onResume()
    fetchAppInfo()
    updatePreferences()
  }

  private fun updatePreferences() {
    // Yields "" when nothing is stored; the locale is set from the lowercased value.
    language = preferenceUtils?.getStringValue("language", "") ?: ""
    Timber.tag("Es7-Base-Language").i(language)
    LocaleHelper.setLocale(this, language.lowercase())
  }

  fun getBaseGitHubES7Config() {
    // The flag is set only after a connectivity check passes, so a call made offline leaves it
    // unset and a later call can still request; once set, a failed request is not retried here.
    if (!ESApp.isGitHubRequested()) {
      try {
        if (checkConnectivity(this, false)) {
          val apiService =
            RestClient.es7ConfigClient?.create(ConfigServices::class.java)
          ESApp.setGitHubRequested(true)
          if (language.isEmpty()) {
            language = "es"
          }
          val call = apiService?.downloadConfig(
            "master",
            language
          )
          call?.enqueue(object : Callback<EsApiData> {
            override fun onResponse(call: Call<EsApiData>, response: Response<EsApiData>) {
              if (response.isSuccessful) {
                val myConfigEgwES7 = response.body()
                if (myConfigEgwES7 != null) {
                  saveConfig(myConfigEgwES7.data.first())
                }
              }
            }

            override fun onFailure(call: Call<EsApiData>, t: Throwable) {
              Timber.log(Log.ERROR, "onFailure: getGithubConfig", t)
            }
          })
        }
      } catch (e: Exception) {
        firebaseGenericReport(TAG, "getGitHubES7Config exception", e)
      }
    }
  }

  /**
   * Does nothing beyond the no-internet toast when offline, and nothing at all for an invalid URL.
   */
  fun launchWeb(context: Context, url: String) {
    if (checkConnectivity() && URLUtil.isValidUrl(url)) {
      val builder = CustomTabsIntent.Builder()
      builder.setToolbarColor(ContextCompat.getColor(context, R.color.black))
      builder.setShowTitle(false)

      val customTabsIntent = builder.build()
      customTabsIntent.launchUrl(context, Uri.parse(url))
    }
  }

  /**
   * Both lists are ordered by lessonNumber parsed as Int, so "9" comes before "10", unlike a
   * string sort. A non-numeric lessonNumber throws before any write, so nothing from this config
   * is saved. For egw lessons the string sort runs first, and the stable numeric sort keeps that
   * order among equal numbers such as "01" and "1".
   */
  fun saveConfig(es7Data: EsApiConfig?) {
    if (es7Data != null) {
      try {
        val numAdultComparator =
          kotlin.Comparator { obj, mReadRemoteCodes: ConfigCode ->
            obj.lessonNumber.toInt().compareTo(mReadRemoteCodes.lessonNumber.toInt())
          }
        val numEgwComparator =
          kotlin.Comparator { obj, mReadRemoteCodes: ConfigCode ->
            obj.lessonNumber.toInt().compareTo(mReadRemoteCodes.lessonNumber.toInt())
          }
        val adultLessons = es7Data.adultLessons.sortedWith(comparator = numAdultComparator)
        val egwLessons = es7Data.egwLessons.sortedBy { it.lessonNumber }.sortedWith(comparator = numEgwComparator)
        preferenceUtils?.saveArrayList(
          egwLessons,
          "persistent_remote_egw_code_es"
        )
        preferenceUtils?.saveArrayList(adultLessons, "persistent_remote_adult_code_es")
        preferenceUtils?.writePreferenceValue(
          "remote_quarter_code",
          es7Data.quarter
        )
        preferenceUtils?.writePreferenceValue(
          "app_latest_version_code",
          es7Data.latestVersionCode
        )
        preferenceUtils?.writePreferenceValue("google.update", es7Data.googleUpdate)
        preferenceUtils?.writePreferenceValue(
          "google.type.update",
          es7Data.flexibleUpdate
        )
        preferenceUtils?.writePreferenceValue("mission.url", es7Data.mission)
        preferenceUtils?.writePreferenceValue("video.help.url", es7Data.helpVideos)
      } catch (e: Exception) {
        firebaseGenericReport(TAG, "saveConfig exception", e)
      }

    }
  }

  /**
   * Requests Remote Config only when online and not yet requested; otherwise it only compares the
   * stored quarters. The requested flag is set before the fetch, so a fetch still in flight is not
   * repeated.
   */
  private fun fetchAppInfo() {
    if (checkConnectivity(this, false) && !ESApp.isRemoteConfigRequested()) {
      try {
        if (mFirebaseRemoteConfig != null) {
          ESApp.setRemoteConfigRequested(true)
          mFirebaseRemoteConfig!!.fetch(14600L)
          // The listener is activity-scoped, so it is dropped when this activity stops. Success
          // validates the fetched values; failure marks the config failed and tries the REST
          // download.
          mFirebaseRemoteConfig!!
            .fetchAndActivate()
            .addOnCompleteListener(
              this
            ) { task: Task<Boolean?> ->
              if (task.isSuccessful) // fetch successful
              {
                Timber.i("Firebase:Fetch Code Succeeded- %s", task.toString())
                ESApp.setRemoteConfigFailed(false)
                validateRemoteConfig()
              } else {
                ESApp.setRemoteConfigFailed(true)
                getBaseGitHubES7Config()
                Timber.i("ES-7->Firebase:Fetch failed")
              }
            }
        }
      } catch (e: Exception) {
        // Marks the config as requested and failed so later resumes skip it and go through
        // validateQuarter.
        ESApp.setRemoteConfigRequested(true)
        ESApp.setRemoteConfigFailed(true)
        getBaseGitHubES7Config()
        firebaseGenericReport(TAG, "Try fetchAppInfo exceptionVersionCode", e)
      }
    } else {
      validateQuarter()
    }
  }

  /**
   * Both values default to "", so when neither is stored they match and no download starts.
   */
  private fun validateQuarter() {
    val localQuarter = preferenceUtils?.getStringValue("local_lesson_quarter_code", "")
    val remoteQuarter = preferenceUtils?.getStringValue("remote_quarter_code", "")
    if (remoteQuarter != localQuarter) {
      getBaseGitHubES7Config()
    }
  }

  /**
   * Stores the remote quarter and SKU list, clears studied data on a quarter change, then checks
   * the version. Any exception, such as malformed SKU JSON, skips every step after it.
   */
  private fun validateRemoteConfig() {
    try {
      if (!hasAppInfo || app_version_code.isEmpty() || versionName.isEmpty()) {
        deviceInfo = getAppInfo()
      }
      if (mFirebaseRemoteConfig != null) {

        val latestVersionValues = mFirebaseRemoteConfig!!.getString("android_latest_version_code")
        val quarterCode = mFirebaseRemoteConfig!!.getString("lesson_quarter")
        preferenceUtils?.writePreferenceValue("remote_quarter_code", quarterCode)

        val skuString = mFirebaseRemoteConfig!!.getString("sku_list")
        if (skuString.isNotEmpty()) {
          val mGson = Gson()
          // Gson turns the JSON array into a Sku array, which is then copied into a list.
          val skus = mGson.fromJson(skuString, Array<Sku>::class.java)
          val mSkuList = listOf(*skus)
          preferenceUtils?.saveSkuList(mSkuList, "sku.list.pref")
        }

        checkQuarter(quarterCode)

        // An empty value gives -1; a non-numeric value throws NumberFormatException, which the
        // outer catch handles.
        val latestVersionCode = if (latestVersionValues.isNotEmpty()) {
          latestVersionValues.toInt()
        } else -1

        // Traced: a remote value of "245" shows the update dialog, while "244" or an empty value
        // (-1) does not.
        if (latestVersionCode > 244) {
          try {
            UiMessagesUtil.showUpdateDialog(this)
          } catch (e: Exception) {
            firebaseGenericReport(TAG, "exShowUpdateDialog", e)
          }
        }
      }
    } catch (e: Exception) {
      firebaseGenericReport("validateVersion", e)
    }
  }

  /**
   * Clears studied data when the local code is empty or differs from the remote one; a null remote
   * code against a stored local code also counts as different. The local code is not written here.
   */
  private fun checkQuarter(remoteQuarter: String?) {
    val localQuarter = preferenceUtils?.getStringValue("local_lesson_quarter_code", "")
    if (localQuarter?.isEmpty() == true || localQuarter != remoteQuarter) {
      studiedPrefUtils?.clear()
    }
  }

  /**
   * On failure it returns the previous deviceInfo, "" at first. The last field is the
   * Build.VERSION_CODES field that reflection lists at index SDK_INT.
   */
  fun getAppInfo(): String {
    try {
      val packageInfo = packageManager.getPackageInfo(packageName, 0)
      app_version_code = packageInfo.versionCode.toString()
      versionName = packageInfo.versionName
      deviceInfo = ("$versionName - " + Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE
          + " " + Build.VERSION_CODES::class.java.fields[Build.VERSION.SDK_INT].name)
      hasAppInfo = true
    } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
      firebaseGenericReport(TAG, "NameNotFoundException", nameNotFoundException)
    } catch (exception: Exception) {
      firebaseGenericReport(TAG, "getAppInfoException", exception)
    }
    return deviceInfo
  }

  /**
   * Acts only when a subclass has assigned progressBar.
   */
  fun showProgressDialog() {
    try {
      progressBar?.let {
        if (!it.isShown) {
          it.visibility = View.VISIBLE
        }
      }
    } catch (ex: Exception) {
      firebaseGenericReport("ShowEllenDialog", ex)
    }
  }

  fun dismissProgressDialog() {
    try {
      progressBar?.let {
        if (it.isShown) {
          // INVISIBLE keeps the bar's layout space, unlike GONE.
          it.visibility = View.INVISIBLE
        }
      }
    } catch (ex: Exception) {
      firebaseGenericReport("DismissEllenDialog", ex)
    }
  }

  fun addLog(params: Bundle?) {
    mFirebaseAnalytics?.logEvent("select_content", params)
  }

  /**
   * tag is not used; only the message and exception are logged.
   */
  fun firebaseGenericReport(tag: String?, whereException: String?, exceptionType: Exception) {
    Timber.log(Log.ERROR, whereException, exceptionType)
    exceptionType.printStackTrace()
  }

  /**
   * Unlike the companion version, this one always shows the no-internet toast when offline.
   */
  open fun checkConnectivity(): Boolean {
    val cm =
      getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = cm.activeNetworkInfo
    val isConnected = activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable
    if (!isConnected) {
      Toast.makeText(
        this,
        resources.getString(R.string.no_internet),
        Toast.LENGTH_SHORT
      ).show()
    }
    return isConnected
  }

  override fun attachBaseContext(base: Context) {
    // The locale wrapper is applied before the activity uses its context, so the saved language
    // affects the resources loaded.
    super.attachBaseContext(LocaleHelper.onAttach(base))
  }

  companion object {
    private const val TAG = "BaseActivity"

    @JvmStatic
    fun firebaseGenericReport(whereException: String?, exceptionType: Exception) {
      Timber.log(Log.ERROR, whereException, exceptionType)
      exceptionType.printStackTrace()
    }

    @JvmStatic
    fun checkConnectivity(mContext: Context?, showToast: Boolean): Boolean {
      var isConnected = false
      if (mContext != null) {
        val cm =
          mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        isConnected = activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable

        if (!isConnected && showToast) {
          val toast = Toast.makeText(
            mContext,
            mContext.resources.getString(R.string.no_internet), Toast.LENGTH_SHORT
          )
          toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
          toast.show()
        }
      }

      return isConnected
    }
  }
}
