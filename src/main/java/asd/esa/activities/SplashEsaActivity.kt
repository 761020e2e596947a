/*
 * Runs the launch screen: on creation it migrates two stored preferences, then shows a
 * forced-update dialog, shows an incompatibility dialog, or observes ConfigViewModel, applies the
 * saved language through LocaleHelper and paints the stored quarter title, text and color. Each
 * onResume calls fetchConfig, which asks the view model for cached config when the network is up,
 * or goes straight to selectFlow otherwise. Config results arrive in onChanged, which toggles the
 * progress indicator and, on DataSaved or ShowTitle, calls continueFlow. selectFlow posts a
 * delayed navigation on navigationHandler that onPause cancels, so leaving the screen before the
 * delay drops the pending jump.
 */
package asd.esa.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider

import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.base.ScreenState
import asd.esa.config.ConfigState
import asd.esa.config.ConfigViewModel
import asd.esa.data.IUserPrefs
import asd.esa.databinding.ActivitySplashBinding
import asd.esa.lesson.LessonListActivity
import asd.esa.utils.NetworkUtils

import com.afollestad.materialdialogs.MaterialDialog

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

@Suppress("TooManyFunctions")
class SplashEsaActivity : AppCompatActivity() {

    private lateinit var baseResource: Resources

    private lateinit var binding: ActivitySplashBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily through the injected factory, so it must not be read before
     * AndroidInjection.inject runs in onCreate.
     */
    private val configViewModel: ConfigViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var userPrefs: IUserPrefs

    @Inject
    lateinit var networkUtils: NetworkUtils

    /**
     * Starts as "es", is replaced by the stored language in validateInit, and is set back to "es"
     * on a first start when config is fetched.
     */
    private var language = "es"

    private var isFirstStart = false

    /**
     * Copied from userPrefs in validateInit; selectFlow compares it with 2 to choose between
     * WelcomeActivity and the lesson list.
     */
    private var lastNewCode = 0

    /**
     * Main-looper handler holding the pending navigation; selectFlow and onPause clear it, so at
     * most one delayed jump is queued.
     */
    private val navigationHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before validateInit, which reads userPrefs and the view model built
        // from the injected factory.
        AndroidInjection.inject(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        validateInit()
    }

    private fun validateInit() {
        clearOldLessonDaySelectionPref()
        newPrefValidation()
        // Order matters: the forced-update check wins even on old devices, and the observer is
        // registered only on supported versions.
        when {
            mustUpdateApp() -> {
                showUpdateAppDialog()
            }

            isAndroidVersionLollipopOrHigher() -> {
                // Observed with this activity as the lifecycle owner, so updates stop once it is
                // destroyed.
                configViewModel.state.observe(this) { response -> onChanged(response) }
                language = userPrefs.language

                isFirstStart = userPrefs.isFirstStart
                lastNewCode = userPrefs.lastNewCode
                updateViews(language)
            }

            else -> {
                showIncompatibilityDialog()
            }
        }
    }

    private fun showUpdateAppDialog() {
        val resources = resources
        MaterialDialog(this).run {
            cancelable(false)
            title(null, resources.getString(R.string.app_must_update_title))
            message(null, resources.getString(R.string.app_must_update_msg))
            cancelable(false)
            // The dialog is not cancelable, so this button is the only way out.
            positiveButton(null, resources.getString(R.string.ok_label)) {
                launchPlayStore()
            }
            show()
        }
    }

