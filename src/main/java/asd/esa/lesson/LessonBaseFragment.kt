/*
 * Shows one lesson as a horizontal pager of day pages, with the user's notes in a bottom sheet and
 * a random prayer on each page. The lesson, note and prayer view models each publish screen
 * states, which this fragment observes from onCreate and routes through onLessonChanged, onChanged
 * and onPrayChanged into updateUI or commentUpdateUI. Each view model's work starts in
 * onViewCreated. A lesson missing locally is fetched, saved, reloaded and then rendered, and
 * rendering triggers the prayer load. Item callbacks come back as LessonState.UiAction values
 * through dispatchUiAction, which opens dialogs, writes study progress to preferences or calls the
 * view models.
 */
package asd.esa.lesson

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import asd.esa.R
import asd.esa.ads.AdsHelper
import asd.esa.auxiliar.interfaces.LessonActivityListener
import asd.esa.auxiliar.util.LessonUtil
import asd.esa.auxiliar.util.UiMessagesUtil
import asd.esa.base.ScreenState
import asd.esa.data.IStudyPrefs
import asd.esa.data.IUserPrefs
import asd.esa.database.room.entity.LessonData
import asd.esa.databinding.FragmentLessonBaseBinding
import asd.esa.help.HelpActivity
import asd.esa.lesson.comment.LessonCommentEntity
import asd.esa.lesson.comment.LessonCommentState
import asd.esa.lesson.comment.LessonCommentViewModel
import asd.esa.lesson.comment.item.CommentHeaderItem
import asd.esa.lesson.comment.item.CommentItem
import asd.esa.lesson.event.PrayEvent
import asd.esa.lesson.item.LessonViewItem
import asd.esa.lesson.item.RVDotsItemDecoration
import asd.esa.pray.Pray2Activity
import asd.esa.pray.PrayConstants
import asd.esa.pray.PrayState
import asd.esa.pray.PrayViewModel
import asd.esa.pray.model.Pray
import asd.esa.settings.SettingsActivity
import asd.esa.utils.NetworkUtils
import asd.esa.utils.getIdByWeekDay
import asd.esa.utils.getIndexByText
import asd.esa.utils.getNoteColor
import asd.esa.utils.toast

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BasicGridItem
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.gridItems
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupieAdapter

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Also acts as a LessonActivityListener, so the host can push a study version code through
 * versionCode.
 */
class LessonBaseFragment : Fragment(), LessonActivityListener {
    /**
     * Backing field for binding. It is null before onCreateView and after onDestroyView, and a
     * null value tells onCreateView to inflate again.
     */
    private var _binding: FragmentLessonBaseBinding? = null
    /**
     * Holds note headers and note items for the bottom sheet list. It is rebuilt in full by
     * reloadComments.
     */
    private var commentAdapter: GroupieAdapter? = null
    /**
     * Holds one LessonViewItem per lesson day. clearViews nulls it, and onCreateView makes a new
     * one when the view is inflated again.
     */
    private var contentAdapter: GroupieAdapter? = null

    /**
     * Supplies all three view models, so injection in onAttach must finish before any of them is
     * first read in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkUtils: NetworkUtils
    /**
     * Lesson number from the arguments. It is used for note queries, the remote endpoint and the
     * version-code and counter preference keys.
     */
    private var mLessonNumber = 0
    /**
     * Lesson id for the current language. It is used for the local lesson lookup, highlights and
     * the per-day "studied" keys.
     */
    private var lessonIdByLanguage = ONE
    /**
     * Remote version code from the arguments, passed to every local lesson load.
     */
    private var remoteLessonCode: Int = 0
    /**
     * Replaced by userPrefs.language in onCreate. Only "en" and "es" get version-code keys in
     * savePreference, and "es" selects the empty endpoint type in fetchLesson.
     */
    private var language = "es"
    /**
     * Made on demand again in addIndicator if it is null.
     */
    private var pageSnapHelper: PagerSnapHelper? = PagerSnapHelper()
    /**
     * Scoped to this fragment, so notes are reloaded for each new fragment instance.
     */
    private val lessonCommentViewModel: LessonCommentViewModel by viewModels({ this }) { viewModelFactory }

    private val lessonViewModel: LessonViewModel by viewModels({ this }) { viewModelFactory }
    /**
     * Scoped to the activity, so the prayer state is shared with other fragments of the same host.
     */
    private val prayViewModel: PrayViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var prayEvent: PrayEvent
    /**
     * Throws if read while _binding is null, which is why callbacks that can run late check
     * context first or run only while the view exists.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var disposables: CompositeDisposable
    /**
     * Read from preferences in initUiSettings and handed to every day item built in
     * renderLessonData.
     */
    private var isNightCode: Boolean = false
    /**
     * Mirrors userPrefs.studyVersionCode, and both are set together in versionCode.
     */
    private var dbStudyVersionCode = 0

    @Inject
    lateinit var userPrefs: IUserPrefs

    @Inject
    lateinit var studyPrefs: IStudyPrefs
    /**
     * Created in initAdds during onCreate, so loadInfo must not run before onCreate.
     */
    private lateinit var adsHelper: AdsHelper

