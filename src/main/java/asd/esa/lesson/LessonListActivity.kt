/*
 * Runs the lesson list screen: a navigation drawer whose items either swap fragments into the
 * lesson list container or open other screens, plus startup work for quarter syncing, in-app
 * updates, ads and a remote in-app message. On create, validateQuarter compares the stored local
 * and remote quarter codes. When they differ, a modal dialog leads to configViewModel.getConfig,
 * then on FetchCompleted to lessonViewModel.downloadAll, and the lesson state observer finally
 * calls validateQuarter(true) to show the adult list. onResume rebuilds the per-lesson EGW version
 * codes and reloads `language`, which drives analytics, drawer item visibility and the choice of
 * remote content.
 */
package asd.esa.lesson

import android.Manifest.permission
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import asd.esa.R
import asd.esa.ads.AdsHelper
import asd.esa.auxiliar.constants.MyData
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.auxiliar.util.LessonUtil
import asd.esa.auxiliar.util.UiMessagesUtil
import asd.esa.base.ScreenState
import asd.esa.config.ConfigState
import asd.esa.config.ConfigViewModel
import asd.esa.data.IStudyPrefs
import asd.esa.data.IUserPrefs
import asd.esa.databinding.ActivityLessonListBinding
import asd.esa.enums.LessonTypeEnum
import asd.esa.help.HelpActivity
import asd.esa.lesson.egw.LessonEllenListFragment
import asd.esa.lesson.mission.MissionMaterial
import asd.esa.meditations.info.MeditationActivity
import asd.esa.menu.MenuActivity
import asd.esa.pdfmaterial.PdfMaterialActivity
import asd.esa.pdfviewer.PdfViewerFragment
import asd.esa.persistent.ESApp
import asd.esa.pray.Pray2Activity
import asd.esa.question.QuestionFragment
import asd.esa.settings.SettingsActivity
import asd.esa.todo.ReunionListFragment
import asd.esa.utils.FragmentUtil
import asd.esa.utils.NetworkUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.bravilia.core.extension.isGooglePlayServicesAvailable
import com.bravilia.core.models.ConfigCode
import com.bravilia.core.models.IAM
import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import dagger.android.AndroidInjection
import dmax.dialog.SpotsDialog
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements both the drawer item listener and the Play install-state listener, so menu taps and
 * update download progress are delivered to this activity.
 */
class LessonListActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    InstallStateUpdatedListener {

    /**
     * Filled by AndroidInjection.inject in onCreate, so none of the injected fields may be read
     * before that call.
     */
    @Inject lateinit var networkUtils: NetworkUtils
    @Inject lateinit var userPrefs: IUserPrefs
    @Inject lateinit var studyPrefs: IStudyPrefs

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory on first access, so the first read must come
     * after injection; initialize() is that first read.
     */
    private val lessonViewModel: LessonViewModel by viewModels { viewModelFactory }
    private val configViewModel: ConfigViewModel by viewModels { viewModelFactory }
    private lateinit var binding: ActivityLessonListBinding
    /**
     * Assigned only when Google Play services are available; showAdd checks isInitialized so it
     * never touches an unassigned helper.
     */
    private lateinit var adsHelper : AdsHelper

    /**
     * Loading dialog shown while lessons download; null means none is held, and showDialog creates
     * a new one only when this is null.
     */
    private var quarterDialog: AlertDialog? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var navigationView: NavigationView? = null
    /**
     * Because this field is named resources, code in this class that needs the Android Resources
     * object calls getResources() explicitly, as showDialog does.
     */
    private var resources: List<MissionMaterial>? = null
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Holds one version-code string per EGW lesson slot, where the slot index is the lesson number
     * minus one; rebuilt on every resume and passed to the EGW list fragment.
     */
    private val egwSavedStudyCodes = mutableListOf<String>()
    /**
     * Last drawer item handled; onNavigationItemSelected compares against it so tapping the same
     * item again does not replace the fragment.
     */
    var itemSelected: MenuItem? = null

    /**
     * Copied from prefs in checkAvailableUpdate; onActivityResult reads it to decide whether a
     * failed update flow is offered again.
     */
    private var isFlexibleUpdate: Boolean = false
    private var language = "es"


