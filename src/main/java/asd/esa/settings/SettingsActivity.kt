/*
 * Lets the user edit reading and app preferences (text size, night mode, keep-screen-on, reminder
 * time and language), showing changes on a sample text view before anything is stored. onCreate
 * injects the prefs, the network helper and the view-model factory, observes both view models'
 * state, then wires every control in initialize. Choices stay in the views and fields until
 * saveChanges: a changed language clears the last pray fetch, stops active playback and asks
 * ConfigViewModel for new config, whose completion persists the style and exits; otherwise it
 * persists and exits at once. exit returns to LessonBaseActivity, EllenActivity or
 * LessonListActivity depending on the launch extras.
 */
package asd.esa.settings

import android.app.ActivityManager
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.auxiliar.models.LocalData
import asd.esa.base.ScreenState
import asd.esa.config.ConfigState
import asd.esa.config.ConfigViewModel
import asd.esa.data.IUserPrefs
import asd.esa.databinding.ActivityConfiguracionBinding
import asd.esa.lesson.LessonBaseActivity
import asd.esa.lesson.LessonListActivity
import asd.esa.lesson.LessonState
import asd.esa.lesson.LessonViewModel
import asd.esa.lesson.egw.EllenActivity
import asd.esa.persistent.ESApp
import asd.esa.song.service.SongService
import asd.esa.utils.NetworkUtils

import com.afollestad.materialdialogs.MaterialDialog

import dagger.android.AndroidInjection

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

@Suppress("TooManyFunctions", "DEPRECATION")
class SettingsActivity : AppCompatActivity() {

    @Inject
    lateinit var userPrefs: IUserPrefs

    /**
     * Inflated in onCreate and read by every handler, so no view code may run before onCreate sets
     * it.
     */
    private lateinit var binding: ActivityConfiguracionBinding

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory is read lazily on first access in initViewModels, so these delegates must not be
     * touched before AndroidInjection.inject has filled viewModelFactory.
     */
    private val lessonViewModel: LessonViewModel by viewModels<LessonViewModel> { viewModelFactory }
    private val configViewModel: ConfigViewModel by viewModels<ConfigViewModel> { viewModelFactory }