    /**
     * Injection runs before super-dependent setup in onCreate reads the injected factory and
     * preferences.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // requireArguments throws if newInstance was not used. A missing key reads as 0 through
        // Bundle.getInt.
        requireArguments().apply {
            mLessonNumber = getInt(LESSON_NUMBER)
            lessonIdByLanguage = getInt(LESSON_ID_BY_LANGUAGE)
            remoteLessonCode = getInt(REMOTE_LESSON_VERSION_CODE)
        }

        language = userPrefs.language

        // The three observers use the fragment itself as lifecycle owner, so a state can arrive
        // while no view exists. Each handler checks context, and updateUI paths touch binding only
        // after that check.
        lessonCommentViewModel.state.observe(this) { onChanged(it) }
        lessonViewModel.state.observe(this) { onLessonChanged(it) }
        prayViewModel.state.observe(this) { onPrayChanged(it) }
        // Starts loading the rewarded ad early so loadInfo can show it later from the donate
        // dialog.
        initAdds()
    }

    private fun initAdds() {
        adsHelper = AdsHelper()
        adsHelper.createAndLoadRewardedAd(
            requireActivity(),
            getString(R.string.interstitial_lesson)
        )
    }


    /**
     * Shows the preloaded ad only when the network is available. Otherwise it does nothing.
     */
    private fun loadInfo() {
        if (networkUtils.isNetworkAvailable()) {
            adsHelper.showAd(
                requireActivity(),
                getString(R.string.interstitial_lesson)
            )
        }
    }

