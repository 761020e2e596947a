/*
 * Shows one lesson's title, date and body, rendered from HTML, and lets the user share it, open
 * settings, or color a selected range of the body. Lesson fields come from the arguments bundle on
 * first creation and from the saved-state bundle afterwards, and onSaveInstanceState writes back
 * the same keys. Once the view exists, the view model's state can replace the shown lesson and
 * switch the progress bar. Highlighting takes two steps: highLightText records the selection and
 * opens the color picker, then selectedColor, called back through ColorListener, styles that range
 * into EllenActivity.currentEgwLesson and passes that lesson to the view model.
 */
package asd.esa.lesson.egw

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import asd.esa.R
import asd.esa.auxiliar.fragments.ColorPickerFragment
import asd.esa.auxiliar.interfaces.ColorListener
import asd.esa.base.ScreenState
import asd.esa.data.IUserPrefs
import asd.esa.database.room.entity.EllenLesson
import asd.esa.databinding.FragmentEllenLessonBinding
import asd.esa.lesson.LessonState
import asd.esa.lesson.LessonViewModel
import asd.esa.settings.SettingsActivity
import asd.esa.utils.NetworkUtils
import com.bumptech.glide.Glide
import asd.esa.utils.fromHtml
import com.bravilia.core.extension.setStyle
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import timber.log.Timber

class EllenLessonFragment : DaggerFragment(), ColorListener {

    private var _binding: FragmentEllenLessonBinding? = null
    /**
     * Throws a NullPointerException whenever _binding is null, that is before onCreateView and
     * after onDestroyView, so public methods such as shareEllen or highLightText must only run
     * while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first access in onViewCreated, after DaggerFragment has injected
     * viewModelFactory.
     */
    private val lessonViewModel: LessonViewModel by viewModels { viewModelFactory }

    private var mEllenLesson: EllenLesson? = null
    private var mEllenLessonNumber = 0
    private var mEllenLessonDay: String? = null
    private var mEllenLessonDayId = 0
    private var mVersionNumber = EMPTY
    /**
     * Used as the index into the current lesson's studies list when a highlight is saved; it is
     * kept apart from mEllenLessonDayId.
     */
    private var mDayId = 0
    /**
     * Built by plain string concatenation, so lesson number 3 with day id 12 gives "312".
     */
    private var studyId: String? = null
    private var nightMode = false
    /**
     * Selection offsets are stored here by highLightText and read back later by selectedColor,
     * after the user picks a color.
     */
    private var startSelection = 0
    private var endSelection = 0
    private var colorPickerDialog: ColorPickerFragment? = null

    /**
     * Base size from the user preferences; the title uses it plus 2 and the body plus 1, so 16
     * gives 18 and 17.
     */
    private var textSize = 0

    @Inject
    lateinit var userPrefs: IUserPrefs

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkUtils: NetworkUtils