    /**
     * Toast text for exit(true), filled from the localized saving label by updateViews after a
     * language pick, or by saveChanges if still empty.
     */
    private var saving: String = ""
    /**
     * Language in effect when the screen opened, reapplied when the user leaves without saving.
     */
    private var oldLanguage: String = ""
    /**
     * Compared with FROM_LESSONS in exit; stays 0 when the activity starts without extras.
     */
    private var isFrom = 0
    /**
     * Empty until the language dialog is first opened, then holds the language from before that
     * pick.
     */
    private var validateLanguage: String = ""
    private var localData: LocalData? = null
    /**
     * Stays 0 until the time picker sets it, and saveReminder writes it only when nonzero.
     */
    var timeInMilliSeconds: Long = 0
    /**
     * Passed back to whichever lesson screen exit opens.
     */
    private var lessonNumber = 0
    private var isFromEgw = false
    private var egwVersionNum: String? = ""
    /**
     * Working language choice, "es" or "en" from the dialog, replaced from prefs in initialize.
     */
    private var language = "es"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initViewModels because the view-model delegates read
        // viewModelFactory.
        AndroidInjection.inject(this)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = ActivityConfiguracionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Observers are registered before initialize so that states from actions started in its
        // handlers reach the screen.
        initViewModels()
        initialize()
    }

    private fun initViewModels() {
        lessonViewModel.state.observe(this, Observer(::onChanged))
        configViewModel.state.observe(this, Observer(::onConfigChanged))
    }

    private fun initialize() {
        val myToolbar = findViewById<Toolbar>(R.id.actionbar)
        setSupportActionBar(myToolbar)
        // setSupportActionBar was just given a toolbar, so the action bar is non-null here.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        localData = LocalData(applicationContext)

        val isNightMode = userPrefs.isNightMode
        val isActiveScreen = userPrefs.isOnScreenActive
        language = userPrefs.language
        oldLanguage = language

        // Without extras the defaults stay, so exit falls through to the lesson list.
        val mBundle = intent.extras
        if (mBundle != null) {
            isFrom = mBundle.getInt("vengolecciones")

            lessonNumber = mBundle.getInt("from_lesson_number")
            isFromEgw = mBundle.getBoolean("from_egw_lesson", false)
            egwVersionNum = mBundle.getString("ellen_lesson_version_code")
        }

        binding.actionbar.btnSave.setOnClickListener { saveChanges() }

        binding.actionbar.btnShareToolbar.setOnClickListener { clickShare() }
        binding.actionbar.btnHelpToolbar.setOnClickListener { clickHelp() }

        binding.checkNoche.setOnCheckedChangeListener { _, isChecked ->
            changeNightMode(isChecked)
        }

        // The check listener is already registered, so setting isChecked here runs it again when
        // the state changes, applying the same preview colors.
        if (isNightMode) {
            binding.checkNoche.isChecked = true
            binding.textmod.setBackgroundColor(Color.rgb(0, 0, 0))
            binding.textmod.setTextColor(Color.rgb(235, 235, 235))
        } else {
            binding.checkNoche.isChecked = false
            binding.textmod.setBackgroundColor(Color.rgb(255, 255, 255))
            binding.textmod.setTextColor(Color.rgb(0, 0, 0))
        }

        //Screen Active
        binding.checkActiveScreen.isChecked = isActiveScreen

        // Se pide tamaño de texto
        var textSize = userPrefs.textSize
        // Stored sizes below 3 are shown as 3; saving uses a separate floor of MIN_TEXT_SIZE, so a
        // stored 2 shows as 3 and is saved as 11 if left there.
        if (textSize < 3) textSize = 3
        binding.seekbar.progress = textSize
        binding.textmod.textSize = textSize.toFloat()

        val labelSize = resources.getString(R.string.textSize_label)
        binding.tamano.text = String.format(labelSize + "%s", textSize.toString())

        // Dragging only updates the label and the preview; the size is stored from seekbar
        // progress in savePersistentTextStyle.
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress_value: Int, fromUser: Boolean) {
                binding.tamano.text = String.format(labelSize + "%s", binding.seekbar.progress.toString())
                binding.textmod.textSize = progress_value.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })


        // With no LocalData the description falls back to 20:00, shown as "20:00 pm".
        with(localData) {
            val dbHour = this?.get_hour() ?: 20
            val dbMin = this?.get_min() ?: 0

            binding.txtReminderTimeDesc.text = getFormatedTime(dbHour, dbMin)
        }

        // The switch shows the stored reminder status and dims the time row to 0.4 while it is
        // off; toggling writes the status to LocalData at once, not at save.
        with(binding.timerSwitch) {
            isChecked = localData != null && localData!!.reminderStatus
            if (localData != null && !localData!!.reminderStatus) {
                binding.llSetTime.alpha = 0.4f
            }

            setOnCheckedChangeListener { _, isChecked ->
                localData?.reminderStatus = isChecked
                if (isChecked) {
                    binding.llSetTime.alpha = 1f
                } else {
                    saveReminder(0)
                    binding.llSetTime.alpha = 0.4f
                }
            }
        }


        // The picker opens only while the reminder is on, starting at the stored hour and minute.
        binding.llSetTime.setOnClickListener { v ->
            val localData = localData
            if (localData != null && localData.reminderStatus) {
                val dbHour = localData.get_hour()
                val dbMin = localData.get_min()
                showTimePickerDialog(dbHour, dbMin)
            }
        }

        binding.llSetLanguage.setOnClickListener { clickLanguage() }
        binding.llSetRestore.setOnClickListener { clickClean() }
        binding.llSetPermission.setOnClickListener { setPermission() }
        binding.llSetRestoreAll.setOnClickListener { cleanCache() }
        binding.llSetSupport.setOnClickListener { sendEmail() }

        increaseCounter()
    }

    /**
     * Each time initialize runs, the app-wide counter on ESApp goes up by one.
     */
    private fun increaseCounter() {
        ESApp.adsPlayCounter = ESApp.adsPlayCounter + 1
    }

    /**
     * Only the preview view changes here; the night-mode setting is stored from the checkbox state
     * at save.
     */
    private fun changeNightMode(isChecked: Boolean) {
        if (isChecked) {
            binding.textmod.setBackgroundColor(Color.rgb(0, 0, 0))
            binding.textmod.setTextColor(Color.rgb(235, 235, 235))
        } else {
            binding.textmod.setBackgroundColor(Color.rgb(255, 255, 255))
            binding.textmod.setTextColor(Color.rgb(0, 0, 0))
        }
    }

    /**
     * Sends the localized share message followed by the store listing as plain text through a
     * chooser.
     */
    private fun clickShare() {
        try {
            val sendIntent = Intent(Intent.ACTION_SEND)
                .apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.not_title))
                    putExtra(
                        Intent.EXTRA_TEXT, """
                ${resources.getString(R.string.share_aux_mess)}https://play.google.com/store/apps/details?id=asd.esa&hl=es


                """.trimIndent()
                    )
                }
            startActivity(Intent.createChooser(sendIntent, null))
        } catch (e: Exception) {
        }
    }

    /**
     * Help text comes from resources for the working language, so it follows a pick that has not
     * been saved yet.
     */
    private fun clickHelp() {
        val context = LocaleHelper.setLocale(this, language)
        val resources = context.resources

        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.helpConfiguration))
                .setTitle(resources.getString(R.string.help_label))
                .setCancelable(false)
                .setNeutralButton("OK") { dialog, _ -> dialog.cancel() }
        builder.create().show()

    }

    /**
     * Opens a mailto intent with a fixed subject through a chooser.
     */
    private fun sendEmail() {
        val intent = Intent(
                Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example")
        )
                .apply {
                    putExtra(Intent.EXTRA_SUBJECT, "ES7/Support")
                }
        startActivity(Intent.createChooser(intent, null))
    }


    /**
     * Returns true only when ActivityManager reports that the clear succeeded; an exception is
     * printed and leaves the result false.
     */
    private fun clearAppData(): Boolean {
        var result = false
        try {
            result = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * After confirmation lessonViewModel.deleteAll runs, and its DeleteAllCompleted state reaches
     * updateUI, which shows the delete toast.
     */
    private fun clickClean() {
        val context = LocaleHelper.setLocale(this, language)
        val resources = context.resources

        AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.delete_label))
                .setMessage(resources.getString(R.string.delete_confir))
                .setPositiveButton(R.string.yes
                ) { _, _ ->
                    lessonViewModel.deleteAll()
                }
                .setNegativeButton(android.R.string.cancel
                ) { dialog12, _ -> dialog12.dismiss() }
                .setIcon(R.drawable.ic_delete_all)
                .show()
    }

    /**
     * Opens the system app details screen for this package, where its permissions can be changed.
     */
    private fun setPermission() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Confirmation dialog strings follow the working language, as in the other dialogs.
     */
    private fun cleanCache() {
        val context = LocaleHelper.setLocale(this, language)
        val resources = context.resources
        AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.restore_label))
                .setMessage(resources.getString(R.string.restore_confir))
                .setPositiveButton(R.string.yes
                ) { dialog, which ->

                    try {
                        val isSubDirDeleted = deleteDir(cacheDir)
                        // App data is only cleared once the cache directory is gone
                        val result = isSubDirDeleted && clearAppData()
                        // The message reports failure if either the cache deletion or the data
                        // clear fails; an exception is only logged and shows no message.
                        showCleaningMessage(result)
                    } catch (e: Exception) {
                        Timber.tag("exceptionClearData").e(e)
                    }
                }
                .setNegativeButton(android.R.string.cancel
                ) { dialog12, _ -> dialog12.dismiss() }
                .setIcon(R.drawable.ic_restore)
                .show()
    }

    private fun showCleaningMessage(result: Boolean) {
        if (result) {
            ESApp.showCenterToast(this, resources.getString(R.string.succes_data_clean))
        } else {
            ESApp.showCenterToast(this, resources.getString(R.string.failed_data_clean))
        }
    }

    /**
     * Keeps the 24-hour hour and adds am or pm from hour < 12, e.g. (9, 5) gives "09:05 am" and
     * (20, 0) gives "20:00 pm".
     */
    private fun getFormatedTime(hour: Int, minute: Int): String {
        val option = if (hour < 12) "am" else "pm"
        return String.format("%02d:%02d %s", hour, minute, option)
    }


    /**
     * The picker runs in 24-hour mode and starts at the given hour and minute.
     */
    private fun showTimePickerDialog(cHour: Int, cMin: Int) {
        val mCurrentTime = Calendar.getInstance()
        val timePickerDialog =  TimePickerDialog(
            this, R.style.DialogTheme,
            { _, selectedHour, selectedMinute ->

            try {
                // Today's date is kept and only the time of day is replaced, with seconds zeroed.
                mCurrentTime.set(Calendar.HOUR_OF_DAY, selectedHour)
                mCurrentTime.set(Calendar.MINUTE, selectedMinute)
                mCurrentTime.set(Calendar.SECOND, 0)
                val option = if (selectedHour < 12) "am" else "pm"
                val timeStr = String.format("%02d:%02d %s", selectedHour, selectedMinute, option)
                binding.txtReminderTimeDesc.text = timeStr

                val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())

                try {
                    // Formatting and parsing at second precision drops the milliseconds, so
                    // picking 07:30 stores today's 07:30:00.000 as epoch millis.
                    val date = dateFormat.parse(dateFormat.format(mCurrentTime.time))
                    timeInMilliSeconds = date?.time!!
                } catch (e: Exception) {
                    throw e
                }

                // Hour and minute go to LocalData at once; the epoch value reaches userPrefs only
                // through saveReminder at save.
                localData?.set_hour(selectedHour)
                localData?.set_min(selectedMinute)
            }catch (ex: Exception){
                throw  ex
            }

        }, cHour, cMin, true)

        timePickerDialog.show()
    }

    /**
     * Back asks whether to save. Saving goes through saveChanges; leaving without saving reapplies
     * the starting locale and exits with no toast, although reminder changes already written to
     * LocalData remain.
     */
    override fun onBackPressed() {
        val context = LocaleHelper.setLocale(this, language)
        val resources = context.resources
        val builder = AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.exit_title_dialog))
                .setMessage(resources.getString(R.string.exit_whatdo_dialog))
                .setIcon(R.drawable.ic_warning)
                .setPositiveButton(resources.getString(R.string.exit_saveexit_dialog)) { _, _ -> saveChanges() }
                .setNeutralButton(resources.getString(R.string.exit_nosaveexit_dialog)) { dialog, _ ->
                    oldLanguage(oldLanguage)

                    // isFrom is read again from the extras right before exit chooses the
                    // destination.
                    val mBundle = intent.extras
                    if (mBundle != null) {
                        isFrom = mBundle.getInt("vengolecciones")
                    }

                    exit(false)
                    dialog.dismiss()
                }

        builder.show()
    }

    /**
     * Language prefs are written first, so they are stored even on the path that waits for
     * fetchNewConfig.
     */
    private fun saveChanges() {
        userPrefs.language = language
        userPrefs.selectedLanguage = language
        if (saving == EMPTY) {
            saving = resources.getString(R.string.saving_label)
        }

        saveReminder()

        // Example: opened in "es", the dialog sets validateLanguage to "es", picking English sets
        // language to "en", they differ, and the refetch path runs; picking Spanish again keeps
        // them equal and saves directly.
        if (validateLanguage.isNotEmpty() && validateLanguage != language) {
            userPrefs.lastPrayFetch = EMPTY
            // Playback is stopped only when the service is running and not paused, by sending the
            // "action.stop" action.
            if (SongService.isRunning && !SongService.isPaused) {
                val intent = Intent(this, SongService::class.java)
                intent.action = "action.stop"
                stopService(intent)
            }
            fetchNewConfig()
        } else {
            savePersistentTextStyle()
            exit(true)
        }
    }

    /**
     * The request takes code 4, this activity and the new language, and its result arrives in
     * onConfigChanged. Without network a dialog that cannot be cancelled offers a retry, which
     * calls this again, or an exit that saves the style without new config.
     */
    private fun fetchNewConfig() {
        if (networkUtils.isNetworkAvailable()) {
            configViewModel.getConfig(
                4,
                this,
                language
            )
        } else {
            MaterialDialog(this).show {
                cancelable(false)
                title(text = getString(R.string.no_internet))
                message(text = getString(R.string.new_setting_no_internet))
                positiveButton(text = getString(R.string.retry_label)) {
                    fetchNewConfig()
                }
                negativeButton(text = getString(R.string.exit_nosaveexit_dialog)) {
                    savePersistentTextStyle()
                    exit(true)
                }
            }
        }
    }

    /**
     * Only value 1, the default, does anything: it stores timeInMilliSeconds as alarmHour when its
     * toInt() is nonzero; any other value leaves prefs unchanged.
     */
    private fun saveReminder(value: Int = 1) {
        when (value) {
            1 -> {
                if (timeInMilliSeconds.toInt() != 0) {
                    userPrefs.alarmHour = timeInMilliSeconds
                }

            }
        }
    }


    /**
     * FROM_LESSONS (13) is checked first, then isFromEgw, then the lesson list; each branch
     * finishes this activity. The toast uses the application context because this activity is
     * finishing.
     */
    private fun exit(showToast: Boolean) {
        if (isFrom == FROM_LESSONS) {
            val lessonsIntent = Intent(this, LessonBaseActivity::class.java)
            lessonsIntent.putExtra("from_lesson_number", lessonNumber)
            startActivity(lessonsIntent)
            finish()
        } else if (isFromEgw) {
            val ellenIntent = Intent(this, EllenActivity::class.java)
            ellenIntent.putExtra("ellen_lesson_number", lessonNumber)
            ellenIntent.putExtra("ellen_lesson_version_code", egwVersionNum)
            startActivity(ellenIntent)
            finish()
        } else {
            startActivity(Intent(this, LessonListActivity::class.java))
            finish()
        }

        if(showToast) Toast.makeText(applicationContext, saving, Toast.LENGTH_SHORT).show()
    }

    /**
     * Language is stored only when non-empty. Text size is floored at MIN_TEXT_SIZE, so progress 8
     * saves 11 and 15 saves 15. Night mode and keep-screen-on come from the checkbox states.
     */
    private fun savePersistentTextStyle() {
        if (language != EMPTY) {
            userPrefs.language = language
            userPrefs.selectedLanguage = language
        }

        val textSize = binding.seekbar.progress
        if (textSize < MIN_TEXT_SIZE) {
            userPrefs.textSize = MIN_TEXT_SIZE
        } else {
            userPrefs.textSize = textSize
        }
        userPrefs.isNightMode = binding.checkNoche.isChecked
        userPrefs.isOnScreenActive = binding.checkActiveScreen.isChecked
    }

    private fun clickLanguage() {
        // The language before the first pick is recorded so saveChanges can tell whether it
        // changed.
        if (validateLanguage.isEmpty()) validateLanguage = language
        // The dialog is labeled in the working language, which may be a pick that has not been
        // saved yet.
        val context = LocaleHelper.setLocale(this, language)
        val resources = context.resources
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.drawable.ic_language)
        builder.setTitle(resources.getString(R.string.chooseLang))
        val arrayAdapter =
                ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        arrayAdapter.add(resources.getString(R.string.btn_ES))
        arrayAdapter.add(resources.getString(R.string.btn_EN))

        builder.setNegativeButton(
                resources.getString(R.string.cancel_label)
        ) { dialog, _ -> dialog?.dismiss() }

        // Index 0 (the Spanish label) selects "es" and index 1 selects "en"; updateViews applies
        // the choice to the views, but it is stored only at save.
        builder.setAdapter(
                arrayAdapter
        ) { _, which ->
            when (which) {
                0 -> {
                    language = "es"
                    updateViews(language)
                }
                1 -> {
                    language = "en"
                    updateViews(language)
                }
            }
        }
        builder.show()
    }

    companion object {
        const val EMPTY = ""
        const val FROM_LESSONS = 13
        const val MIN_TEXT_SIZE = 11

        /**
         * Deletes depth-first and stops at the first child that fails, returning false and leaving
         * the remaining entries. A null path, or one that is neither a file nor a directory,
         * returns false; an exception is logged and returns false.
         */
        fun deleteDir(dir: File?): Boolean {
            var result = false
            try {
                if (dir != null && dir.isDirectory) {
                    val children = dir.list()
                    if (children != null) {
                        for (child in children) {
                            val success = deleteDir(File(dir, child))
                            if (!success) {
                                return false
                            }
                        }
                    }
                    result = dir.delete()
                } else if (dir != null && dir.isFile) {
                    result = dir.delete()
                }
            } catch (e: java.lang.Exception) {
                Timber.tag("exceptionDeletingData").e(e)
            }

            return result
        }
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    }

    /**
     * The base context is wrapped by LocaleHelper before any resources are read, so the screen
     * opens in the stored locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))

    }

    /**
     * Reapplies the given language's locale; the back dialog passes the starting language.
     */
    private fun oldLanguage(language: String) {
        LocaleHelper.setLocale(this, language)
    }

    /**
     * Relabels every view from the chosen locale's resources so the screen switches language
     * before save. It also refreshes saving for the exit toast and resets the size label to its
     * default text until the seekbar moves.
     */
    private fun updateViews(language: String) {
        val context = LocaleHelper.setLocale(this, language)
        val resources = context.resources

        binding.checkNoche.text = resources.getString(R.string.modo_noche)
        binding.checkActiveScreen.text = resources.getString(R.string.active_screen_config)
        binding.tamano.text = resources.getString(R.string.default_textSize)
        binding.textmod.text = resources.getString(R.string.default_vers)
        binding.txtAlarm.text = resources.getString(R.string.alarma_label)
        binding.txtRestore.text = resources.getString(R.string.limpiar_lecciones_label)
        binding.txtlanguage.text = resources.getString(R.string.language_label)
        saving = resources.getString(R.string.saving_label)

        binding.txtTextsizeHeader.text = resources.getString(R.string.sett_textsize_label)
        binding.txtReminderHeader.text = resources.getString(R.string.sett_reminder_header)
        binding.txtReminderLabel.text = resources.getString(R.string.sett_reminder_label)
        binding.txtRestoreHeader.text = resources.getString(R.string.sett_restore_header)
        binding.txtRestore.text = resources.getString(R.string.limpiar_lecciones_label)
        binding.txtPermission.text = resources.getString(R.string.settings_permisos_label)
        binding.txtRestoreAll.text = resources.getString(R.string.limpiar_all_label)
        binding.txtSupport.text = resources.getString(R.string.support_label)
        binding.actionbar.txtSettingTitle.text = resources.getString(R.string.settings_label)
    }

    /**
     * Lesson states: Loading shows the progress bar, Render goes to updateUI, null is ignored and
     * anything else hides the bar.
     */
    private fun onChanged(screenState: ScreenState<LessonState>?) {
        when (screenState) {
            null -> {}
            is ScreenState.Render -> updateUI(screenState.renderState)
            is ScreenState.Loading -> updateProgress(true)
            is ScreenState.InternetError -> {
                updateProgress(false)
            }
            else -> updateProgress(false)
        }
    }

    /**
     * Only DeleteAllCompleted shows the delete toast; any other render state just hides the
     * progress bar.
     */
    private fun updateUI(renderState: Any?) {
        if (renderState is LessonState.DeleteAllCompleted) {
            deleteNotesAndComments()
        } else {
            updateProgress(false)
        }
    }

    /**
     * Config states are routed the same way as lesson states, with Render going to updateConfigUI.
     */
    private fun onConfigChanged(screenState: ScreenState<ConfigState>?) {
        when (screenState) {
            null -> {}
            is ScreenState.Render -> updateConfigUI(screenState.renderState)
            is ScreenState.Loading -> updateProgress(true)
            is ScreenState.InternetError -> {
                updateProgress(false)
            }
            else -> updateProgress(false)
        }
    }

    /**
     * DataSaved and any other render state both hide the progress bar and leave through
     * configUpdatedExit, so any rendered config result ends the screen.
     */
    private fun updateConfigUI(renderState: Any?) {
        if (renderState is ConfigState.DataSaved) {
            Timber.i("Config - Updated")
            updateProgress(false)
            configUpdatedExit()
        } else {
            updateProgress(false)
            configUpdatedExit()
        }
    }

    private fun updateProgress(show: Boolean) {
        if (show) {
            binding.progressSettings.visibility = View.VISIBLE
        } else {
            binding.progressSettings.visibility = View.GONE
        }
    }

    /**
     * Persists the text style, night mode, screen and language choices, then exits with the saving
     * toast.
     */
    private fun configUpdatedExit() {
        savePersistentTextStyle()
        exit(true)
    }

    /**
     * Confirms the finished delete-all requested from clickClean.
     */
    private fun deleteNotesAndComments() {
        Toast.makeText(this, resources.getString(R.string.delete_toast), Toast.LENGTH_SHORT).show()
    }
}