    /**
     * Inflates only when no binding exists. Both adapters are created with it, so they always
     * match a fresh view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding = FragmentLessonBaseBinding.inflate(inflater, container, false)
            contentAdapter = GroupieAdapter()
            commentAdapter = GroupieAdapter()
        }

        return binding.root
    }


    /**
     * Sets up the day pager: a horizontal list, snapping and dots, the content adapter, and a
     * listener that saves the visible day when scrolling stops.
     */
    private fun initRecyclerView() {
        binding.rvLessonBase.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addIndicator()
            adapter = contentAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Only the settled position is stored, so a fling through several days writes
                    // once.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        contentAdapter?.let { adapter ->
                            // Remember the first visible lesson day
                            for (position in 0 until adapter.itemCount) {
                                val groupieItem = adapter.getItem(position)
                                if (groupieItem is LessonViewItem && groupieItem.ifIsVisible) {
                                    userPrefs.writeGenericValue(
                                        "key.weekday.lesson.selected",
                                        adapter.getAdapterPosition(groupieItem)
                                    )
                                    break
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The snap helper makes each fling land on a single day page. The dot decoration uses the
     * accent color for the active page and gray for the rest.
     */
    private fun addIndicator() {
        if (pageSnapHelper == null) pageSnapHelper = PagerSnapHelper()
        pageSnapHelper!!.attachToRecyclerView(binding.rvLessonBase)
        binding.rvLessonBase.apply {
            addItemDecoration(
                RVDotsItemDecoration(
                    ContextCompat.getColor(context, ITEM_ACTIVE_COLOR),
                    ContextCompat.getColor(context, ITEM_INACTIVE_COLOR)
                )
            )
        }
    }

    /**
     * The view and lists must exist before the loads start, because their states write into the
     * adapters and binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initUiSettings()
        // Starts the lesson state chain. A lesson found locally renders, and a missing one leads
        // to NoLocalLesson and then fetchLesson.
        lessonViewModel.getLessonByLanguage(lessonIdByLanguage, language, remoteLessonCode)
        lessonCommentViewModel.getCommentByLessonAndLanguage(
            language,
            mLessonNumber.toString()
        )
    }

    /**
     * Chooses the local or remote prayer source. Local prayers are used when the last fetch is
     * recent, meaning fewer days than DEFAULT_PRAYS_FETCH_DAY and not the DEFAULT_DAY_LONG marker,
     * or when there is no network. Otherwise prayers are fetched again.
     */
    private fun validatePraysDate() {
        val lastFetch = getLastFetchDays()
        if ((lastFetch < PrayConstants.DEFAULT_PRAYS_FETCH_DAY && lastFetch != PrayConstants.DEFAULT_DAY_LONG) ||
            networkUtils.isNetworkAvailable().not()
        ) {
            prayViewModel.getLocalPray(language)
        } else {
            prayViewModel.fetchPrays(language)
        }
    }

    /**
     * Returns whole days since the stored "last.prays.fetch" date. A blank value gives
     * DEFAULT_DAY_LONG.
     */
    private fun getLastFetchDays(): Long {
        val lastFetch = userPrefs.getGenericStringValue("last.prays.fetch")
        return if (lastFetch.isNotEmpty()) {
            // The stored text must be in dd/MM/yyyy form.
            val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(lastFetch)
            date?.let {
                val difference = System.currentTimeMillis() - it.time
                // Converts by truncation, so 2 days and 23 hours give 2. A date 3 days back gives
                // 3.
                TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)
            } ?: PrayConstants.DEFAULT_DAY_LONG
        } else
            PrayConstants.DEFAULT_DAY_LONG

    }

    /**
     * Hides the note sheet at start, before the state callback is attached in bottomSheetActions,
     * so that first change does not reach the FAB listener.
     */
    private fun initUiSettings() {
        val lessonBottomSheetBehavior =
            BottomSheetBehavior.from(binding.bottomComments.bsComments)
        lessonBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        isNightCode = userPrefs.isNightMode
        bottomSheetActions(binding.bottomComments.bsComments)
        with(binding.bottomComments.masonryGrid) {
            layoutManager = LinearLayoutManager(context)
            adapter = commentAdapter
        }

        binding.fabLesson.setOnClickListener {
            showMenuOptions(lessonBottomSheetBehavior)
        }

    }

    /**
     * Toggles between hidden and half expanded. Any state other than hidden, such as expanded or
     * collapsed, goes to hidden.
     */
    private fun showNotes(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        bottomSheetBehavior?.apply {
            if (this.state == BottomSheetBehavior.STATE_HIDDEN) {
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
            } else {
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    /**
     * Builds the FAB grid menu. The order of this list must match the MENU_*_INDEX constants,
     * because the click handler switches on the position.
     */
    private fun showMenuOptions(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        val icons = listOf(
            BasicGridItem(
                R.drawable.ic_comment_accent,
                getString(R.string.menu_note)
            ),
            BasicGridItem(
                R.drawable.ic_write,
                getString(R.string.menu_add_note)
            ),
            BasicGridItem(
                R.drawable.ic_settings_accent,
                getString(R.string.settings_label)
            ),
            BasicGridItem(
                R.drawable.ic_pray,
                getString(R.string.pray_tab_add)
            ),
            BasicGridItem(
                R.drawable.help,
                getString(R.string.help_label)
            ),
        )

        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            gridItems(
                items = icons,
                waitForPositiveButton = false,

                ) { _, index, _ ->
                when (index) {
                    MENU_NOTE_INDEX -> showNotes(bottomSheetBehavior)
                    MENU_ADD_NOTE_INDEX -> addNote()
                    MENU_SETTINGS_INDEX -> openSettings()
                    MENU_PRAY_INDEX -> addPray()
                    MENU_HELP_INDEX -> launchHelp()
                }
            }
        }
    }

    private fun addPray() {
        requireActivity().startActivity(
            Intent(
                requireActivity(),
                Pray2Activity::class.java
            )
        )
    }

    private fun launchHelp() {
        requireActivity().startActivity(
            Intent(
                requireActivity(),
                HelpActivity::class.java
            )
        )
    }

    /**
     * Ties FAB visibility to the note sheet. The FAB shows only on STATE_COLLAPSED, and every
     * other state, including hidden and half expanded, makes it invisible.
     */
    private fun bottomSheetActions(bottomSheet: LinearLayout) {
        val lessonBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        lessonBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Only INVISIBLE is turned back to VISIBLE, so a FAB set to GONE by
                    // OnScrollChange stays gone here.
                    if (binding.fabLesson.visibility == View.INVISIBLE)
                        binding.fabLesson.visibility = View.VISIBLE
                } else {
                    if (binding.fabLesson.visibility == View.VISIBLE)
                        binding.fabLesson.visibility = View.INVISIBLE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        })

        // Small help dialog for the notes sheet. Its OK button only dismisses it.
        binding.bottomComments.imgClickNotesHelp.setOnClickListener {
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.help_label)
                .setMessage(R.string.notes_help)
                .setPositiveButton(
                    "OK"
                ) { dialogInterface, i -> dialogInterface.dismiss() }
                .setIcon(R.drawable.help)
                .show()


        }
    }

    /**
     * Returns seven flags, one per entry in LESSON_DAY_IDS, in order. Each flag is read with the
     * key format that lessonStudied writes.
     */
    private fun validateWeekComplete(): MutableList<Boolean> {
        val weekStudied: MutableList<Boolean> = mutableListOf()
        LESSON_DAY_IDS.forEach { id ->
            with(StringBuilder()) {
                append(lessonIdByLanguage)
                append(id)
                // For example, lessonIdByLanguage 12, day 3 and language "en" give the key
                // "studied123enA".
                val lessonIdWithWeekDay = toString()
                weekStudied.add(
                    studyPrefs.getGenericBooleanValue(
                        "studied" + lessonIdWithWeekDay + language + "A"
                    )
                )
            }
        }
        return weekStudied
    }

    /**
     * With a network connection, asks the view model to download the lesson. For language "en" and
     * lesson 5, that means getLessonEndPointById("5", "en"), while "es" passes an empty type.
     * Without a connection it opens the update dialog with code 6.
     */
    private fun fetchLesson() {
        if (networkUtils.isNetworkAvailable()) {
            val lessonId = mLessonNumber.toString()
            val type = if ("es" == language) EMPTY_VALUE else language
            val url = LessonUtil.getLessonEndPointById(lessonId, type)
            lessonViewModel.fetchAdultLessonById(url)
        } else {
            showUpdateDialog(6)
        }
    }

    /**
     * Non-cancelable dialog whose message is picked by validationCode. Codes 1, 2, 4, 5 and 6 have
     * their own strings, and any other value uses download_from_server. The code itself is shown
     * in alert_code.
     */
    private fun showUpdateDialog(validationCode: Int) {
        val message: String = when (validationCode) {
            1 -> {
                getString(R.string.lesson_error_new_user)
            }
            2 -> {
                getString(R.string.lesson_error_new_quarter)
            }
            4 -> {
                getString(R.string.lesson_error_different_content)
            }
            5 -> {
                getString(R.string.lesson_error_new_app_version)
            }
            6 -> {
                getString(R.string.lesson_error_no_local_data_no_internet)
            }
            else -> {
                getString(R.string.download_from_server)
            }

        }

        val factory = requireActivity().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        val mViewDialog = factory.inflate(R.layout.dialog_alert_update, null)
        mViewDialog?.let {
            val builder = AlertDialog.Builder(requireContext())
            with(builder) {
                setCancelable(false)
                setView(mViewDialog)
            }

            val updateDialog = builder.show()
            val alertCode = mViewDialog.findViewById<TextView>(R.id.alert_code)
            val alertMessage = mViewDialog.findViewById<TextView>(R.id.alert_message)

            // Closing dismisses the dialog and leaves a retry snackbar whose text depends on
            // connectivity.
            mViewDialog.findViewById<View>(R.id.imgClose).setOnClickListener {
                if (updateDialog != null && updateDialog.isShowing) {
                    updateDialog.dismiss()

                    if (networkUtils.isNetworkAvailable()) {
                        showSnackBar(getString(R.string.update_available_text))
                    } else {
                        showSnackBar(getString(R.string.no_internet))
                    }
                }
            }

            // Update does nothing offline. The dialog then stays open because it cannot be
            // cancelled.
            mViewDialog.findViewById<View>(R.id.update_btn).setOnClickListener {
                if (networkUtils.isNetworkAvailable()) {
                    fetchLesson()
                    if (updateDialog != null && updateDialog.isShowing) {
                        updateDialog.dismiss()
                    }
                }
            }

            alertMessage.text = message
            if (validationCode.toString().isNotEmpty()) {
                alertCode.text = validationCode.toString()
            }
        }
    }

    /**
     * Shows the no-data image and an indefinite snackbar whose Retry action calls fetchLesson
     * again.
     */
    private fun showSnackBar(message: String) {
        binding.ivNoData.visibility = View.VISIBLE
        Glide.with(this).load(R.drawable.no_data).into(binding.ivNoData)

        val snackbar = Snackbar.make(
            binding.root,
            message, Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(getString(R.string.retry_label)) {
            fetchLesson()
        }
        snackbar.show()
    }

    /**
     * Stores the downloaded lesson's quarter and version code.
     */
    private fun savePreference(lessonEntity: LessonData) {
        userPrefs.localQuarterCode = lessonEntity.quarter
        // Must follow the localQuarterCode write, because the check compares that new value with
        // the remote quarter.
        validateActionChangeQuarter()
        // Only "en" and "es" get per-lesson keys. Any other language writes nothing here.
        when (language) {
            "en" -> {
                userPrefs.writeGenericValue(
                    "lesson_versioncode_id_en" + mLessonNumber,
                    lessonEntity.versionCode
                )
                userPrefs.writeGenericValue(
                    "local_quarter_lesson_codelesson_versioncode_id_en" + mLessonNumber,
                    lessonEntity.quarter
                )
            }
            "es" -> {
                userPrefs.writeGenericValue(
                    "lesson_versioncode_id_es" + mLessonNumber,
                    lessonEntity.versionCode
                )
                userPrefs.writeGenericValue(
                    "local_quarter_lesson_codelesson_versioncode_id_es" + mLessonNumber,
                    lessonEntity.quarter
                )
            }
        }
    }


    /**
     * Clears all study preferences, which removes every "studied" mark and counter, when the local
     * quarter is empty or differs from the remote quarter.
     */
    private fun validateActionChangeQuarter() {
        if (userPrefs.localQuarterCode.isEmpty() ||
            userPrefs.localQuarterCode != userPrefs.remoteQuarterCode
        ) {
            studyPrefs.deletePrefs()
        }
    }

    /**
     * Keeps the field and the stored preference equal.
     */
    override fun versionCode(code: Int) {
        dbStudyVersionCode = code
        userPrefs.studyVersionCode = dbStudyVersionCode
    }

    /**
     * Only Render states matter for prayers. Loading and error states are ignored here.
     */
    private fun onPrayChanged(state: ScreenState<out PrayState>?) {
        if (context != null && state != null) {
            if (state is ScreenState.Render) {
                updateUI(state.renderState)
            }
        }
    }

    /**
     * Loading shows the progress bar. An internet error hides it and shows a toast, and any other
     * non-render state just hides it.
     */
    private fun onLessonChanged(state: ScreenState<out LessonState>?) {
        if (context == null || state == null)
            return
        else if (state is ScreenState.Render) {
            updateUI(state.renderState)
        } else if (state == ScreenState.Loading) {
            updateProgress(true)
        } else if (state == ScreenState.InternetError) {
            updateProgress(false)
            UiMessagesUtil.showLonCenteredToast(
                requireContext(),
                getString(R.string.no_internet)
            )
        } else {
            updateProgress(false)
        }

    }

    /**
     * Takes Any so that both LessonState and PrayState render values pass through one switch.
     * Unmatched values hide the progress bar.
     */
    private fun updateUI(renderState: Any?) {
        if (context == null)
            return

        when (renderState) {
            is LessonState.FetchedAdultData -> {
                savePreference(renderState.lessonEntity)
                lessonViewModel.insertAdultLesson(
                    renderState.lessonEntity
                )
            }

            is LessonState.AdultDataSaved -> {
                versionCode(renderState.versionCode)
                lessonViewModel.loadLessonData(
                    lessonIdByLanguage,
                    language,
                    remoteLessonCode
                )
            }

            is LessonState.ShowAdultData -> renderLessonData(renderState.lessonEntity)
            is LessonState.ShowAdultDataAndCode -> {
                versionCode(renderState.versionCode)
                renderLessonData(renderState.lessonEntity)
            }

            is LessonState.NoLocalLesson -> {
                fetchLesson()
            }
            is PrayState.UpdateSuccess -> {
                UiMessagesUtil.showSuccessPray(requireContext())
            }
            is PrayState.SaveToLocal -> {
                prayViewModel.insertPrays(renderState.prays)
                loadPray(renderState.prays)
            }
            is PrayState.ShowPray -> loadPray(renderState.prays)

            else -> {
                updateProgress(false)
            }
        }
    }

    /**
     * Picks one random prayer and gives that same prayer to every day item. An empty list leaves
     * the items unchanged, and progress is hidden in both cases.
     */
    private fun loadPray(prays: List<Pray>) {
        if (prays.isNotEmpty()) {
            val randomPray = prays.random()
            contentAdapter?.apply {
                for (position in 0 until this.itemCount) {
                    this.getItem(position).apply {
                        if (this is LessonViewItem) {
                            this.showPray(randomPray)
                        }
                    }
                }
            }
        }
        updateProgress(false)
    }

    private fun updateProgress(show: Boolean) {
        if (show)
            binding.progressLesson.visibility = View.VISIBLE
        else
            binding.progressLesson.visibility = View.GONE
    }

    /**
     * Rebuilds the day pages from scratch, then starts the prayer load and restores the saved
     * page.
     */
    private fun renderLessonData(lessonEntity: LessonData) {
        contentAdapter?.clear()
        val studiedDays = validateWeekComplete()
        val daysOfWeek = this.resources.getStringArray(R.array.days_of_week)

        lessonEntity.lessonDays?.forEachIndexed { index, lessonTextDay ->
            var studied = false
            var dayTitle = EMPTY_VALUE
            // Only the first seven days get a studied flag and a day name. Any extra day gets
            // false and an empty title. daysOfWeek is indexed in step with studiedDays.
            if (index < studiedDays.size) {
                studied = studiedDays[index]
                dayTitle = daysOfWeek[index]
            }
            contentAdapter?.add(
                LessonViewItem(
                    lesson = lessonTextDay,
                    studyComplete = studied,
                    dayName = dayTitle,
                    title = lessonEntity.title,
                    verse = lessonEntity.verse,
                    textSize = userPrefs.textSize,
                    isNightMode = isNightCode,
                    onUiAction = ::dispatchUiAction,
                )
            )
        }
        // Must run after the items exist, because loadPray only updates items already in the
        // adapter.
        validatePraysDate()
        getWeekPosition()
    }

    /**
     * Same state handling as onLessonChanged, but an internet error only hides progress, with no
     * toast.
     */
    private fun onChanged(state: ScreenState<out LessonCommentState>?) {
        if (context == null || state == null) {
            return
        }
        if (state is ScreenState.Render) {
            commentUpdateUI(state.renderState)
        } else if (state == ScreenState.Loading) {
            updateProgress(true)
        } else if (state == ScreenState.InternetError) {
            updateProgress(false)
        } else {
            updateProgress(false)
        }
    }

    /**
     * Saving or deleting a note queries the notes again, so the list is refreshed through a new
     * LessonComments state.
     */
    private fun commentUpdateUI(renderState: Any?) {
        if (context == null)
            return

        when (renderState) {
            is LessonCommentState.LessonComments -> {
                reloadComments(renderState.commentList)
            }
            is LessonCommentState.CommentSaved -> {
                lessonCommentViewModel.getCommentByLessonAndLanguage(
                    language,
                    mLessonNumber.toString()
                )
            }
            is LessonCommentState.CommentDeleted -> {
                lessonCommentViewModel.getCommentByLessonAndLanguage(
                    language,
                    mLessonNumber.toString()
                )
            }
            is PrayState.UpdateSuccess -> {
                UiMessagesUtil.showSuccessPray(requireContext())
                updateProgress(false)
            }

            else -> {
                updateProgress(false)
            }
        }

    }

    /**
     * Restores userPrefs.weekPosition when it is not -1. Otherwise it opens on today's day of the
     * week.
     */
    private fun getWeekPosition() {
        val lastPosition = userPrefs.weekPosition
        if (lastPosition != -1) {
            moveRvScrollToPos(lastPosition)
        } else {
            val date = Calendar.getInstance()
            with(date[Calendar.DAY_OF_WEEK]) {
                // Saturday opens the first day of the lesson week
                moveRvScrollToPos(if (this >= Calendar.SATURDAY) ZERO_VALUE else (this))
            }
        }
    }

    /**
     * Jumps straight there without animation. An index past the end is left to the layout manager.
     */
    private fun moveRvScrollToPos(position: Int) {
        binding.rvLessonBase.layoutManager?.scrollToPosition(position)
    }

    /**
     * Adds a header each time lessonDay differs from the previous note's, then adds the note. A
     * list ordered by day gives one header per day, while days "1","2","1" give three headers.
     */
    private fun reloadComments(commentList: List<LessonCommentEntity>) {
        commentAdapter?.clear()
        var lastDayWithComment = EMPTY_VALUE
        for (comment in commentList) {
            val lessonDayIndexAsString = comment.lessonDay
            if (lastDayWithComment.isEmpty() || lastDayWithComment != lessonDayIndexAsString) {
                lastDayWithComment = comment.lessonDay
                commentAdapter?.add(CommentHeaderItem(lastDayWithComment))
                commentAdapter?.add(CommentItem(comment, ::dispatchUiAction))
            } else {
                commentAdapter?.add(CommentItem(comment, ::dispatchUiAction))
            }
        }
    }

    /**
     * Opens the new-note dialog. Nothing happens if the fragment is detached from its activity.
     */
    private fun addNote() {
        activity?.apply {
            val viewInflater =
                (LayoutInflater.from(this).inflate(R.layout.dialog_notes, null, false))

            with(viewInflater) {
                val editTextTitle = findViewById<EditText>(R.id.etTitle)
                val editTextNote = findViewById<EditText>(R.id.etNote)
                val spinnerNoteType = findViewById<Spinner>(R.id.sp_note)
                val spinnerNoteDays = findViewById<Spinner>(R.id.sp_day)
                val btnSave = findViewById<ImageView>(R.id.btnSave)
                val btnDelete = findViewById<ImageView>(R.id.btnCancelar)

                findViewById<View>(R.id.txtHelp).setOnClickListener {
                    showNoteHelpDialog()
                }
                findViewById<View>(R.id.imgHelp).setOnClickListener {
                    showNoteHelpDialog()
                }

                editTextTitle.requestFocus()

                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editTextNote, 0)

                val mBuilder = AlertDialog.Builder(this@apply).apply {
                    setCancelable(false)
                    setView(viewInflater)
                }
                val mDialog = mBuilder.show()
                btnSave.setOnClickListener {
                    val title = editTextTitle.text.toString()
                    var note = editTextNote.text.toString()
                    val noteType = spinnerNoteType.selectedItem.toString()
                    val noteDay = spinnerNoteDays.selectedItem.toString()
                    var colorTag = 0
                    // Turns the selected day name back into its day id, which is stored as text in
                    // lessonDay.
                    val dayId = noteDay.getIdByWeekDay(requireContext())

                    // An empty body is replaced by the comment_label string, so saved notes always
                    // have text.
                    if (note.length == ZERO_VALUE) {
                        note = "" + getString(R.string.comment_label)
                    }

                    // Uses the imported String.getNoteColor extension, not this class's private
                    // getNoteColor, which the edit path uses.
                    colorTag = noteType.getNoteColor(requireContext())

                    // A title is required. Without one, a toast is shown and the dialog stays
                    // open.
                    if (title.isNotEmpty()) {
                        val msg = this@apply.resources.getString(R.string.saving_label)
                        toast(msg)
                        // year holds only the year number, with no day or month.
                        val actualYear = Calendar.getInstance()[Calendar.YEAR]
                        // Saved with lessonNum from mLessonNumber, the remote quarter code and the
                        // fixed ADULT type. The CommentSaved state then triggers a reload.
                        val comment = LessonCommentEntity(
                            title = title,
                            commentBackColor = colorTag,
                            comment = note,
                            year = actualYear.toString(),
                            lessonNum = mLessonNumber.toString(),
                            lessonDay = dayId.toString(),
                            language = language,
                            commentType = noteType,
                            lessonType = LESSON_ADULT_TYPE,
                            quarter = userPrefs.remoteQuarterCode
                        )
                        lessonCommentViewModel.insertComment(comment)
                        imm.hideSoftInputFromWindow(editTextTitle.windowToken, 0)

                        if (mDialog != null) {
                            mDialog.dismiss()
                        }
                    } else {
                        val msg = this@apply.resources.getString(R.string.comment_empty)
                        toast(msg)
                    }
                }
                // Cancel hides the keyboard and closes the dialog without saving.
                btnDelete.setOnClickListener {
                    imm.hideSoftInputFromWindow(editTextNote.windowToken, 0)
                    if (mDialog != null && mDialog.isShowing) {
                        mDialog.dismiss()
                    }
                }

            }
        }
    }

    /**
     * Non-cancelable help dialog for the new-note form. Its only button cancels it.
     */
    private fun showNoteHelpDialog() {
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        alertDialogBuilder.setMessage(R.string.helpComent)
        val message = activity?.resources?.getString(R.string.help_label)
        alertDialogBuilder.setTitle(message)
            .setCancelable(false)
            .setNeutralButton(R.string.ok_label) { dialog, _ -> dialog.cancel() }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Long press on a note opens a popup with share, edit and remove actions. Each handled item
     * returns true to consume the click, and unknown items return false.
     */
    private fun onLongCommentAction(view: View, comment: LessonCommentEntity, itemId: Long) {
        context?.let {
            val popUpMenu = PopupMenu(it, view)
            setForceShowIcon(popUpMenu)
            popUpMenu.menuInflater.inflate(R.menu.menu_comentarios, popUpMenu.menu)
            popUpMenu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.itemshare -> {
                        shareComment(comment)
                        true
                    }
                    R.id.itemEdit -> {
                        val viewInflater =
                            (LayoutInflater.from(it)
                                .inflate(R.layout.dialog_notes, null, false))
                        with(viewInflater) {
                            val editTextTitle = findViewById<EditText>(R.id.etTitle)
                            val editTextNote = findViewById<EditText>(R.id.etNote)
                            val lessonTypeSpinner = findViewById<Spinner>(R.id.sp_note)
                            val lessonDaySpinner = findViewById<Spinner>(R.id.sp_day)
                            val saveNoteBtn = findViewById<ImageView>(R.id.btnSave)
                            val cancelChangesBtn = findViewById<ImageView>(R.id.btnCancelar)

                            findViewById<View>(R.id.txtHelp).setOnClickListener {
                                showAddNoteHelpDialog()
                            }
                            findViewById<View>(R.id.imgHelp).setOnClickListener {
                                showAddNoteHelpDialog()
                            }

                            with(editTextTitle) {
                                setText(comment.title)
                            }

                            with(editTextNote) {
                                setText(comment.comment)
                            }

                            // Selects the spinner entry whose text in R.array.note_types matches
                            // the stored type.
                            with(lessonTypeSpinner) {
                                setSelection(
                                    comment.commentType.getIndexByText(
                                        it,
                                        R.array.note_types
                                    )
                                )
                            }

                            with(lessonDaySpinner) {
                                // Uses the stored day id directly as the spinner index. lessonDay
                                // must be numeric text, or toInt throws NumberFormatException.
                                setSelection(comment.lessonDay.toInt())
                            }

                            with(editTextNote) { requestFocus() }

                            val imm =
                                it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(editTextNote, 0)

                            val mBuilder = AlertDialog.Builder(it).apply {
                                setCancelable(false)
                                setView(viewInflater)
                            }
                            val mDialog = mBuilder.show()
                            // Updates the note in place by commentId. An empty body again becomes
                            // comment_label. The keyboard is hidden and the dialog closed after
                            // the click whether or not the title was filled.
                            saveNoteBtn.setOnClickListener {
                                val title = editTextTitle.text.toString()
                                var note = editTextNote.text.toString()
                                val noteType = lessonTypeSpinner.selectedItem.toString()
                                val noteDay = lessonDaySpinner.selectedItem.toString()
                                val dayId = noteDay.getIdByWeekDay(requireContext())

                                if (note.isEmpty()) {
                                    note = "" + getString(R.string.comment_label)
                                }

                                // Calls the private getNoteColor below, which maps English and
                                // Spanish type names.
                                val colorTag = getNoteColor(noteType)

                                if (title.isNotEmpty()) {
                                    val msg = getString(R.string.saving_label)
                                    toast(msg)
                                    lessonCommentViewModel.updateComment(
                                        comment.commentId,
                                        note,
                                        title,
                                        noteType,
                                        colorTag,
                                        dayId.toString()
                                    )

                                } else {
                                    val msg = getString(R.string.comment_empty)
                                    toast(msg)
                                }
                                imm.hideSoftInputFromWindow(editTextTitle.windowToken, 0)

                                if (mDialog != null && mDialog.isShowing) {
                                    mDialog.dismiss()
                                }
                            }
                            cancelChangesBtn.setOnClickListener {
                                imm.hideSoftInputFromWindow(editTextNote.windowToken, 0)
                                if (mDialog != null && mDialog.isShowing) {
                                    mDialog.dismiss()
                                }
                            }

                        }

                        true
                    }
                    R.id.itemRemove -> {
                        // The CommentDeleted state then queries the notes again.
                        lessonCommentViewModel.deleteCommentById(comment.commentId, itemId)
                        true
                    }
                    else -> false
                }
            }
            popUpMenu.show()
        }
    }

