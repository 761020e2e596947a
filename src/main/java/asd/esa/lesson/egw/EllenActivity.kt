/*
 * Displays one lesson's daily readings as tabs in a ViewPager, choosing between the locally stored
 * copy and a fresh download. checkQuarter compares version codes kept in preferences with the
 * version passed in the intent. It then either asks LessonViewModel for the stored lesson or calls
 * getEGWComplement to download it. A downloaded lesson is inserted through the view model, whose
 * DataSaved state triggers another local read. That read's ShowEGWData state reaches
 * validateDataFound, which builds the fragments or downloads again. requestCounter bounds how many
 * downloads one activity instance starts, and the companion's static fields share the shown lesson
 * and an update listener.
 */
package asd.esa.lesson.egw

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import asd.esa.R
import asd.esa.activities.BaseActivity
import asd.esa.auxiliar.adapters.EllenLessonDayAdapter
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.auxiliar.interfaces.LessonUpdateCallback
import asd.esa.auxiliar.util.LessonUtil
import asd.esa.base.RestClient
import asd.esa.base.RestClientInterfaces
import asd.esa.base.ScreenState
import asd.esa.database.room.entity.EllenLessonData
import asd.esa.lesson.LessonConstants
import asd.esa.lesson.LessonState
import asd.esa.lesson.LessonViewModel
import asd.esa.persistent.ESApp
import asd.esa.utils.NetworkUtils
import com.bravilia.core.models.ConfigCode
import com.getbase.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjection
import java.util.Calendar
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class EllenActivity : BaseActivity() {

	private var viewPager          : ViewPager?         = null
	private var tabLayout          : TabLayout?         = null
	private var fabSettings        : FloatingActionButton? = null
	private var fabShare           : FloatingActionButton? = null
	private var fabMark            : FloatingActionButton? = null
	private var ellenRemotesCodes  : List<ConfigCode>?  = arrayListOf()
	private var ellenLessonNumber  : Int                = 0
	/**
	 * Zero-based position of this lesson in the version-code lists, set in checkQuarter as lesson
	 * number minus one.
	 */
	private var index              : Int                = 0
	private var nightMode          : Int                = 0
	/**
	 * Counts downloads started by getEGWComplement, compared against MAX_REQUEST.
	 */
	private var requestCounter     : Int                = 0
	private var mEndPoint          : String             = EMPTY_VALUE
	/**
	 * Quarter code from preferences that validateDataFound compares with the stored lesson's
	 * quarter; defaults to "0".
	 */
	private var remoteQuarter      : String?            = null
	private var ellenLessonVersionNumber : String       = EMPTY_VALUE
	/**
	 * Set only when the remote version differs from the intent's version; it switches
	 * showEllenDialog to the update wording instead of the download wording.
	 */
	private var hasMaterial        : Boolean            = false

	@Inject
	lateinit var viewModelFactory  : ViewModelProvider.Factory

	@Inject
	lateinit var networkUtils      : NetworkUtils

	private val lessonViewModel    : LessonViewModel    by viewModels { viewModelFactory }

	companion object {
		private const val EMPTY_VALUE : String = ""
		private const val ZERO_VALUE  : Int = 0
		/**
		 * The check is requestCounter <= MAX_REQUEST, so three downloads start (counter 0, 1, 2)
		 * and the fourth call is skipped.
		 */
		private const val MAX_REQUEST= 2
		/**
		 * Static, so the last lesson shown stays reachable after this activity is gone; assigned
		 * in initFragments.
		 */
		var currentEgwLesson         : EllenLessonData? = null
		var listener                 : LessonUpdateCallback? = null

		fun initListener(mListener: LessonUpdateCallback?) {
			listener = mListener
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		AndroidInjection.inject(this)
		setContentView(R.layout.activity_ellen)
		// getData must run before checkQuarter, since checkQuarter reads the lesson number,
		// version code and endpoint that getData and initAllView set.
		initConfig()
	}

	private fun initConfig() {
		/** Get Config from GitHub */
		if (checkConnectivity(this@EllenActivity, false)) {
			getBaseGitHubES7Config()
		}

		// The observer is registered before checkQuarter starts any load, so every state the view
		// model emits reaches onChanged.
		lessonViewModel.state.observe(this) { onChanged(it) }
		getData()
		fragmentStyle()
		checkQuarter()
	}

	private fun getData() {
		language = preferenceUtils?.getStringValue("language", EMPTY_VALUE) ?: EMPTY_VALUE
		remoteQuarter = preferenceUtils?.getStringValue("remote_quarter_code", "0") ?: "0"
		nightMode = preferenceUtils?.getIntValue("noche", 0) ?: ZERO_VALUE
		intent.extras?.apply {
			ellenLessonNumber = getInt("ellen_lesson_number", ZERO_VALUE)
			ellenLessonVersionNumber = getString("ellen_lesson_version_code", EMPTY_VALUE)
		}
		initAllView()
	}

	private fun initAllView() {
		progressBar = findViewById(R.id.progressBar)
		viewPager = findViewById(R.id.ellenViewPager)
		tabLayout = findViewById(R.id.ellenTabBar)
		// The download endpoint is derived from the lesson number, so it depends on the intent
		// extras read just before.
		mEndPoint = LessonUtil.getEllenEndPointById(ellenLessonNumber.toString())
		fabShare = findViewById(R.id.fab_share_ellen)
		fabSettings = findViewById(R.id.fab_settings_egw)
		fabMark = findViewById(R.id.fab_mark_egw)
	}

	private fun fragmentStyle() {
		// Night mode stored as 1 recolors the three buttons; they must already be found by
		// initAllView.
		if (nightMode == 1) {
			fabMark?.setColorNormalResId(R.color.colorAccent)
			fabShare?.setColorNormalResId(R.color.colorAccent)
			fabSettings?.setColorNormalResId(R.color.colorAccent)
		}
	}

	/**
	 * Example: lesson 3 gives index 2; with 14 remote codes and an intent version of "4", a remote
	 * code of 5 sets hasMaterial and downloads, while 4 loads the stored lesson.
	 */
	private fun checkQuarter() {
		index = ellenLessonNumber - 1
		ellenRemotesCodes = preferenceUtils?.getECodeList("persistent_remote_egw_code_es") ?: listOf()
		sendLog()

		// The elvis default makes the list non-null, so this block always runs; with fewer than 14
		// codes the stored lesson is read without a version check.
		ellenRemotesCodes?.apply {
			if (isNotEmpty() && size >= 14) {
				if (ellenLessonVersionNumber.isNotEmpty() && ellenLessonVersionNumber != "0") {
					if (get(index).versionCode.toString() != ellenLessonVersionNumber) {
						hasMaterial = true
						validateFetchLesson()
					} else {
						lessonViewModel.getEGW(ellenLessonNumber.toString())
					}
				} else {
					// An empty or "0" intent version skips the comparison and goes straight to a
					// download, or to the dialog when offline.
					validateFetchLesson()
				}
			} else {
				lessonViewModel.getEGW(ellenLessonNumber.toString())
			}
		}
	}

	private fun onChanged(screenState: ScreenState<LessonState>?) {
		when (screenState) {
			// InternetError and every unlisted state only hide the progress indicator.
			null -> {}
			is ScreenState.Render<*> -> updateUI(screenState.renderState)
			is ScreenState.Loading -> showProgressDialog()
			is ScreenState.InternetError -> dismissProgressDialog()
			else -> dismissProgressDialog()
		}
	}

	private fun updateUI(renderState: Any?) {
		when (renderState) {
			is LessonState.ShowEGWData -> validateDataFound(renderState.egwEntity)
			is LessonState.DataSaved -> {
				// After a download is saved, the lesson is read back from the database, so
				// displayed data always comes through validateDataFound.
				lessonViewModel.getEGW(ellenLessonNumber.toString())
			}
			else -> dismissProgressDialog()
		}
	}

	private fun validateDataFound(egwData: EllenLessonData?) {
		val egwLocalVersionCode = getEgwLocalVersionCode()

		// A lesson counts as present only when it has at least one study; null or empty data leads
		// to a fetch.
		if (egwData != null && egwData.studies?.size ?: 0 > 0) {
			if (egwData.quarter != remoteQuarter) {
				val remoteConfigFailed = ESApp.isRemoteConfigFailed()
				val remoteConfigRequested = ESApp.isRemoteConfigRequested()

				// When the remote config failed or was requested, the download starts directly and
				// the offline dialog is skipped.
				if (remoteConfigFailed || remoteConfigRequested) {
					getEGWComplement()
				} else {
					validateFetchLesson()
				}
			} else {
				// A stored version that differs from the local code list starts a download, but
				// the current data is still shown at once; the saved result later rebuilds the
				// pages.
				if (egwData.versionCode != egwLocalVersionCode) {
					getEGWComplement()
				}
				updateListData(egwData.versionCode)
				initFragments(egwData)
			}
		} else {
			validateFetchLesson()
		}

		dismissProgressDialog()

	}

	private fun validateFetchLesson() {
		if (networkUtils.isNetworkAvailable()) {
			getEGWComplement()
		} else {
			showEllenDialog()
		}
	}

	private fun getEgwLocalVersionCode() : Int {
		val currentEgwCodes = preferenceUtils?.getECodeList("egw_all_lessons_codes_es") ?: listOf()
		// Returns -1 when the list is empty, shorter than index + 1, or holds null at index, e.g.
		// index 2 with two entries.
		return if (currentEgwCodes.isNotEmpty() && currentEgwCodes.size > index) {
			val localElem = currentEgwCodes[index]
			localElem?.versionCode ?: -1
		} else {
			-1
		}
	}

	private fun initFragments(ellen: EllenLessonData) {
		currentEgwLesson = ellen
		val adapter = EllenLessonDayAdapter(supportFragmentManager, this@EllenActivity, ellenLessonNumber, ellenLessonVersionNumber, ellen)

		fabShare?.setOnClickListener {
			getGetEGWFragment()?.shareEllen()
		}

		fabSettings?.setOnClickListener {
			getGetEGWFragment()?.goToSettings()
		}

		fabMark?.setOnClickListener {
			getGetEGWFragment()?.highLightText()
		}

		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); mapping 7 to 0 makes Saturday open the
		// first tab, while Tuesday (3) opens tab 3.
		var get = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

		viewPager?.apply {
			// Keeps up to three pages on each side of the current one alive while swiping.
			offscreenPageLimit = 3
			this@apply.adapter = adapter
			tabLayout?.apply {
				tabMode = TabLayout.MODE_SCROLLABLE
				setupWithViewPager(viewPager)
			}

		}

		try {
			if (get == 7) get = 0
			tabLayout?.getTabAt(get)?.select()
		} catch (e: NullPointerException) {
			Timber.e(" - $e")
			firebaseGenericReport("TabLayoutException", e)
		}
	}

	private fun getGetEGWFragment(): EllenLessonFragment? {
		var fragment: EllenLessonFragment? = null
		try {
			(viewPager?.adapter as? EllenLessonDayAdapter)?.apply {
				// Any exception, including a failed cast, is swallowed and leaves the result null,
				// so a button tap then does nothing.
				fragment = tabLayout?.selectedTabPosition?.let { getItem(it) } as EllenLessonFragment
			}
		} catch (e: Exception) {
		}
		return fragment
	}

	private fun getEGWComplement() {
		// Does nothing when offline or after the request limit; neither case shows a message.
		if (checkConnectivity()) {
			if (requestCounter <= MAX_REQUEST) {
				requestCounter++
				val call = RestClient.es7ConfigClient?.create(RestClientInterfaces::class.java)?.getEllen2(mEndPoint, "master")
				showProgressDialog()
				call?.enqueue(object : Callback<EllenLessonData> {
					override fun onResponse(call: Call<EllenLessonData>, response: Response<EllenLessonData>) {
						if (response.isSuccessful) {
							response.body()?.apply {
								// A saved body leads to DataSaved in updateUI, which reloads the
								// lesson; a null body only hides the progress indicator.
								saveOnDB(this)
							} ?: dismissProgressDialog()
						} else {
							dismissProgressDialog()
						}
					}

					override fun onFailure(call: Call<EllenLessonData>, t: Throwable) {
						dismissProgressDialog()
						Timber.e("Got error : ${t.localizedMessage}")
					}
				})
			}
		}
	}

	private fun saveOnDB(egwData: EllenLessonData) {
		lessonViewModel.insertEgw(egwData)
	}

	override fun attachBaseContext(base: Context) {
		// Wraps the base context through LocaleHelper before any resources are loaded, so strings
		// follow the chosen locale.
		super.attachBaseContext(LocaleHelper.onAttach(base))
	}

	private fun updateListData(newCode : Int) {
		// Reports the lesson's index and its version code so the list screen can update that
		// entry.
		if (listener != null) {
			listener?.ellenUpdate(index, newCode)
		}
	}

	/**
	 * Logs the inputs of the version decision; it runs after ellenRemotesCodes is loaded so the
	 * log holds the real list.
	 */
	private fun sendLog() {
		val mHasInternet  = checkConnectivity(this@EllenActivity, false)
		val gitHubRequested = ESApp.isGitHubRequested()

		val bundle = Bundle()
		bundle.putString("validation_lesson_number", ellenLessonVersionNumber)
		bundle.putBoolean("has_internet", mHasInternet)
		bundle.putBoolean("github_config_request", gitHubRequested)
		bundle.putString("remote_codes", ellenRemotesCodes.toString())
		bundle.putString("remote_quarter", remoteQuarter)
		bundle.putInt("lesson_type", LessonConstants.EGW_CODE)
		addLog(bundle)
	}

	override fun onStop() {
		super.onStop()
		// Hides the progress indicator when the activity leaves the screen, since network
		// callbacks may still be pending.
		dismissProgressDialog()
	}

	private fun showEllenDialog() {
		val dialogBuilder: AlertDialog.Builder
		val dialog: AlertDialog?
		val inflater = this@EllenActivity.layoutInflater
		val layout = inflater.inflate(R.layout.dialog_alert_update, null)

		val alertMessage: TextView = layout.findViewById(R.id.alert_message)
		val updateBtn: Button = layout.findViewById(R.id.update_btn)
		layout.findViewById<TextView>(R.id.alert_title).text = resources.getString(R.string.ellenContent)

		if(hasMaterial) {
			updateBtn.text = resources.getString(R.string.update_label)
			alertMessage.text = resources.getString(R.string.ellen_no_updated_locally)
		} else {
			updateBtn.text = resources.getString(R.string.download_label)
			alertMessage.text = resources.getString(R.string.no_local_information)
		}

		dialogBuilder = AlertDialog.Builder(this@EllenActivity)
		// The dialog cannot be cancelled, so the user must either close it, which finishes the
		// activity, or retry.
		dialogBuilder.setCancelable(false)
		dialogBuilder.setView(layout)
		dialog = dialogBuilder.show()

		layout.findViewById<View>(R.id.imgClose).setOnClickListener {
			if (dialog != null && dialog.isShowing) {
				dialog.dismiss()
			}
			finish()
		}

		updateBtn.setOnClickListener {
			// Offline taps leave the dialog open; a retry is still subject to the request limit in
			// getEGWComplement.
			if (checkConnectivity()) {
				if (dialog != null && dialog.isShowing) {
					dialog.dismiss()
				}
				getEGWComplement()
			}
		}
	}
}
