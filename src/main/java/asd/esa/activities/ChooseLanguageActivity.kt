/*
 * Lets the user pick English or Spanish, saves the choice, fetches configuration for that
 * language, then downloads lesson data before opening the welcome screen. Control runs from the
 * save button to fetchConfigByLanguage, through a FetchCompleted config state to
 * downloadAvailableNewLessons, and through a lesson AllSaved state to launchLessons. The buttons
 * stay disabled while this chain runs. They are enabled again on a DataSaved config state, on
 * lesson states other than Render, Loading or InternetError, or when the no-internet dialog is
 * cancelled.
 */
package asd.esa.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.auxiliar.util.LessonUtil
import asd.esa.auxiliar.util.UiMessagesUtil
import asd.esa.base.ScreenState
import asd.esa.config.ConfigState
import asd.esa.config.ConfigViewModel
import asd.esa.data.IUserPrefs
import asd.esa.databinding.ActivityChangeLanguageBinding
import asd.esa.lesson.LessonState
import asd.esa.lesson.LessonViewModel
import asd.esa.utils.NetworkUtils
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.AndroidInjection
import timber.log.Timber
import javax.inject.Inject

class ChooseLanguageActivity : AppCompatActivity() {

    @Inject lateinit var networkUtils: NetworkUtils
    @Inject lateinit var userPrefs: IUserPrefs

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val configViewModel: ConfigViewModel by viewModels { viewModelFactory }
    private val lessonViewModel: LessonViewModel by viewModels { viewModelFactory }

    /**
     * Becomes true only after a row is tapped, so the save button will not proceed on the stored
     * language alone.
     */
    private var select: Boolean = false