    companion object {
        private const val EMPTY = ""
        private const val EMPTY_CHAR = "-"
        private const val TWO_POINT_CHAR = ":"
        private const val ZERO_VALUE = 0

        /**
         * The keys written here must match those read in restoreFromBundle and written in
         * onSaveInstanceState.
         */
        fun newInstance(
            lessonNumber: Int,
            versionNum: String?,
            lessonDay: String?,
            lessonDayId: Int,
            content: EllenLesson?,
            dayId: Int
        ): EllenLessonFragment {
            val fragment = EllenLessonFragment()
            val args = Bundle()
            args.putInt("ellen_lesson_number", lessonNumber)
            args.putString("ellen_lesson_day", lessonDay)
            args.putInt("ellen_lesson_day_id", lessonDayId)
            args.putParcelable("ellen_lesson_content", content)
            // Stored under its own key so it does not overwrite lessonDayId.
            args.putInt("ellen_day_id", dayId)
            args.putString("ellen_lesson_version_code", versionNum)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragment(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putInt("ellen_lesson_number", mEllenLessonNumber)
            putString("ellen_lesson_day", mEllenLessonDay)
            putInt("ellen_lesson_day_id", mEllenLessonDayId)
            putParcelable("ellen_lesson_content", mEllenLesson)
            putInt("ellen_day_id", mDayId)
            putString("ellen_lesson_version_code", mVersionNumber)
        }
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        activity?.apply {
            // Saved state takes priority over the original arguments, so values restored after
            // recreation win.
            if (savedInstanceState == null)
                arguments?.let { restoreFromBundle(it) }
            else restoreFromBundle(savedInstanceState)
            nightMode = userPrefs.isNightMode
            textSize = userPrefs.textSize
        }
    }

    private fun restoreFromBundle(bundle: Bundle) {
        mEllenLesson = bundle.getParcelable("ellen_lesson_content")
        mEllenLessonNumber = bundle.getInt("ellen_lesson_number")
        mEllenLessonDay = bundle.getString("ellen_lesson_day")
        mEllenLessonDayId = bundle.getInt("ellen_lesson_day_id")
        studyId = "" + mEllenLessonNumber + mEllenLessonDayId
        mDayId = bundle.getInt("ellen_day_id")
        // The default of "" applies both when the key is missing and when a null version was
        // stored.
        mVersionNumber = bundle.getString("ellen_lesson_version_code", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // onDestroyView clears _binding, so a fresh binding is normally inflated each time the
        // view is created.
        if (_binding == null) {
            _binding = FragmentEllenLessonBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so no state reaches the binding after the view is destroyed.
        lessonViewModel.state.observe(viewLifecycleOwner) { state -> onChanged(state) }
        // Shows the lesson from the bundle at once; a later Render state may replace it.
        initAll()
    }

    @SuppressLint("SetTextI18n")
    private fun initAll() {
        studyId = "" + mEllenLessonNumber + mEllenLessonDayId
        markSettings()
        fragmentStyle()
    }

    /**
     * Pulsación larga para que el área de texto sea enfocable y seleccionable.
     */
    private fun markSettings() {
        // Text becomes focusable only on the first long press; returning false leaves the long
        // press unconsumed so the view's own handling, such as starting a selection, still runs.
        binding.ellenContent.setOnLongClickListener {
            if (!binding.ellenContent.isFocusable) {
                binding.ellenContent.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
            }
            false
        }
    }

    private fun fragmentStyle() = binding.apply {
        ellenTitle.textSize = textSize.plus(2f)
        ellenContent.textSize = textSize.plus(1f)

        // Without night mode the colors from the layout are kept.
        if (nightMode) {
            ellenGeneralContainer.setBackgroundColor(Color.rgb(0, 0, 0))
            ellenTitle.setBackgroundColor(Color.rgb(0, 0, 0))
            ellenTitle.setTextColor(Color.rgb(250, 250, 250))
            ellenDay.setTextColor(Color.rgb(235, 235, 235))
            ellenContent.setTextColor(Color.rgb(235, 235, 235))
        }
        showContent(mEllenLesson)
    }

    /**
     * A null lesson changes nothing. Empty content or a single "-" shows the no-data panel with
     * its image instead of the text.
     */
    private fun showContent(ellenLesson: EllenLesson?) {
        ellenLesson?.let { lesson ->
            val ellenTitle = lesson.dayTitle
            val ellenContent = lesson.content
            if (ellenContent.isNotEmpty() && ellenContent != EMPTY_CHAR) {
                binding.egwNoDataContainer.visibility = View.GONE
                binding.ellenTitle.text = ellenTitle.fromHtml()
                binding.ellenContent.text = ellenContent.fromHtml()
                binding.ellenDay.text = getDateFormatted(lesson.date)
            } else {
                binding.egwNoDataContainer.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(R.drawable.no_data)
                    .into(binding.ivEgwMaintenance)
            }
        }
    }

    /**
     * Only the part before the first colon is kept, so a date such as "abc: def" shows as "abc".
     */
    private fun getDateFormatted(date: String): String {
        return if (date.contains(TWO_POINT_CHAR)) {
            date.fromHtml().toString().substringBefore(TWO_POINT_CHAR)
        } else {
            date.fromHtml().toString()
        }
    }

    /**
     * Obtener el texto a compartir con un buen formato a través de diferentes aplicaciones y dispositivos.
     */
    fun shareEllen() {
        activity?.let {
            if (!it.isFinishing) {
                // trimIndent drops the leading and trailing blank lines and common indentation of
                // the raw string, leaving just the view's text.
                val title = """
                ${binding.ellenTitle.text}
                """.trimIndent()
                val date = """
                ${binding.ellenDay.text}
                """.trimIndent()
                val content = binding.ellenContent.text.toString()
                // The three values fill the format string's placeholders in the order title, date,
                // content.
                val shareBody = String.format(getString(R.string.lesson_egw_share_msg),
                    title,
                    date,
                    content
                )
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        it.resources.getString(R.string.subject_share))
                    startActivity(Intent.createChooser(shareIntent, null))
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Ir a AJUSTES.
     */
    fun goToSettings() {
        activity?.apply {
            val goToSettings = Intent(this, SettingsActivity::class.java)
            // These extras tell the settings screen which lesson and version it came from; the
            // hosting activity is then finished.
            goToSettings.putExtra("from_egw_lesson", true)
            goToSettings.putExtra("from_lesson_number", mEllenLessonNumber)
            goToSettings.putExtra("ellen_lesson_version_code", mVersionNumber)
            startActivity(goToSettings)
            finish()
        }
    }

    fun highLightText() {
        try {
            // Without a selection, nothing is recorded and no picker opens.
            if (binding.ellenContent.hasSelection()) {
                startSelection = binding.ellenContent.selectionStart
                endSelection = binding.ellenContent.selectionEnd
                activity?.let {
                    colorPickerDialog = ColorPickerFragment.newInstance(nightMode)
                    colorPickerDialog?.apply {
                        setListener(this@EllenLessonFragment)
                        // The picker cannot be dismissed by the user, so it closes only through
                        // the dismiss calls in selectedColor.
                        isCancelable = false
                        show(it.supportFragmentManager, null)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun selectedColor(color: Int) {
        try {
            // Both offsets must lie within the current text; with 100 characters, a selection from
            // 10 to 25 passes.
            if (startSelection >= ZERO_VALUE &&
                endSelection >= ZERO_VALUE &&
                startSelection <= binding.ellenContent.text.length &&
                endSelection <= binding.ellenContent.text.length
            ) {
                // If the text is not a Spannable the cast throws, and the catch below logs it and
                // still closes the picker.
                val spannable = (binding.ellenContent.text) as Spannable
                EllenActivity.currentEgwLesson?.studies?.let {
                    // mDayId indexes studies; an out-of-range index throws and is caught below,
                    // where the dialog is still dismissed.
                    it[mDayId].content = setStyle(
                        spannable,
                        color,
                        startSelection,
                        endSelection
                    )
                    // The whole current lesson, holding the restyled study, is passed to the view
                    // model.
                    EllenActivity.currentEgwLesson?.let { ellenLesson ->
                        lessonViewModel.highlightEgw(ellenLesson)
                    }
                }
            }
            // The picker is closed whether or not the offsets passed the check.
            colorPickerDialog?.dismiss()
        } catch (e: Exception) {
            Timber.e(e)
            colorPickerDialog?.dismiss()
        }
    }

    private fun onChanged(screenState: ScreenState<LessonState>?) {
        // A detached fragment or a null state is ignored.
        if (context == null || screenState == null) return
        when (screenState) {
            is ScreenState.Render -> updateUI(screenState.renderState)
            ScreenState.Loading -> showProgressBar(true)
            ScreenState.InternetError -> showProgressBar(false)
            else -> showProgressBar(false)
        }
    }

    /**
     * Only a ShowEGWLesson state replaces the shown lesson; all others just hide the progress bar.
     */
    private fun updateUI(renderState: LessonState) {
        when (renderState) {
            is LessonState.ShowEGWLesson -> {
                showContent(renderState.egwLesson)
                showProgressBar(false)
            }
            else -> showProgressBar(false)
        }
    }

    private fun showProgressBar(show: Boolean) {
        if (show) binding.progressEgwLesson.visibility = View.VISIBLE
        else binding.progressEgwLesson.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; binding must not be used again until onCreateView runs.
        _binding = null
    }
}