    private fun launchPlayStore() {
        val appPackageName = "asd.esa"
        // Tries the store app first by pinning the intent to com.android.vending; if starting it
        // throws, the catch opens the web store page with a plain VIEW intent.
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                "market://details?id=$appPackageName".toUri()
            ).apply {
                `package` = "com.android.vending"
            }
            startActivity(intent)
        } catch (anfe: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=${appPackageName}".toUri()
                )
            )
        }
    }

    private fun mustUpdateApp(): Boolean {
        // Compares the stored latest version code with the fixed 244: a stored 245 forces the
        // update dialog, while 244 or less lets startup continue.
        return userPrefs.latestVersionCode > 244
    }

    private fun isAndroidVersionLollipopOrHigher(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    private fun clearOldLessonDaySelectionPref() {
        // Resets the stored weekday selection to -1 on every launch, writing only when it differs.
        if (userPrefs.getGenericIntValue("key.weekday.lesson.selected") != -1) {
            userPrefs.writeGenericValue("key.weekday.lesson.selected", -1)
        }
    }

    private fun newPrefValidation() {
        with(userPrefs) {
            val old = this.oldNightMode
            // Sets the boolean flag only when the old value equals ACTIVE_NIGHT_MODE; other values
            // leave isNightMode unchanged.
            if (old == ACTIVE_NIGHT_MODE) {
                this.isNightMode = true
            }
        }
    }

    private fun showIncompatibilityDialog() {
        val resources = resources
        MaterialDialog(this).run {
            cancelable(false)
            title(null, resources.getString(R.string.device_not_supported_title))
            message(
                null,
                String.format(resources.getString(R.string.device_not_supported_msg), "21")
            )
            positiveButton(null, resources.getString(R.string.ok_label)) {
                finish()
            }
            show()
        }
    }

    private fun fetchConfig() {
        // Checked again here because onResume calls this method even when validateInit showed a
        // dialog.
        if (isAndroidVersionLollipopOrHigher()) {
            if (networkUtils.isNetworkAvailable()) {
                if (isFirstStart) {
                    language = "es"
                }
                // The result comes back through the observer registered in validateInit, not as a
                // return value.
                configViewModel.getCachedConfig(2, this, language)
            } else if (!mustUpdateApp()) {
                selectFlow()
            }
        } else {
            showIncompatibilityDialog()
        }
    }

    private fun selectFlow() {
        // Drops any earlier post, so repeated config results or resumes queue only one navigation.
        navigationHandler.removeCallbacksAndMessages(null)
        navigationHandler.postDelayed({
            try {
                var intent: Intent?
                if (isFirstStart) {
                    // First start: stores 2 and opens the language chooser.
                    userPrefs.lastNewCode = 2
                    intent = Intent(this, ChooseLanguageActivity::class.java)
                } else {
                    // Example: a stored lastNewCode of 2 yields null and leads to the lesson list;
                    // 0 or any other value stores 2 and opens WelcomeActivity.
                    intent = if (lastNewCode != DEFAULT_ZERO &&
                        2 == lastNewCode
                    ) {
                        null
                    } else {
                        userPrefs.lastNewCode = 2
                        Intent(this, WelcomeActivity::class.java)
                    }
                }
                // Each path finishes this activity, so going back does not return to the splash.
                if (intent != null) {
                    startActivity(intent)
                    finish()
                } else {
                    launchLessonList()
                }
            } catch (ex: Exception) {
                // Any failure while building or starting the intent falls back to the lesson list.
                Timber.tag(TAG).e(ex)
                launchLessonList()
            }
        }, DURATION.toLong())
    }

    private fun launchLessonList() {
        val intent = Intent(this, LessonListActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun updateViews(language: String) {
        baseResource = LocaleHelper.setLocale(this, language).resources
        with(userPrefs) {
            val title = this.quarterTitle
            val quarter = this.quarterText
            val bgColor = this.quarterColor
            // Empty stored strings keep the layout defaults; a non-empty color must be a format
            // Color.parseColor accepts, or the call throws.
            if (::binding.isInitialized) {
                val outState = binding
                if (title.isNotEmpty()) {
                    outState.tvQuarterLessonName.text = title
                }
                if (quarter.isNotEmpty()) {
                    outState.tvQuarter.text = quarter
                }
                if (bgColor.isNotEmpty()) {
                    outState.splashBackground.setBackgroundColor(Color.parseColor(bgColor))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The fade animation is applied on every resume, and then the config fetch restarts.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        fetchConfig()
    }

    override fun onPause() {
        // Cancels the delayed navigation so it cannot fire in the background; the next onResume
        // posts it again through fetchConfig.
        navigationHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context through LocaleHelper before any resources are loaded.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    private fun onChanged(screenState: ScreenState<ConfigState>?) {
        if (screenState == null) {
            return
        }
        // Loading shows the progress indicator; every other state that is not a render hides it.
        when (screenState) {
            is ScreenState.Render -> updateUI(screenState.renderState)
            ScreenState.Loading -> showDialog()
            ScreenState.InternetError -> hideDialog()
            else -> hideDialog()
        }
    }

    private fun updateUI(renderState: Any?) {
        // Only DataSaved and ShowTitle move on to navigation; any other render state just hides
        // the indicator and waits.
        when (renderState) {
            is ConfigState.DataSaved -> {
                Timber.i("Config - Updated")
                continueFlow()
            }

            is ConfigState.ShowTitle -> {
                binding.tvQuarterLessonName.text = renderState.title
                continueFlow()
            }

            else -> {
                hideDialog()
            }
        }
    }

    private fun continueFlow() {
        hideDialog()
        selectFlow()
    }

    fun showDialog() {
        // Hides first, then shows; both steps skip the view when the activity is finishing or the
        // binding is not yet inflated.
        hideDialog()
        if (!isFinishing) {
            if (::binding.isInitialized) {
                binding.splashProgress.visibility = View.VISIBLE
            }
        }
    }

    fun hideDialog() {
        if (!isFinishing) {
            if (::binding.isInitialized) {
                binding.splashProgress.visibility = View.INVISIBLE
            }
        }
    }

    companion object {
        private const val TAG = "SplashEsaActivity"
        /**
         * Delay in milliseconds before the posted navigation in selectFlow runs.
         */
        private const val DURATION = 2500
        private const val ACTIVE_NIGHT_MODE = 1
        private const val DEFAULT_ZERO = 0
    }
}