    /**
     * Uses reflection to find PopupMenu's "mPopup" field and call setForceShowIcon(true) on it, so
     * menu icons are drawn. If the field is missing or the call fails, the error is only logged
     * and the menu shows without icons.
     */
    private fun setForceShowIcon(popupMenu: PopupMenu) {
        try {
            val fields = popupMenu.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popupMenu)
                    if (menuPopupHelper != null) {
                        val classPopupHelper = Class.forName(
                            menuPopupHelper
                                .javaClass.name
                        )
                        val setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon",
                            Boolean::class.javaPrimitiveType
                        )
                        setForceIcons.invoke(menuPopupHelper, true)
                    }
                    // Stops after the first field named mPopup, even if its value was null.
                    break
                }
            }
        } catch (e1: Exception) {
            Timber.tag("setForceShowIcon1").e(e1)
        } catch (e2: Throwable) {
            Timber.tag("setForceShowIcon2").e(e2)
        }
    }

    /**
     * Same dialog as showNoteHelpDialog, used by the edit form.
     */
    private fun showAddNoteHelpDialog() {
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        alertDialogBuilder.setMessage(R.string.helpComent)
        val message = activity?.resources?.getString(R.string.help_label)
        alertDialogBuilder.setTitle(message)
            .setCancelable(false)
            .setNeutralButton(R.string.ok_label) { dialog, _ -> dialog.cancel() }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Starts from color_material and replaces it with an entry from R.array.notes_color by type
     * name. For example, "Doubt" or "Duda" gives entry 1, and "Idea" gives entry 3. Unknown names
     * and an empty array keep the default.
     */
    private fun getNoteColor(noteType: String): Int {
        var colorTag: Int
        // The theme-aware getColor overload exists from API 23 (M). Older versions use the
        // deprecated call.
        colorTag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resources.getColor(R.color.color_material, context?.theme)
        } else {
            resources.getColor(R.color.color_material)
        }
        val noteColors: IntArray = resources.getIntArray(R.array.notes_color)
        if (noteColors.isNotEmpty()) {
            when (noteType) {
                "Comment", "Comentario" -> colorTag = noteColors[0]
                "Duda", "Doubt" -> colorTag = noteColors[1]
                "Meditation", "Reflexión" -> colorTag = noteColors[2]
                "Idea" -> colorTag = noteColors[3]
                "Question", "Pregunta" -> colorTag = noteColors[4]
            }
        }
        return colorTag
    }

    /**
     * Read-only note dialog. It shows the body on the note's saved background color, with the type
     * text and the icon given by the item.
     */
    private fun showComment(comment: LessonCommentEntity, imgType: Int) {
        activity?.let {
            val viewInflater = LayoutInflater.from(it).inflate(R.layout.dialog_comment, null, false)
            with(viewInflater) {
                val textViewNote = findViewById<TextView>(R.id.txtNote)
                val imgTypeView = findViewById<ImageView>(R.id.img_note_type)
                val bg = comment.commentBackColor
                textViewNote.text = comment.comment
                findViewById<View>(R.id.lnNote).setBackgroundColor(bg)
                val txNoteType = findViewById<TextView>(R.id.txt_note_type)
                txNoteType.text = comment.commentType
                imgTypeView.setImageResource(imgType)

                val mBuilder = AlertDialog.Builder(it).apply {
                    setCancelable(false)
                    setView(viewInflater)
                }
                val mDialog = mBuilder.show()
                findViewById<View>(R.id.btnSalir).setOnClickListener {
                    if (mDialog != null && mDialog.isShowing) {
                        mDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Shares only the note body as plain text, with a fixed subject, through the system chooser.
     */
    private fun shareComment(commentEntity: LessonCommentEntity) {
        context?.let {
            val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, it.getString(R.string.share_text_note))
                putExtra(Intent.EXTRA_TEXT, commentEntity.comment)
            }
            startActivity(
                Intent.createChooser(
                    sharingIntent,
                    null
                )
            )
        }
    }

    /**
     * Single entry point for callbacks from day items and note items. Each action maps to one
     * handler, and unmatched actions are logged.
     */
    internal fun dispatchUiAction(uiAction: LessonState.UiAction) = with(uiAction) {
        when (this) {
            is LessonState.UiAction.OnCommentClick -> showComment(comment, imgType)
            is LessonState.UiAction.OnLongCommentClick ->
                onLongCommentAction(view, comment, itemId)
            is LessonState.UiAction.OnHighlight -> saveHighlightedText(richText, dayId)
            is LessonState.UiAction.OnStudyDayComplete -> lessonStudied(studied, dayId)
            is LessonState.UiAction.OnShareText -> shareLesson(text)
            is LessonState.UiAction.OnCopyLesson -> copyText(text, label)
            is LessonState.UiAction.OnCopyText -> copyText(text)
            is LessonState.UiAction.OnScrollChange -> binding.fabLesson.visibility =
                if (!show) View.GONE else View.VISIBLE
            is LessonState.UiAction.OnPrayDone -> prayViewModel.updatePrayCounterById(
                prayId,
                prayCounter
            )
            LessonState.UiAction.OnAddNote -> addNote()
            LessonState.UiAction.OnOpenSettings -> openSettings()
            LessonState.UiAction.OnDonate -> donateClick()
            else -> Timber.tag("LessonBaseFragment").e("UiAction not found")
        }
    }

    /**
     * Opens settings with this lesson number and then finishes the host activity, so this screen
     * is not kept on the back stack.
     */
    private fun openSettings() {
        context?.let {
            val settingsIntent = Intent(it, SettingsActivity::class.java).apply {
                putExtra(OPEN_SETTING_KEY, 13)
                putExtra("from_lesson_number", mLessonNumber)
            }
            requireActivity().startActivity(settingsIntent)
            requireActivity().finish()
        }
    }

    /**
     * Puts plain text on the system clipboard under label, which is empty by default, and confirms
     * with a short toast.
     */
    private fun copyText(shareText: String, label: String = "") {
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, shareText)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            requireContext(), getString(R.string.copied_label), Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Saves the highlighted rich text for one day of the lesson in the current language.
     */
    private fun saveHighlightedText(richText: String, dayId: Int) {
        lessonViewModel.highlightText(dayId, lessonIdByLanguage, language, richText)
    }

    /**
     * Records one day as studied or not. The per-day flag uses lessonIdByLanguage, as
     * validateWeekComplete reads it, while the counter key uses mLessonNumber.
     */
    private fun lessonStudied(studied: Boolean, dayId: Int) {
        if (studied) UiMessagesUtil.showSuccessToast(requireContext())
        val lessonIdWithDay = "" + lessonIdByLanguage + dayId
        val key = "studied" + lessonIdWithDay + language + "A"
        val keyNumberOfStudied = "all_studied" + mLessonNumber + language + "A"
        var numberOfStudied = studyPrefs.getGenericIntValue(keyNumberOfStudied)
        // The counter moves by one per call. A stored 3 becomes 4 on studied and 2 on unstudied,
        // and repeated calls are not deduplicated.
        numberOfStudied = if (studied) numberOfStudied + 1 else numberOfStudied - 1
        studyPrefs.writeGenericValue(keyNumberOfStudied, numberOfStudied)
        studyPrefs.writeGenericValue(key, studied)
    }

    /**
     * Opens the share chooser for the text. The finally block copies the same text to the
     * clipboard even if starting the chooser throws.
     */
    private fun shareLesson(shareText: String) {
        try {
            with(Intent(Intent.ACTION_SEND)) {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareText)
                putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.subject_share))
                startActivity(Intent.createChooser(this, null))
            }
        } catch (e: Exception) {
            Timber.tag("shareException").e(e)
        } finally {
            copyText(shareText)
        }
    }

    /**
     * Non-cancelable support dialog. Both buttons call loadInfo, which shows the rewarded ad only
     * when online.
     */
    private fun donateClick() {
        context?.let {
            MaterialDialog(it).show {
                cancelable(false)
                title(R.string.why_support_us_title)
                message(R.string.why_support_us_msg)
                positiveButton(R.string.ok_label) { loadInfo() }
                negativeButton(R.string.donation_btn) {
                    loadInfo()
                    dismiss()
                }
            }
        }
    }


    override fun getStudy(study: LessonData) {
    }

    override fun showVerse(verse: String, verseText: String) {

    }

    /**
     * Clears the pager while binding is still set, then nulls it so that onCreateView inflates a
     * new view and adapters next time.
     */
    override fun onDestroyView() {
        clearViews()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reads binding, so it must run before _binding is set to null.
     */
    private fun clearViews() {
        binding.rvLessonBase.removeAllViews()
        contentAdapter?.clear()
        contentAdapter = null
    }

    companion object {
        private const val LESSON_NUMBER = "lessonNumber"
        private const val LESSON_ID_BY_LANGUAGE = "lessonIdByLanguage"
        private const val REMOTE_LESSON_VERSION_CODE = "remoteLessonVersionCode"
        private const val OPEN_SETTING_KEY = "vengolecciones"
        private const val ZERO_VALUE = 0
        private const val ONE = 1
        private const val ATTACH_TO_ROOT = false
        private const val EMPTY_VALUE = ""
        private const val MENU_NOTE_INDEX = 0
        private const val MENU_ADD_NOTE_INDEX = 1
        private const val MENU_SETTINGS_INDEX = 2
        private const val MENU_PRAY_INDEX = 3
        private const val MENU_SHARE_INDEX = 5
        private const val MENU_HELP_INDEX = 4
        /**
         * Day ids in page order. validateWeekComplete yields one flag per entry.
         */
        private val LESSON_DAY_IDS = mutableListOf(1, 2, 3, 4, 5, 6, 7)
        private const val LESSON_ADULT_TYPE = "ADULT"
        private const val ADAPTER_FIRST_POSITION = 0
        private val ITEM_ACTIVE_COLOR = R.color.colorAccent
        private val ITEM_INACTIVE_COLOR = R.color.gull_gray_50

        /**
         * Arguments are stored in the bundle under the same keys that onCreate reads.
         */
        fun newInstance(
            lessonNumber: Int, idByLanguage: Int,
            versionCode: Int
        ) = LessonBaseFragment().apply {
            arguments = Bundle().apply {
                putInt(LESSON_NUMBER, lessonNumber)
                putInt(LESSON_ID_BY_LANGUAGE, idByLanguage)
                putInt(REMOTE_LESSON_VERSION_CODE, versionCode)
            }
        }
    }
}