    /**
     * Runs on every resume so the saved EGW codes and the language follow changes made while
     * another screen was in front.
     */
    override fun onResume() {
        super.onResume()
        refreshPersistenceByLanguage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before initialize(), because the viewModels delegates read
        // viewModelFactory on first access.
        AndroidInjection.inject(this)

        binding = ActivityLessonListBinding.inflate(layoutInflater)

        val view = binding.root
        setContentView(view)

        initialize()

        // Passing false means EGW data is not yet known to be ready, so an online start asks
        // lessonViewModel.checkEgw before showing the list.
        validateQuarter(false)

        checkAvailableUpdate()
    }

    /**
     * Runs after onResume has reloaded `language`, so the drawer header and item visibility
     * reflect the current prefs.
     */
    override fun onPostResume() {
        super.onPostResume()
        navigationView?.let {
            checkNavItems(it)
        }
    }

    private fun initialize() {
        val interstitialIamUnitId = getString(R.string.interstitial_iam)

        initAds(interstitialIamUnitId)
        mFirebaseAnalytics = ESApp.firebaseAnalytics
        // Every lesson state, including loading and internet errors, is routed through onChanged.
        lessonViewModel.state.observe(this, ::onChanged)

        // Collection runs once the lifecycle reaches created; only FetchCompleted acts, by
        // starting the lesson download.
        lifecycleScope.launchWhenCreated {
            configViewModel.configState.collect {
                handleUiConfigState(it)
            }
        }

        findViewById<Toolbar>(R.id.lesson_list_toolbar)?.let {
            initToolbar(it)
        }

        navigationView = findViewById(R.id.nav_view)
        navigationView?.setNavigationItemSelectedListener(this)

        // When the activity is started with a data Uri, the intent's string form is shown in a
        // short toast.
        intent?.let { it ->
            if (it.data != null) {
                Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
            }
        }

        // The in-app message is fetched only with network; fetch failures are only logged.
        openIAM()
    }

    private fun initAds(interstitialIamUnitId: String) {
        // Ads are initialised, muted and a rewarded ad preloaded only on devices with Google Play
        // services.
        if(isGooglePlayServicesAvailable()) {
            MobileAds.initialize(this) { }
            MobileAds.setAppMuted(true)
            adsHelper = AdsHelper()
            adsHelper.createAndLoadRewardedAd(this, interstitialIamUnitId)
        }
    }

    private fun showAdd(id:String) {
        // Does nothing when offline or when the helper was never created.
        if (::adsHelper.isInitialized && networkUtils.isNetworkAvailable()) adsHelper.showAd(this, id)
    }

    private fun refreshPersistenceByLanguage() {
        language = userPrefs.language
        egwSavedStudyCodes.clear()
        // The same "_es" key is read whatever the current language is.
        val currentList = userPrefs.getCodeList("egw_all_lessons_codes_es")

        // Fills all 15 slots with "0" first so every index exists before saved entries overwrite
        // some of them.
        for (index in 0 until EGW_LESSON_COUNT) {
            egwSavedStudyCodes.add(DEFAULT_ID_VALUE)
        }

        currentList.forEach {
            if(it.lessonNumber.isNotEmpty()) {
                // Blank lesson numbers are skipped above; any other non-numeric text makes toInt
                // throw.
                val lessonId = it.lessonNumber.toInt()
                // Lesson numbers map to slot number minus one with a floor of zero: "5" gives slot
                // 4, while "1", "0" and negatives all give slot 0.
                val lessonIndex = when {
                    lessonId > 1 -> lessonId - 1
                    else -> ZERO_VALUE
                }

                // The slot must also lie within the saved list's own size: with 3 saved entries
                // only slots 0 to 2 can be filled and the rest keep "0".
                if (lessonIndex in 0..currentList.lastIndex) {
                    egwSavedStudyCodes[lessonIndex] = it.versionCode.toString()
                }
            }
        }

        // On first run the list is empty, so placeholders are written for the next refresh; this
        // call's codes stay all "0".
        if (currentList.isEmpty()) {
            saveDummyEgwCodes()
        }
    }