    private lateinit var binding: ActivityChangeLanguageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidInjection.inject(this)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivityChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUi()
    }

    private fun initUi() {
        // FetchCompleted starts the lesson download and Loading drives the progress bar; other
        // config states are ignored here.
        lifecycleScope.launchWhenCreated {
            configViewModel.configState.collect {
                handleUiConfigState(it)
            }
        }

        lessonViewModel.state.observe(this) { this.onChanged(it) }
        // A failed config fetch ends in DataSaved without FetchCompleted: give the choice back.
        configViewModel.state.observe(this) { state ->
            if (state is ScreenState.Render && state.renderState is ConfigState.DataSaved) {
                updateProgress(false)
                enableAllButtons()
                binding.btnUpdate.visibility = View.VISIBLE
            }
        }

        // Starts from the stored language and is captured by both row listeners and the save
        // button, so the last tapped row decides what gets saved.
        var language = userPrefs.language

        binding.txtChooseLanguage.text = getString(R.string.chooseLang)

        binding.llEnglish.setOnClickListener {
            binding.imgSelectEN.visibility = View.VISIBLE
            binding.imgSelectES.visibility = View.GONE

            select = true
            language = "en"

            // updateViews switches the labels to the tapped language at once, before anything is
            // saved.
            updateViews(language)
        }

        binding.llSpanish.setOnClickListener {
            binding.imgSelectEN.visibility = View.GONE
            binding.imgSelectES.visibility = View.VISIBLE

            select = true
            language = "es"

            updateViews(language)
        }

        binding.btnUpdate.setOnClickListener {

            // After any row tap this holds, because each listener sets a two-letter code;
            // otherwise a toast asks for a choice.
            if (select && language.length > 0) {

                // Disabling blocks a second tap from starting another fetch while one is running.
                disableAllButtons()
                fetchConfigByLanguage(language)

            } else {

                Toast.makeText(this@ChooseLanguageActivity, resources.getString(R.string.select_lenguage), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun disableAllButtons(){
        binding.llSpanish.isEnabled = false
        binding.llEnglish.isEnabled = false
        binding.btnUpdate.isEnabled = false
    }

    private fun enableAllButtons(){
        binding.llSpanish.isEnabled = true
        binding.llEnglish.isEnabled = true
        binding.btnUpdate.isEnabled = true
    }

    private fun downloadAvailableNewLessons() {

        if(networkUtils.isNetworkAvailable()) {

            val listOfEndpoints = mutableListOf<String>()

            // One endpoint per lesson id from 0 to 14, all in the stored language, so 15 endpoints
            // go to a single downloadAll call.
            for (i in 0 until 15) {
                listOfEndpoints.add(LessonUtil.getLessonEndPointById(i.toString(), userPrefs.language))
            }

            lessonViewModel.downloadAll(this, userPrefs.language, listOfEndpoints)

            Timber.tag("downloadAllLesson").i("%s - %s", listOfEndpoints.toString(), listOfEndpoints.size)

        }else{
            internetDialog()
        }
    }

    private fun fetchConfigByLanguage(language: String) {
        // Saved before the network check, so the dialog's retry button can reread it from
        // userPrefs.
        userPrefs.language = language
        if(networkUtils.isNetworkAvailable()) {
            // Hidden while fetching; the DataSaved observer or the lesson failure branch shows it
            // again.
            binding.btnUpdate.visibility = View.GONE
            configViewModel.getConfig(6, this, language)
        }else{
            internetDialog()
        }
    }

    private fun internetDialog() {

        // Title, message and cancel text are localized to the stored language. The retry label is
        // passed as a resource id, so it follows the activity's own locale.
        val resources = LocaleHelper.setLocale(this, userPrefs.language).resources

        MaterialDialog(binding.root.context).show {
            title(text = resources.getString(R.string.no_internet))
            message(text = resources.getString(R.string.choose_language_internet))
            positiveButton(R.string.retry_label) {
                fetchConfigByLanguage(userPrefs.language)
            }
            negativeButton(text = resources.getString(R.string.cancel_label)) {
                enableAllButtons()
            }
            // With no dismiss, the user must pick retry or cancel, so the buttons are not left
            // disabled by closing the dialog.
            cancelable(false)
        }
    }

    private fun handleUiConfigState(uiState: ConfigState) {
        when (uiState) {
            is ConfigState.FetchCompleted -> {
                downloadAvailableNewLessons()
            }
            is ConfigState.Loading -> {
                updateProgress(uiState.show)
            }
            else -> {}
        }
    }

    /**
     * Render goes to updateUI, InternetError hides progress and shows the dialog plus a toast, and
     * any other non-loading state restores the buttons.
     */
    private fun onChanged(response: ScreenState<LessonState>?) {
        response?.let { state ->
            when (state) {
                is ScreenState.Render -> {
                    this.updateUI(state.renderState)
                }
                ScreenState.Loading -> {
                    updateProgress(true)
                }
                ScreenState.InternetError -> {
                    updateProgress(false)
                    // The buttons stay disabled here until the dialog's cancel button enables
                    // them.
                    internetDialog()
                    UiMessagesUtil.showLonCenteredToast(this, getString(R.string.no_internet))
                }
                else -> {
                    updateProgress(false)
                    enableAllButtons()
                    binding.btnUpdate.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only AllSaved moves on to the next screen; any other render state just hides the progress
     * bar.
     */
    private fun updateUI(renderState: Any?) {

        when (renderState) {

            is LessonState.AllSaved -> {

                updateProgress(false)
                launchLessons()
            }
            else -> {

                updateProgress(false)
            }
        }
    }

    private fun updateProgress(show: Boolean) {

        if (show) {

            binding.chooseLanguageProgress.visibility = View.VISIBLE

        } else {

            binding.chooseLanguageProgress.visibility = View.GONE
        }
    }

    private fun launchLessons() {
        startActivity(Intent(this, WelcomeActivity::class.java))

        // Finishing removes this screen, so going back from the welcome screen does not return
        // here.
        finish()
    }

    override fun attachBaseContext(base: Context) {
        // Wrapping the base context through LocaleHelper makes resources use the stored locale
        // from the first layout inflation.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    private fun updateViews(languageCode: String) {

        val resources = LocaleHelper.setLocale(this, languageCode).resources

        // Only reached from the row listeners after select was set, so the save button appears on
        // the first tap.
        if (select) {
            binding.btnUpdate.visibility = View.VISIBLE
        }

        binding.txtES.text = resources.getString(R.string.btn_ES)
        binding.txtEN.text = resources.getString(R.string.btn_EN)
        binding.txtChooseLanguage.text = resources.getString(R.string.chooseLang)
        binding.btnUpdate.text = resources.getString(R.string.guardar_label)
    }
}
