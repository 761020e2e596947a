/*
 * Shows a grid of lessons built from a per-language code list kept in user prefs, each paired with
 * a studied counter read from study prefs. onCreate restores the lesson type from saved state or
 * arguments, and every onResume sets the locale and then rebuilds the adapter contents. Tapping an
 * item sends an OnLessonClick action back through dispatchUiAction, which resets the weekday
 * selection, shows a toast and starts LessonBaseActivity. The binding and adapter exist only
 * between onCreateView and onDestroyView.
 */
package asd.esa.lesson

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.auxiliar.menus.LessonListModel
import asd.esa.data.IStudyPrefs
import asd.esa.data.IUserPrefs
import asd.esa.databinding.FragmentLessonListBinding
import asd.esa.enums.LessonTypeEnum
import asd.esa.lesson.LessonListState.UiAction
import asd.esa.lesson.item.LessonListItem
import asd.esa.utils.fromHtml
import com.bravilia.core.models.ConfigCode
import com.xwray.groupie.GroupieAdapter
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import timber.log.Timber

class LessonListFragment : DaggerFragment() {

    private var _binding: FragmentLessonListBinding? = null
    /**
     * checkNotNull throws IllegalStateException when the view is touched outside the onCreateView
     * to onDestroyView window.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var studyPrefs: IStudyPrefs

    @Inject
    lateinit var userPrefs: IUserPrefs

    private var contentAdapter: GroupieAdapter? = null
    /**
     * Becomes null when the restored bundle has no LESSON_CODES entry, because getStringArrayList
     * returns null for a missing key.
     */
    private var egwStudyCodes: ArrayList<String>? = ArrayList()
    private var mLessonType = LessonTypeEnum.ADULT_LESSON.lessonTypeName
    private var lessonListString: List<ConfigCode> = emptyList()
    private val data = arrayListOf<LessonListModel>()
    /**
     * Stays "es" only until onResume reads the prefs; it picks both the code-list key and the
     * counter keys.
     */
    private var language: String = "es"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLocal(savedInstanceState)
    }

    private fun initLocal(savedInstanceState: Bundle?) {
        // Saved state takes priority over arguments, so a recreated fragment keeps its values;
        // when both are null the field defaults stay.
        val data = savedInstanceState ?: arguments
        data?.let { bundle ->
            mLessonType = bundle.getString(LESSON_TYPE, "")
            egwStudyCodes = bundle.getStringArrayList(LESSON_CODES)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(LESSON_TYPE, mLessonType)
        outState.putStringArrayList(LESSON_CODES, egwStudyCodes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onDestroyView nulls the binding, so each new view gets a fresh binding and a fresh
        // adapter here.
        if (_binding == null) {
            _binding = FragmentLessonListBinding.inflate(inflater, container, false)

            contentAdapter = GroupieAdapter()
            with(binding.myRecyclerView) {
                // Column count comes from resources, so it can differ by device configuration.
                val columnsMenu = resources.getInteger(R.integer.columnsMenu)
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                layoutManager = GridLayoutManager(activity, columnsMenu)
                adapter = contentAdapter
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Must run first: refreshAdultListInfo and getLessonCounters both build their pref keys
        // from the language set here.
        refreshLanguage()
        refreshAdultListInfo()
    }

    private fun refreshLanguage() {
        language = userPrefs.language
        LocaleHelper.setLocale(requireContext(), language)
    }

    // Studied counters of the 15 lesson slots; the key suffix is "E" for Ellen lessons, "A" otherwise
    private fun getLessonCounters(): List<String> {
        return mutableListOf<String>().apply {
            val suffix =
                if (mLessonType == LessonTypeEnum.ELLEN_LESSON.lessonTypeName || mLessonType == LessonTypeEnum.ELLEN_LESSON.lessonType.toString()) "E" else "A"
            // Example: position 3, language "en", Ellen type gives key "all_studied3enE". Fifteen
            // values are read no matter how long the lesson list is.
            for (position in 1..15) {
                add(
                    studyPrefs.getGenericIntValue("all_studied" + position + language + suffix)
                        .toString()
                )
            }
        }
    }

    private fun refreshAdultListInfo() {
        // Any language other than "es" uses the English list.
        lessonListString = if (language == "es") {
            userPrefs.getCodeList("persistent_remote_adult_code_es")
        } else {
            userPrefs.getCodeList("persistent_remote_adult_code_en")
        }

        // Cleared so that repeated onResume calls do not append duplicates.
        data.clear()
        val counters = getLessonCounters()

        try {
            // List index 0 takes counters[0], the value for key position 1; a list with more than
            // 15 entries makes counters[15] throw, and the catch then leaves the adapter with its
            // earlier items.
            lessonListString.withIndex().forEach { (position, item) ->
                data.add(
                    LessonListModel(
                        item.title.toString(),
                        item.date.toString(),
                        item.lessonNumber,
                        item.remoteColor?.trim() ?: DEFAULT_COLOR,
                        item.versionCode,
                        isUpdated = true,
                        counter = counters[position]
                    )
                )
            }

            // The adapter is emptied only after all models were built, then refilled in list
            // order.
            contentAdapter?.clear()
            data.forEach {
                contentAdapter?.add(
                    LessonListItem(
                        lessonData = it,
                        onUiAction = ::dispatchUiAction
                    )
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun selectLesson(lessonNumber: String, title: String, remoLessonCode: Int) {
        // Stores -1 as the weekday selection before opening; the write is skipped when it is
        // already -1.
        clearOldDaySelection()

        try {
            // The first line holds the label plus the number, the second the title rendered from
            // HTML; trimIndent strips the shared indentation.
            val msg = """
                    ${resources.getString(R.string.lesson_num_label)}$lessonNumber
                    ${title.fromHtml()}
                    """.trimIndent()
            showOpenLessonToast(msg)

            // No activity is started when the fragment is detached or its activity is finishing.
            activity?.takeIf { !it.isFinishing }?.let {
                val intent = Intent(it, LessonBaseActivity::class.java).apply {
                    // toInt throws NumberFormatException for a non-numeric number; the catch logs
                    // it after the toast was already shown.
                    putExtra("from_lesson_number", lessonNumber.toInt())
                    putExtra("lesson_remote_code", remoLessonCode)
                }
                startActivity(intent)
            }
        } catch (ex: Exception) {
            Timber.tag("selectLessonException").e(ex)
        }
    }

    private fun showOpenLessonToast(text: String) {
        val toast = Toast.makeText(activity, text.trim(), Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.show()
    }

    private fun clearOldDaySelection() {
        if (userPrefs.getGenericIntValue("key.weekday.lesson.selected") != -1) {
            userPrefs.writeGenericValue("key.weekday.lesson.selected", -1)
        }
    }

    private fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnLessonClick -> with(uiAction) {
                selectLesson(
                    lessonNumber = lessonNumber,
                    title = title,
                    remoLessonCode = remoteLessonCode
                )
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView and before _binding is nulled, because binding access
        // after that would throw.
        contentAdapter?.clear()
        binding.myRecyclerView.removeAllViews()
        contentAdapter = null
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val LESSON_TYPE = "lessonType"
        private const val LESSON_CODES = "lessonCodes"
        private const val PLUS_ONE = 1
        private const val DEFAULT_COLOR = "#33b2ff"

        @JvmStatic
        fun newInstance(lessonType: String?, codes: ArrayList<String>?) =
            LessonListFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(LESSON_CODES, codes)
                    putString(LESSON_TYPE, lessonType)
                }
            }
    }
}