    /**
     * Writes 15 ConfigCode entries with lessonNumber "0" to "14" and every other field at its
     * default; under the mapping above "0" and "1" both land in slot 0.
     */
    private fun saveDummyEgwCodes() {
        val defaultEgwSavedStudyCodes = mutableListOf<ConfigCode>()

        for (index in 0 until EGW_LESSON_COUNT) {
            val code = ConfigCode(lessonNumber = index.toString())

            defaultEgwSavedStudyCodes.add(code)
        }

        userPrefs.writeCodeList(defaultEgwSavedStudyCodes, "egw_all_lessons_codes_es")
    }

    /**
     * Proceeds straight to the list only when both quarter codes are non-empty and equal;
     * otherwise it shows a non-cancelable dialog whose only button starts the sync.
     */
    private fun validateQuarter(isEGWReady: Boolean) {
        language = userPrefs.language
        val localQuarterCode = userPrefs.localQuarterCode
        val remoteQuarterCode = userPrefs.remoteQuarterCode
        // Strings for the dialog come from the Resources returned for the stored language, not
        // from the activity's current configuration.
        val resources = LocaleHelper.setLocale(this, language).resources

        when {
            localQuarterCode.isNotEmpty() && remoteQuarterCode.isNotEmpty()
                    && localQuarterCode == remoteQuarterCode -> {
                loadUiAndList(isEGWReady)
            }
            else -> {
                // Both codes present but different picks the new-quarter texts; if either is empty
                // the new-user texts are used, e.g. local "" with a remote code set.
                val quarterTitle = when {
                    localQuarterCode.isNotEmpty() && remoteQuarterCode.isNotEmpty() ->
                        resources.getString(R.string.new_quarter_label)
                    else -> resources.getString(R.string.new_user_label)
                }

                val quarterSubTitle = when {
                    localQuarterCode.isNotEmpty() && remoteQuarterCode.isNotEmpty() ->
                        resources.getString(R.string.new_quarter_message)
                    else ->  resources.getString(R.string.new_user_message)
                }

                // Study prefs are cleared only when at least one code exists and they differ; on a
                // fresh install with both empty nothing is cleared.
                if((localQuarterCode.isNotEmpty() || remoteQuarterCode.isNotEmpty()) &&
                    localQuarterCode != remoteQuarterCode) {
                    clearQuarterInfo()
                }

                MaterialDialog(this).apply {
                    cancelable(false)
                    title(null, quarterTitle)
                    message(null, quarterSubTitle)
                    // The dialog cannot be dismissed by other means, so this sync button is the
                    // only way past it.
                    positiveButton(null, resources.getString(R.string.syn_available_label)) {
                        fetchAllConfigAndLessons()
                    }
                }.show()
            }
        }
    }

    private fun clearQuarterInfo() {
        studyPrefs.deletePrefs()
    }

    /**
     * The config result comes back through configState into handleUiConfigState; offline, the
     * snackbar's retry calls this method again.
     */
    private fun fetchAllConfigAndLessons() {
        if (networkUtils.isNetworkAvailable()) {
            configViewModel.getConfig(1, this, language)
        } else showSnackBar()
    }

    /**
     * Builds one endpoint for each lesson id 0 to 14 in the current prefs language and downloads
     * them all; progress and the result arrive in onChanged.
     */
    private fun downloadAvailableNewLessons() {
        if(networkUtils.isNetworkAvailable()) {
            val idList = mutableListOf<String>()

            for (id in 0 until EGW_LESSON_COUNT) {
                idList.add(LessonUtil.getLessonEndPointById(id.toString(), userPrefs.language))
            }

            lessonViewModel.downloadAll(this, language, idList)
            Timber.tag("downloadAllLesson").i("%s - %s", idList.toString(),idList.size)
        } else {
            showSnackBar()
        }
    }

    private fun loadUiAndList(isEGWReady: Boolean) {
        // Offline goes straight to the adult list with whatever is stored; online and not yet
        // ready asks checkEgw, whose outcome arrives through onChanged.
        if(isEGWReady || !networkUtils.isNetworkAvailable()) {
            launchAdultFragment()
        } else {
            lessonViewModel.checkEgw()
        }
    }

    private fun launchAdultFragment() {
        FragmentUtil.replaceFragment(this, R.id.lesson_list_container,
            LessonListFragment.newInstance(LessonTypeEnum.ADULT_LESSON.lessonTypeName, null), null)
    }

    /**
     * Creates a fresh update manager on each call and checks for updates only when prefs mark
     * updates as active.
     */
    private fun checkAvailableUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this).apply {
            val appUpdateInfoTask = appUpdateInfo

            isFlexibleUpdate = userPrefs.isFlexibleUpdate

            if (userPrefs.isUpdateActive) {
                // A pref chooses between a flexible update, which downloads in the background, and
                // an immediate one, which blocks the app.
                val versionActivated = if (isFlexibleUpdate) {
                    AppUpdateType.FLEXIBLE
                } else {
                    AppUpdateType.IMMEDIATE
                }

                // The flow starts only when an update is available and the chosen type is allowed;
                // its result returns to onActivityResult under IN_APP_UPDATE_REQUEST_CODE.
                appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(versionActivated)
                    ) {
                        startUpdateFlowForResult(
                            appUpdateInfo, versionActivated, this@LessonListActivity,
                            IN_APP_UPDATE_REQUEST_CODE
                        )
                    }
                }

                // Registers this activity so onStateUpdate hears when a flexible download
                // finishes; onDestroy unregisters it from the manager held in the field.
                registerListener(this@LessonListActivity)

                appUpdateInfoTask.addOnFailureListener {
                    Timber.tag("checkAvailableUpdate").e(it)
                }
            }
        }
    }

    /**
     * The snackbar stays until acted on; its restart action calls completeUpdate to install the
     * downloaded update.
     */
    private fun popupSnackBarForCompleteUpdate(appUpdateManager: AppUpdateManager) {
        val snackBar = Snackbar.make(
            binding.root,
            getString(R.string.in_app_update_msg),
            Snackbar.LENGTH_INDEFINITE
        )
        snackBar.setAction(getString(R.string.in_app_update_restart)) {
            appUpdateManager.completeUpdate()
        }
        snackBar.show()
    }

    override fun onStateUpdate(state: InstallState) {
        // Reacts only to the DOWNLOADED status; every other install status is ignored.
        if(appUpdateManager != null && state.installStatus() == InstallStatus.DOWNLOADED) {
            Timber.tag("Update Downloaded")
            popupSnackBarForCompleteUpdate(appUpdateManager!!)
        }
    }

    /**
     * Sets up the drawer toggle on the toolbar; syncState makes the icon match whether the drawer
     * is open.
     */
    private fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        drawer.addDrawerListener(toggle)
        toggle.syncState()

        findViewById<View>(R.id.go_to_menu).setOnClickListener {
            navigate("Menu")
        }

        findViewById<View>(R.id.go_to_settings).setOnClickListener {
            navigate("Settings")
        }
    }

    /**
     * Only "Menu" and "Settings" open screens; opening Settings also finishes this activity so it
     * is not left behind it. The analytics event is logged for any value.
     */
    private fun navigate(menu: String) {
        if (menu == "Menu") {
            val intent = Intent(this, MenuActivity::class.java)
            startActivity(intent)
        } else if (menu == "Settings") {
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
            finish()
        }

        mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, getBundle(menu))
    }


    /**
     * The header texts come from prefs; if there is no header view, the method returns before
     * touching menu visibility.
     */
    private fun checkNavItems(navigationView: NavigationView) {
        val quarterTitle = userPrefs.quarterTitle
        val quarterText = userPrefs.quarterText

        navigationView.getHeaderView(0)?.let {
            it.findViewById<TextView>(R.id.tv_quarter_title)?.text = quarterTitle
            it.findViewById<TextView>(R.id.tv_quarter)?.text = quarterText
        } ?: return

        val navMenu = navigationView.menu

        with(navigationView) {
            setNavigationItemSelectedListener(this@LessonListActivity)

            // For any language other than "es", six drawer items are hidden.
            if(language != "es") {
                navMenu.findItem(R.id.nav_egw_lesson).isVisible = false
                navMenu.findItem(R.id.nav_young_lesson).isVisible = false
                navMenu.findItem(R.id.nav_college_lesson).isVisible = false
                navMenu.findItem(R.id.nav_kahoot).isVisible = false
                navMenu.findItem(R.id.nav_pdf).isVisible = false
                navMenu.findItem(R.id.nav_intermediarios_lesson).isVisible = false
            }
        }
    }

    /**
     * Each branch either sets a fragment to show, starts another screen, or runs an action; the
     * chosen fragment is swapped in afterwards under the rule below, and the drawer is always
     * closed.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var tag: String?
        var fragment: Fragment?
        var isNetworkAccess = false
        val id = item.itemId
        // Shared counter incremented on every drawer selection, whatever the item.
        ESApp.adsPlayCounter = ESApp.adsPlayCounter + 1

        // Unchecks the previously selected item before handling the new one.
        itemSelected?.isChecked = false
        tag = null
        fragment = null
        when (id) {
            R.id.nav_adult_lesson -> {
                fragment = LessonListFragment.newInstance(LessonTypeEnum.ADULT_LESSON.lessonTypeName, null)
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, getBundle("ADULT"))
            }
            // Camino Joven
            R.id.nav_young_lesson, R.id.nav_intermediarios_lesson, R.id.nav_college_lesson -> {
                // The three youth items all open MeditationActivity and differ only by the
                // menu-type string extra chosen below; the activity starts only when online.
                isNetworkAccess = true

                val portfolio_value: String?
                val intent = Intent(this, MeditationActivity::class.java).apply {
                    putExtra("key_drawable_intent_type", R.drawable.jovenes)
                    portfolio_value = when (id) {
                        R.id.nav_young_lesson -> {
                            putExtra("key_drawable_intent_type", R.drawable.jovenes)
                            "445"
                        }
                        R.id.nav_intermediarios_lesson -> {
                            "455"
                        }
                        else -> {
                            "457"
                        }
                    }
                }

                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, getBundle("YOUNG_ADULT"))
                intent.putExtra("key_menu_intent_type", portfolio_value)
                if(networkUtils.isNetworkAvailable()) {
                    startActivity(intent)
                }
            }
            // The EGW list receives the slot codes built in refreshPersistenceByLanguage, and the
            // tag names the fragment in the fragment manager.
            R.id.nav_egw_lesson -> {
                fragment = LessonEllenListFragment.newInstance(LessonTypeEnum.ELLEN_LESSON.lessonTypeName,
                    egwSavedStudyCodes)
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, getBundle("EGW"))
                tag = "egw_lesson_list_fragment"
            }
            R.id.nav_mision -> openMissionMaterial()
            // The quiz fragment is marked as needing network, so it is not swapped in while
            // offline.
            R.id.nav_kahoot -> {
                fragment = QuestionFragment.newInstance()
                isNetworkAccess = true
            }
            R.id.nav_donation -> {
                // The donation item only shows a rewarded ad using the gratitude unit id.
                val interstitialIamUnitId = getString(R.string.interstitial_gratitude)
                showAdd(interstitialIamUnitId)
            }
            R.id.nav_pray -> {
                if(networkUtils.isNetworkAvailable()) {
                    val intent = Intent(this, Pray2Activity::class.java)
                    startActivity(intent)
                }
            }
            R.id.nav_meeting -> {
                fragment = ReunionListFragment.newInstance()
                item.isChecked = true
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, getBundle("Settings"))
            }
            R.id.nav_pdf -> {
                item.isChecked = true
                Timber.log(Log.INFO, "pdf.material")
                // Unlike the youth items, the PDF screen is started without checking network.
                val intent = Intent(this, PdfMaterialActivity::class.java)
                startActivity(intent)
                isNetworkAccess = true
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, getBundle("pdf.material"))
            }
            R.id.nav_help -> {
                val intent = Intent(this, HelpActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_share -> shareApp()
            else -> {}
        }

        // A fragment is swapped in only if one was chosen, the item differs from the last one
        // handled, and either no network is needed or it is available; tapping the adult item
        // twice replaces the fragment only once.
        if (fragment != null && itemSelected != item &&
            (!isNetworkAccess || networkUtils.isNetworkAvailable())) {
                FragmentUtil.replaceFragment(this, R.id.lesson_list_container, fragment, tag)
        }

        // Recorded even when no fragment was swapped in.
        itemSelected = item
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        // Returning true marks the item as handled.
        return true
    }

    /**
     * Sends a plain-text share through a chooser; any exception while building or starting it is
     * reported in a snackbar.
     */
    private fun shareApp() {
        try {
            val it = Intent(Intent.ACTION_SEND)
            it.type = "text/plain"
            it.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.not_title))
            val linkOwn = getString(R.string.share_aux_mess)
            it.putExtra(Intent.EXTRA_TEXT, """
                ${linkOwn}https://play.google.com/store/apps/details?id=asd.esa&hl=es
                
                
                """.trimIndent()
            )
            startActivity(Intent.createChooser(it, null))
        } catch (e: Exception) {
            val rootView = findViewById<View>(android.R.id.content)
            UiMessagesUtil.showSnackBarNoAction(rootView, getString(R.string.error_sharing))
        }
    }

    /**
     * A mission URL stored in prefs is opened directly; only when it is empty is the Firestore
     * collection read. Offline, a toast is shown instead.
     */
    private fun openMissionMaterial() {
        val isNetworkAvailable = networkUtils.isNetworkAvailable()
        if (isNetworkAvailable) {
            val quarterUrl = userPrefs.missionQuarter

            if (quarterUrl.isEmpty()) {
                val firestoreDB = FirebaseFirestore.getInstance()

                firestoreDB.collection(MISSION_REFERENCE).get()
                    .addOnSuccessListener { queryDocumentSnapshots ->
                        if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty) {
                            resources = queryDocumentSnapshots.toObjects(MissionMaterial::class.java)

                            Timber.tag("Mission Material").d(" data: $resources")

                            // Spanish reads document 0 with get, English reads document 1 with
                            // getOrNull; with a single document, English gets null and falls back
                            // to the default English address.
                            val mission = if (language == "es") {
                                resources?.get(MISSION_ES)?.url ?: DEFAULT_MISSION_ES
                            } else {
                                resources?.getOrNull(MISSION_EN)?.url ?: DEFAULT_MISSION_EN
                            }

                            onOpenMission(mission)
                        } else {
                            Timber.i("Mission MaterialCurrent data null")
                        }
                    }
                    .addOnFailureListener { ex ->
                        Timber.i("Mission Material userReference get with exception: $ex")
                    }
            } else {
                onOpenMission(quarterUrl)
            }
        } else {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fetches the in-app message collection and passes only its first document to showIamDialog.
     */
    private fun openIAM() {
        if(networkUtils.isNetworkAvailable()) {
            val firestoreDB = FirebaseFirestore.getInstance()

            firestoreDB.collection(IAM_REFERENCE).get()
                .addOnSuccessListener { queryDocumentSnapshots ->
                    if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty) {
                        queryDocumentSnapshots.toObjects(IAM::class.java)
                            .also {
                                Timber.tag("IAM").d(" data: $it")
                                showIamDialog(it.firstOrNull())
                            }
                    }
                }
                .addOnFailureListener { ex ->
                    Timber.i("Mission Material userReference get with exception: $ex")
                }
        }
    }

    /**
     * Shows the message only if it is active, its language equals the current one, and it was
     * never shown (0) or at least ONE_MONTH has passed since.
     */
    private fun showIamDialog(iam: IAM?) {
        iam?.also {
            val lastTimeIamShow = userPrefs.lastIamShown
            val currentTimeMillis = System.currentTimeMillis()
            val isActive = it.active

            if(isActive == true && language == it.language &&
                    (lastTimeIamShow == 0L || (currentTimeMillis-lastTimeIamShow) >= ONE_MONTH)) {
                // Blank button texts fall back to the default string resources.
                val yesText = if(it.positivebtntext.isNullOrBlank()) {
                    getString(R.string.iam_positive_button)
                } else {
                    "${it.positivebtntext}"
                }

                val noText = if(it.negativebtntext.isNullOrBlank()) {
                    getString(R.string.iam_negative_button)
                } else {
                    "${it.negativebtntext}"
                }

                UiMessagesUtil.showImageDialogWithButton(this,
                    it.title, "${it.description}", "${it.image}",
                    yesText, { dialog: DialogInterface, _: Int ->
                        if(it.deeplink == false && !it.link.isNullOrEmpty()) {
                            userPrefs.lastIamShown = currentTimeMillis
                            launchWeb(this@LessonListActivity, "${it.link}")
                            dialog.dismiss()
                        }
                    }, noText, { dialog: DialogInterface, _: Int ->
                        userPrefs.lastIamShown = currentTimeMillis
                        val interstitialIamUnitId = getString(R.string.interstitial_iam)
                        showAdd(interstitialIamUnitId)
                        dialog.dismiss()
                    })
            }
        }
    }

    /**
     * Its retry action always restarts the config fetch, including when it was shown for a failed
     * mission open.
     */
    private fun showSnackBar() {
        val snackBar = Snackbar.make(binding.root, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE)
        snackBar.setAction(getString(R.string.retry_label)) {
            fetchAllConfigAndLessons()
        }
        snackBar.show()
    }

    fun showDialog() {
        // A dialog that is currently showing is dismissed and dropped first; one that exists but
        // is not showing stays referenced, and then no new dialog is created.
        hideDialog()

        // Skipping a finishing activity avoids showing a window for a screen that is closing.
        if (!isFinishing && quarterDialog == null) {
            quarterDialog = SpotsDialog(this, getResources().getString(R.string.download_new_quarter_label))

            quarterDialog?.setCancelable(false)
            quarterDialog?.show()
        }
    }

    fun hideDialog() {
        // Only a showing dialog is dismissed and cleared.
        if (quarterDialog != null && quarterDialog?.isShowing!!) {
            quarterDialog?.dismiss()
            quarterDialog = null
        }
    }

    /**
     * Loading shows the download dialog, InternetError swaps it for the retry snackbar and a
     * toast, and every other non-render state just hides it.
     */
    private fun onChanged(screenState: ScreenState<out LessonState>?) {
        screenState?.let {
            when (it) {
                is ScreenState.Render -> updateUI(it.renderState)
                ScreenState.Loading -> showDialog()
                ScreenState.InternetError -> {
                    hideDialog()
                    showSnackBar()
                    UiMessagesUtil.showLonCenteredToast(this, getString(R.string.no_internet))
                }
                else -> hideDialog()
            }
        }
    }

    private fun updateUI(renderState: Any) {
        when (renderState) {
            is LessonState.AllSaved -> {
                Timber.i("->" + renderState.count)
                hideDialog()

                // The success toast needs the saved count to match MyData.numArray.size exactly;
                // the quarter is revalidated with EGW marked ready either way.
                if(renderState.count == MyData.numArray.size) {
                    UiMessagesUtil.showSuccessToast(this)
                }

                validateQuarter(true)
            }
            is LessonState.HideDialog -> {
                hideDialog()
            }
            is LessonState.NoLocalLesson -> {
                Timber.tag(TAG).i("No Local data EGW / ADULT")
            }
            is LessonState.InitAdultList -> {
                // Revalidates with EGW marked ready, so an unchanged quarter leads to the adult
                // list.
                validateQuarter(true)
            }
            // Config saves are only logged, leaving the dialog as it is.
            LessonState.ConfigSaved -> {
                Timber.i("Config - Updated")
            }
            else -> {
                hideDialog()
            }
        }
    }

    /**
     * Adds the PDF viewer over the whole content area with a back-stack entry;
     * commitAllowingStateLoss keeps the commit from throwing if a Firestore callback arrives after
     * the state was saved.
     */
    private fun onOpenMission(url: String) {
        if(networkUtils.isNetworkAvailable()) {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.popup_enter,
                    R.anim.popup_exit)
                add(android.R.id.content, PdfViewerFragment.newInstance(url))
                addToBackStack(null)
                commitAllowingStateLoss()
            }
        } else showSnackBar()
    }

    /**
     * Only a completed config fetch starts the lesson download; other states are ignored.
     */
    private fun handleUiConfigState(uiState: ConfigState) {
        when(uiState) {
            is ConfigState.FetchCompleted -> downloadAvailableNewLessons()
            else -> {
                //Nothing to do...
            }
        }
    }

    /**
     * Opens nothing unless the device is online and the URL is valid; otherwise it returns
     * silently.
     */
    private fun launchWeb(context: Context, url: String) {
        if(networkUtils.isNetworkAvailable() && URLUtil.isValidUrl(url)) {
            val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.black))
            builder.setShowTitle(false)
            val customTabsIntent: CustomTabsIntent = builder.build()
            customTabsIntent.launchUrl(context, Uri.parse(url))
        }
    }

    /**
     * Analytics parameters: device info, current language and the section name passed in.
     */
    private fun getBundle(type: String): Bundle {
        return Bundle().apply {
            putString("DEVICE", getAppInfo())
            putString("LANGUAGE", language)
            putString("SECTION", type)
        }
    }

    /**
     * Joins version name, maker, model, release and the name of the SDK-version constant found at
     * the current SDK index; any exception is logged and yields an empty string.
     */
    private fun getAppInfo(): String {
        return try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)

            pInfo.versionName + " - " + Build.MANUFACTURER + " " + Build.MODEL + " " +
            Build.VERSION.RELEASE + " " +
                    Build.VERSION_CODES::class.java.fields[Build.VERSION.SDK_INT]
                        .name
        } catch (e: Exception) {
            Timber.tag("getAppInfoException").e(e)
            ""
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {

        when (requestCode) {
            // A grant on this code is only logged.
            Companion.MAP_GRANTED_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[FIRST_INDEX] == PackageManager.PERMISSION_GRANTED) {
                    Timber.i("Map Permission Granted")
                }
            }

            Companion.MAP_DENIED_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[FIRST_INDEX] != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On a denial where the platform says no rationale should be shown, a
                        // short snackbar tells the user how to enable the permission.
                        if (!shouldShowRequestPermissionRationale(permission.READ_EXTERNAL_STORAGE)) {
                            Snackbar.make(findViewById(R.id.frameView),
                                getString(R.string.active_permiso), Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> if (requestCode > 0 && permissions.isNotEmpty() && grantResults.isNotEmpty()) {
                // Other codes are passed to the base class only when the code is positive and both
                // arrays are non-empty.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Back first closes an open drawer; only a second back with the drawer closed goes on to the
     * exit check.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else checkExit()
    }

    /**
     * Two presses within 1000 ms send the task to the background: a press at 5000 shows the toast,
     * and a press at 5600 passes since 5000 + 1000 > 5600.
     */
    private fun checkExit() {
        if (back_pressed + 1000 > System.currentTimeMillis()) {
            super.moveTaskToBack(true)
        } else {
            Toast.makeText(this, getString(R.string.exit_of_app), Toast.LENGTH_SHORT).show()
        }

        back_pressed = System.currentTimeMillis()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // When an immediate update is cancelled or fails, the check runs again so the user is
            // prompted once more; failed flexible updates are only logged.
            IN_APP_UPDATE_REQUEST_CODE -> {
                if (resultCode != RESULT_OK) {
                    Timber.tag("InApp update result").e(Throwable("InApp update failure"))
                    if (!isFlexibleUpdate) {
                        checkAvailableUpdate()
                    }
                }
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context so resources use the locale stored by LocaleHelper.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onDestroy() {
        // Unregisters the install listener before the activity goes away.
        appUpdateManager?.unregisterListener(this)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "LessonListActivity"
        /**
         * Firestore collection names read for mission materials and in-app messages.
         */
        const val MISSION_REFERENCE = "Misionero"
        const val IAM_REFERENCE = "IAM"

        private const val MAP_GRANTED_REQUEST_CODE = 101
        private const val MAP_DENIED_REQUEST_CODE = 102
        private const val IN_APP_UPDATE_REQUEST_CODE = 399
        /**
         * Thirty days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000.
         */
        private const val ONE_MONTH = 30L * 24 * 60 * 60 * 1000
        private const val FIRST_INDEX = 0
        private const val ZERO_VALUE = 0
        private const val MISSION_ES = 0
        private const val MISSION_EN = 1
        private const val DEFAULT_MISSION_ES = "https://www.docdroid.net/rNaQmaJ/mision-adultos-3trim-pdf"
        private const val DEFAULT_MISSION_EN = "https://www.docdroid.net/xTLIvGF/mission-en-pdf"
        /**
         * Placeholder code for EGW slots that have no saved entry.
         */
        private const val DEFAULT_ID_VALUE = "0"

        // Number of EGW lessons per quarter
        private const val EGW_LESSON_COUNT = 15

        /**
         * Time of the last back press; kept in the companion, so it outlives a single activity
         * instance in the same process.
         */
        private var back_pressed: Long = 0
    }
}
