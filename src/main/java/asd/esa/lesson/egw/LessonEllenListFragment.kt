/*
 * Shows the quarter's fourteen EGW lessons plus a meditations entry in a grid and keeps each
 * lesson's downloaded version code in step with the remote codes kept in preferences. Setup runs
 * in order: onCreate restores the lesson type and local codes, observes the view model and may
 * offer a full download; onViewCreated builds the recycler; onResume rebuilds the rows. A single
 * lesson refresh goes through Retrofit, is stored through the view model, and is finished in
 * egwSaved once the view model reports DataSaved. A full download fetches all fourteen lessons
 * with RxJava, and saveIt stores them and rewrites the saved code list and the quarter code.
 */
package asd.esa.lesson.egw

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import asd.esa.R
import asd.esa.auxiliar.adapters.LessonListAdapter
import asd.esa.auxiliar.constants.MyData
import asd.esa.auxiliar.fragments.BaseFragment
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.auxiliar.interfaces.DialogCallBack
import asd.esa.auxiliar.interfaces.LessonUpdateCallback
import asd.esa.auxiliar.interfaces.OnClickMenu
import asd.esa.auxiliar.menus.DataLeccionesModel
import asd.esa.auxiliar.menus.DataModelMenu
import asd.esa.auxiliar.util.LessonUtil
import asd.esa.base.RestClient
import asd.esa.base.RestClientInterfaces
import asd.esa.base.ScreenState
import asd.esa.database.room.entity.EllenLessonData
import asd.esa.databinding.FragmentLessonListBinding
import asd.esa.enums.LessonTypeEnum
import asd.esa.lesson.LessonState
import asd.esa.lesson.LessonViewModel
import asd.esa.meditations.info.MeditationActivity
import com.bravilia.core.models.ConfigCode
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Random
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LessonEllenListFragment : BaseFragment(), OnClickMenu, LessonUpdateCallback, DialogCallBack {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws outside that window.
     */
    private var _binding: FragmentLessonListBinding? = null
    private var mAdapter: LessonListAdapter? = null
    /**
     * Decides the studied-counter suffix in getLessonCounters; it is replaced by the bundle value
     * when a bundle is present.
     */
    private var mLessonType: String = LessonTypeEnum.ADULT_LESSON.lessonTypeName //default
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val lessonViewModel: LessonViewModel by viewModels { viewModelFactory }
    private val binding get() = _binding!!
    /**
     * Local version code of each lesson as a string, indexed by list position (index 0 is lesson
     * 1); compared with the remote codes and sent to EllenActivity on selection.
     */
    var egwLocalLessonCodes: ArrayList<String>? = ArrayList(14)
    private val data = ArrayList<DataLeccionesModel>(14)
    private val allEgwLessons = ArrayList<EllenLessonData>(14)
    /**
     * Remote version codes that checkVersions compares with the local codes position by position.
     */
    private var egwRemoteCodes: List<ConfigCode>? = ArrayList(14)
    private var savedCode: MutableList<ConfigCode>? = ArrayList(14)
    private val rand = Random()
    private var egwListString: List<ConfigCode> = emptyList()
    private var disposable: Disposable? = null
    /**
     * Number of full-download results and errors seen so far; handleResults saves once it reaches
     * 14.
     */
    private var counter = 0
    /**
     * Lesson from the last single refresh, kept with refreshPosition until egwSaved consumes it
     * after the database insert reports DataSaved.
     */
    private var refreshData: EllenLessonData? = null
    private var refreshPosition = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen before onCreate, because the viewModels delegate reads
        // viewModelFactory the first time lessonViewModel is used.
        AndroidSupportInjection.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so the observer and the quarter dialog do not
        // depend on the binding.
        initLocal(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLessonListBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAll()
    }

    /**
     * Captura todas las variables requeridas y las que son de tipo Local.
     */
    private fun initLocal(savedInstanceState: Bundle?) {
        // Saved state takes precedence over the fragment arguments, so after a recreation the
        // codes changed by updates are restored instead of the ones passed to newInstance.
        val bundle = savedInstanceState ?: this.arguments
        bundle?.let {
            mLessonType = it.getString(LESSON_TYPE, EMPTY_DATA)
            egwLocalLessonCodes = it.getStringArrayList(LESSON_CODES)
        }
        // Observing with the fragment as owner means updates stop after onDestroy; each state goes
        // to onChanged.
        lessonViewModel.state.observe(this) {
            onChanged(it)
        }
        fillLocalLessons()
        // Runs after the codes are loaded; when the quarter differs, the dialog calls back into
        // acceptAction or cancelAction on this fragment.
        checkQuarter()
    }

    private fun fillLocalLessons() {
        // Pads the code list with "0" entries when it has fewer than 14, so later indexing by
        // lesson position finds a value; a null list is left alone.
        if (egwLocalLessonCodes != null && egwLocalLessonCodes!!.size < 14) {
            for (x in 0..14) {
                egwLocalLessonCodes!!.add("0")
            }
        }
    }

    /**
     * Si cambió el trimestre, debo descargar toda la data.
     */
    private fun checkQuarter() {
        val localQuarter = preferenceUtils?.getStringValue("persistent_quarter_code", EMPTY_DATA) ?: EMPTY_DATA
        val remoteQuarter = preferenceUtils?.getStringValue("remote_quarter_code", EMPTY_DATA) ?: EMPTY_DATA
        // An empty local quarter counts as a change, so the full-download offer appears until
        // saveIt has stored a quarter code.
        if (localQuarter.isEmpty() || localQuarter != remoteQuarter) {
            val mActiviy: Activity = requireActivity()
            showEgwUpdateDialog(mActiviy,
                resources.getString(R.string.ellenContent),
                resources.getString(R.string.download_label),
                resources.getString(R.string.download_all_quarter_info),
                this)
        }
    }


    /**
     * Saves the same two keys that initLocal reads back, including the codes changed since the
     * fragment was created.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(LESSON_TYPE, mLessonType)
        outState.putStringArrayList(LESSON_CODES, egwLocalLessonCodes)
    }

    /**
     * Inicializa Configuraciones, Recyclers, Etc...
     */
    private fun initAll() {
        //Gets REMOTE EGW codes
        if (preferenceUtils != null) {
            // Loaded here and used by checkVersions each time refreshAdultListInfo runs from
            // onResume.
            egwRemoteCodes = preferenceUtils?.getECodeList("persistent_remote_egw_code_es") ?: emptyList()
        }
        //Gets number of columns to set GridLayoutManager
        val columns = resources.getInteger(R.integer.columnsMenu)
        // The fragment is passed as the OnClickMenu and LessonUpdateCallback, so clicks and
        // refresh requests from the adapter arrive at selectLesson and onRefresh.
        mAdapter = LessonListAdapter(requireContext(), this)
        binding.myRecyclerView.let {
            it.setHasFixedSize(true)
            val mLayoutManager: GridLayoutManager = GridLayoutManager(requireContext(), columns)
            it.layoutManager = mLayoutManager
            it.itemAnimator = DefaultItemAnimator()
            it.adapter = mAdapter
        }
        // Assigns the inherited progress bar so that showProgressBar and dismissProgressBar act on
        // this layout's bar.
        progressBar = binding.fragmentProgressBar
    }

    /**
     * Crea el listado de lecciones EGW para el idioma actual.
     */
    private fun refreshAdultListInfo(mActivity: Activity?, mLessonType: String) {
        // Does nothing when the fragment is detached (null activity); otherwise it rebuilds data
        // from the start and hands it to the adapter.
        mActivity?.let { act ->
            language = preferenceUtils?.getStringValue("language", EMPTY_DATA) ?: EMPTY_DATA
            // Uses the Spanish remote list when the stored language is "es" and the English list
            // for any other value, including an empty one.
            egwListString =
                if (language == "es") preferenceUtils?.getECodeList("persistent_remote_egw_code_es") ?: emptyList()
                else
                    preferenceUtils?.getECodeList("persistent_remote_egw_code_en") ?: emptyList()
            // Resources come from a context localized to the stored language, so the fallback
            // names and dates match the lesson language and not the system one.
            LocaleHelper.setLocale(act, language).resources?.let {
                data.clear()
                val nameArray = it.getStringArray(R.array.nameArray)
                val dateArray = it.getStringArray(R.array.dates)
                val ellenColors = it.getIntArray(R.array.ellencolors)
                // doneList[x] is true when lesson x's local code equals its remote code, which the
                // adapter receives as the updated flag.
                val doneList = checkVersions()
                // Counters are indexed by position like the rows, e.g. lessonCounters[0] belongs
                // to lesson 1.
                val lessonCounters: List<String> = getLessonCounters(14)
                // With remote titles the rows follow egwListString; otherwise they fall back to
                // the bundled nameArray and dateArray resources.
                if (egwListString.isNotEmpty()) {
                    for (x in 0..13) {
                        // Lets a remote list shorter than 14 produce only as many rows as it has
                        // entries; e.g. 10 entries give rows 0..9.
                        if (x > egwListString.lastIndex) continue
                        val color = getEllenColor(ellenColors)
                        var versionCode = ""
                        if (egwLocalLessonCodes != null) {
                            if (egwLocalLessonCodes!!.isNotEmpty() && egwLocalLessonCodes!!.size > x) {
                                versionCode = egwLocalLessonCodes!![x]
                            }
                            // checkVersions may return a shorter or empty list, so positions
                            // beyond it show as not updated.
                            val updated = if (x < doneList.size) doneList[x] else false
                            data.add(
                                DataLeccionesModel(
                                    egwListString[x].title.toString(),
                                    egwListString[x].date.toString(),
                                    EGW_IDS[x],
                                    EGW_NAMES[x],
                                    color,
                                    egwListString[x].remoteColor,
                                    versionCode,
                                    true,
                                    updated,
                                    lessonCounters[x],
                                    isMeditations = false
                                )
                            )
                        }
                    }
                } else {
                    // The fallback always produces 14 rows while the code list is not null, using
                    // the bundled resources for names and dates.
                    for (x in 0..13) {
                        val color = getEllenColor(ellenColors)
                        var versionCode = ""
                        if (egwLocalLessonCodes != null) {
                            if (egwLocalLessonCodes!!.isNotEmpty() && egwLocalLessonCodes!!.size > x) {
                                versionCode = egwLocalLessonCodes!![x]
                            }
                            data.add(
                                DataLeccionesModel(
                                    nameArray[x],
                                    dateArray[x],
                                    EGW_IDS[x],
                                    EGW_NAMES[x],
                                    color,
                                    EMPTY_DATA,
                                    versionCode,
                                    true,
                                    doneList[x],
                                    lessonCounters[x],
                                    isMeditations = false
                                )
                            )
                        }
                    }
                }
                // The meditations row is always appended last, after the lesson rows, so lesson
                // positions 0..13 match lesson numbers 1..14.
                mAdapter?.let { adapter ->
                    data.add(addMeditations())
                    adapter.setUpdatedList(data)
                }
                }
        }
    }

    /**
     * Builds the extra row that selectLesson recognizes by isMeditations; its section number 15
     * follows the fourteen lessons.
     */
    private fun addMeditations() = DataLeccionesModel(
        nameLeccion = EGW_TITLE_MEDITATION,
        fechaLeccion = EMPTY_DATA,
        dayLeccion = EGW_SECTION_CODE,
        numLeccion = EGW_SECTION_NUM,
        color = R.color.white,
        remoteColor = EMPTY_DATA,
        versionCode = EMPTY_DATA,
        isEllen = true,
        isUpdated = true,
        counter = EMPTY_DATA,
        isMeditations = true
    )

    /**
     * Reads how many times each lesson was studied from the key "studied" + lesson number +
     * language + suffix; e.g. lesson 1, language "es", adult type gives "studied1esA".
     */
    private fun getLessonCounters(size: Int): List<String> {
        val list = ArrayList<String>()
        // Counts as adult when mLessonType matches either the adult type name or its numeric type
        // as text; any other value uses "E".
        val lessonSuffix = if (mLessonType != LessonTypeEnum.ADULT_LESSON.lessonTypeName && mLessonType != LessonTypeEnum.ADULT_LESSON.lessonType.toString())
            "E" else "A"
        for (x in 0 until size) {
            val key = "studied" + (x + 1) + language + lessonSuffix
            // A missing key reads as 0, so an unstudied lesson shows "0".
            list.add(studiedPrefUtils?.getIntValue(key, 0).toString())
        }
        return list
    }

    /**
     * Si tenemos la versión que necesitemos actualizar en Local y la versión guardada, checkeamos el resultado
     * para mostrar su valor en la imagen.
     */
    private fun checkVersions(): List<Boolean> {
        // Compares only the positions present in both lists and returns the inherited updated
        // list; an unparsable local code ends the comparison with an empty list.
        try {
            if (egwRemoteCodes?.isNotEmpty() == true && (egwLocalLessonCodes != null && egwLocalLessonCodes!!.size > 0)) {
                for (k in egwLocalLessonCodes!!.indices) {
                    if (k > egwRemoteCodes!!.lastIndex) continue
                    if (k > egwLocalLessonCodes!!.lastIndex) continue
                    // For example, local "3" and remote versionCode 3 mark that position as
                    // current; a mismatch leaves the existing value unchanged.
                    if (egwLocalLessonCodes!![k].toInt() == egwRemoteCodes!![k].versionCode) {
                        updated[k] = true
                    }
                }
            }
            return updated
        } catch (e: Exception) {
            return emptyList()
        }
    }

    /**
     * Seleccionando un color distinto al azar de los disponibles.
     * Puede mejorarse..
     */
    private fun getEllenColor(ellenColors: IntArray): Int {
        // Each row draws independently, so two rows can get the same color.
        return ellenColors[rand.nextInt(ellenColors.size)]
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so that versions and counters changed while another screen was open
        // are shown again.
        fillLocalLessons()
        refreshAdultListInfo(activity, mLessonType)
    }

    /**
     * Abre la lección EGW seleccionada o las meditaciones EGW.
     */
    override fun selectLesson(position: Int, versionCode: String, isMeditations: Boolean) {
        // A detached fragment ignores the click; any exception while opening is reported instead
        // of crashing.
        context?.let { ctx ->
            try {
                if (!isMeditations) {
                    activity?.let { mAct ->
                        val lessonNumber = position + 1
                        // Registers this fragment as the callback that EllenActivity uses for
                        // ellenUpdate; onDestroy clears it again.
                        EllenActivity.initListener(this)
                        val i = Intent(mAct, EllenActivity::class.java)
                        val backMsg = """
                    ${resources.getString(R.string.lesson_num_label)}$lessonNumber
                    ${resources.getString(R.string.ellen_menu)}
                    """.trimIndent()
                        // Lesson numbers are 1-based, e.g. position 0 opens lesson 1 with the
                        // version code shown in that row.
                        i.putExtra("ellen_lesson_number", lessonNumber)
                        i.putExtra("ellen_lesson_version_code", versionCode)
                        // Toast with the selected lesson number before opening it
                        val toast = Toast.makeText(mAct, backMsg, Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                        toast.show()
                        startActivity(i)
                    } } else openEgwMeditations(ctx)
            } catch (e: Exception) {
                firebaseGenericReport("selectLessonException", e)
            }
        }
    }

    override fun selectMenu(data: DataModelMenu) {

    }


    private fun openEgwMeditations(mContext: Context) {
        val menuItemIntent = Intent(mContext, MeditationActivity::class.java)
        menuItemIntent.putExtra(
            "key_menu_intent_type",
            "456"
        )
        menuItemIntent.putExtra("key_drawable_intent_type", R.drawable.ellenwhite)
        // The meditations screen opens only when checkConnectivity allows it; otherwise the click
        // has no effect here.
        if (checkConnectivity(mContext)) startActivity(menuItemIntent)
    }

    /**
     * Opcion de Refrescar Lecciones EGW en menu Real
     */
    override fun onRefresh(pos: Int, lessonNumber: String) {
        // Builds the label shown in the downloading dialog and maps the lesson number to its
        // endpoint with LessonUtil.
        val lessonMsg = resources.getString(R.string.lesson_num_label) + lessonNumber
        getEllenByLessonNumber(pos, LessonUtil.getEllenEndPointById(lessonNumber), lessonMsg)
    }

    /**
     * Obtiene informacion Especificamente de EGW
     */
    private fun getEllenByLessonNumber(pos: Int, endpoint: String, msgLesson: String) {
        // Without connectivity nothing is requested and no dialog appears.
        val mContext: Context = requireContext()
        var call: Call<EllenLessonData>? = null
        if (checkConnectivity(mContext)) {
            val service = RestClient.es7ConfigClient
            val servInterface = service?.create(RestClientInterfaces::class.java)
            servInterface?.let { mService ->
                call = mService.getEllen2(endpoint, "master")
            }
            val ctx: Context = requireContext()
            // The dialog stays open on success until egwSaved hides it after the database insert;
            // an unsuccessful response or failure hides it at once.
            showDialog(ctx, String.format(resources.getString(R.string.downloading), msgLesson))
            call?.enqueue(object : Callback<EllenLessonData> {
                override fun onResponse(call: Call<EllenLessonData>, response: Response<EllenLessonData>) {
                    if (response.isSuccessful) checkLessonResponse(pos, response.body())
                    else hideDialog()
                }

                override fun onFailure(call: Call<EllenLessonData>, t: Throwable) {
                    hideDialog()
                    firebaseGenericReport("getEllenByLessonNumber", t.localizedMessage)
                }
            })
        }
    }

    /**
     * Position and data are stored before the insert, because the DataSaved state reaches egwSaved
     * later with no arguments; a null body is stored but nothing is inserted.
     */
    private fun checkLessonResponse(pos: Int, ellenLessonData: EllenLessonData?) {
        refreshPosition = pos
        refreshData = ellenLessonData
        ellenLessonData?.let {
            lessonViewModel.insertEgw(it)
        }
    }

    /**
     * Creates the saved codes initially, in case they don't exist.
     */
    private fun noLocalCodes(position: Int, ver: String) {
        // Rebuilds the saved code list with one entry per MyData.numArray item, numbered from 1,
        // all at version 0 except position, which gets ver; e.g. position 2 and ver "5" give
        // lesson "3" version 5.
        savedCode = ArrayList()
        try {
            for (x in MyData.numArray.indices) {
                val code: ConfigCode = if (x == position) ConfigCode(EMPTY_DATA, (x + 1).toString(), EMPTY_DATA, EMPTY_DATA, ver.toInt())
                else ConfigCode(EMPTY_DATA, (x + 1).toString(), EMPTY_DATA, EMPTY_DATA, 0)
                savedCode?.add(code)
            }
            preferenceUtils?.saveArrayList(savedCode, "egw_all_lessons_codes_es")
        } catch (e: Exception) {
            // A non-numeric ver throws inside the loop, so nothing is saved and the error is
            // reported.
            firebaseGenericReport("noLocalCodes", e)
        }
    }

    /**
     * update only the selected position
     */
    override fun ellenUpdate(index: Int, newCode: Int) {
        // Called through LessonUpdateCallback with a 0-based index; when no saved list exists, an
        // empty list is used.
        val ecodes: MutableList<ConfigCode> = preferenceUtils?.getECodeList("egw_all_lessons_codes_es") ?: ArrayList()
        // When the index does not fit the stored or local list, the whole stored list is rebuilt,
        // and the local list is left unchanged in that case.
        if (ecodes.isEmpty() || index >= ecodes.size || index >= egwLocalLessonCodes!!.size) noLocalCodes(index, newCode.toString())
        else {
            // Updates the in-memory code and the stored entry for the same index, so the grid and
            // preferences agree after the next refresh.
            egwLocalLessonCodes!![index] = newCode.toString()
            ecodes[index] = ConfigCode(EMPTY_DATA, (index + 1).toString(), EMPTY_DATA, EMPTY_DATA, newCode)
            preferenceUtils?.let { preferenceUtils?.saveArrayList(ecodes, "egw_all_lessons_codes_es") }
        }
    }

    /**
     * Refrescar todos los datos de la lista de EGW
     */
    override fun acceptAction() {
        // Accepting the quarter dialog starts the download of all fourteen lessons.
        getAllLessons()
    }

    override fun cancelAction() {
    }

    private fun getAllLessons() {
        if (checkConnectivity(requireContext())) {
            // Resets the results and the counter so that a repeated download starts counting from
            // zero.
            allEgwLessons.clear()
            counter = 0
            egwDialog?.dismiss()
            val service = RestClient.es7ConfigClient
            // Builds the service on a computation thread and then requests each lesson on the io
            // scheduler; results are delivered on the main thread.
            val egwLessonsObservable = Observable.just<RestClientInterfaces>(service?.create(RestClientInterfaces::class.java))
                .subscribeOn(Schedulers.computation())
                .flatMap { s: RestClientInterfaces ->
                    val l1 = s.getEllen("Leccion1", "master")?.subscribeOn(Schedulers.io())
                    val l2 = s.getEllen("Leccion2", "master")?.subscribeOn(Schedulers.io())
                    val l3 = s.getEllen("Leccion3", "master")?.subscribeOn(Schedulers.io())
                    val l4 = s.getEllen("Leccion4", "master")?.subscribeOn(Schedulers.io())
                    val l5 = s.getEllen("Leccion5", "master")?.subscribeOn(Schedulers.io())
                    val l6 = s.getEllen("Leccion6", "master")?.subscribeOn(Schedulers.io())
                    val l7 = s.getEllen("Leccion7", "master")?.subscribeOn(Schedulers.io())
                    val l8 = s.getEllen("Leccion8", "master")?.subscribeOn(Schedulers.io())
                    val l9 = s.getEllen("Leccion9", "master")?.subscribeOn(Schedulers.io())
                    val l10 = s.getEllen("Leccion10", "master")?.subscribeOn(Schedulers.io())
                    val l11 = s.getEllen("Leccion11", "master")?.subscribeOn(Schedulers.io())
                    val l12 = s.getEllen("Leccion12", "master")?.subscribeOn(Schedulers.io())
                    val l13 = s.getEllen("Leccion13", "master")?.subscribeOn(Schedulers.io())
                    val l14 = s.getEllen("Leccion14", "master")?.subscribeOn(Schedulers.io())
                    // concatArray emits the lessons in request order, so the list index matches
                    // the lesson number minus one; an error ends the stream, and the lessons after
                    // it are not requested.
                    Observable.concatArray(l1, l2, l3, l4, l5, l6, l7, l8, l9, l10, l11, l12, l13, l14)
                }
                .observeOn(AndroidSchedulers.mainThread())
            // The subscription is kept so that onDestroy can dispose it; the dialog is hidden on
            // completion, on error or on disposal.
            disposable = egwLessonsObservable
                .doOnSubscribe {
                    showDialog(context, String.format(resources.getString(R.string.downloading), "EGW"))
                }
                .doFinally {
                    hideDialog()
                }
                .subscribe({
                    handleResults(it)
                },
                    {
                        handleError(it)
                    }
                )
        }
    }

    /**
     * Guarda en Local del Dispositivo las EGW descargadas.
     */
    private fun egwSaved() {
        // In the full download refreshData is null, so this only hides the progress bar and
        // dialog; a single refresh also updates codes and the adapter.
        dismissProgressBar()
        refreshData?.let {
            val ver = it.versionCode.toString()
            if (egwLocalLessonCodes != null) {
                // Only updates a local code at an existing position; a position beyond the list is
                // skipped here.
                if (refreshPosition < egwLocalLessonCodes!!.size) {
                    egwLocalLessonCodes!![refreshPosition] = ver
                }
            }
            preferenceUtils?.let {
                savedCode = preferenceUtils?.getECodeList("egw_all_lessons_codes_es")
                if (savedCode != null) {
                    if (refreshPosition < savedCode!!.size) {
                        // Changes the stored entry in place; when the position is past the end, a
                        // new entry with the lesson number from the response is appended instead.
                        savedCode!![refreshPosition].versionCode = ver.toInt()
                    } else {
                        val code = ConfigCode(EMPTY_DATA, refreshData?.lessonNumber, EMPTY_DATA, EMPTY_DATA, refreshData!!.versionCode)
                        savedCode!!.add(code)
                    }
                    preferenceUtils?.saveArrayList(savedCode, "egw_all_lessons_codes_es")
                } else noLocalCodes(refreshPosition, ver)
            }
            // Refreshes only that row's version in the adapter, without rebuilding the whole list.
            mAdapter?.lessonUpdated(refreshPosition, ver)
            // Cleared so that a later DataSaved from another insert does not apply the same lesson
            // again.
            refreshData = null
        }
        hideDialog()
    }

    /**
     * Each lesson is counted and kept; the save runs only when all 14 have arrived.
     */
    private fun handleResults(ellenLessonData: EllenLessonData) {
        counter += 1
        allEgwLessons.add(ellenLessonData)
        if (counter == 14) saveIt()
    }

    /**
     * An error also counts and saves at once, because the concatenated stream emits nothing more
     * after an error; the lessons already received are saved.
     */
    private fun handleError(t: Throwable) {
        counter += 1
        saveIt()
    }

    /**
     * Actualiza todo el resto de la información de Ellen cuando se hizo el proceso para todas.Automatico
     */
    private fun saveIt() {
        // With no lessons received, nothing is stored and the quarter code stays unchanged, so the
        // download offer appears again next time.
        if (allEgwLessons.isNotEmpty()) {

            // insert to db
            for(lesson in allEgwLessons) {
                lessonViewModel.insertEgw(lesson)
            }

            //updates current quarter
            preferenceUtils?.writePreferenceValue("persistent_quarter_code", allEgwLessons[0].quarter)
            // Version codes are numbered by position, e.g. the third lesson received becomes
            // lesson "3" with its versionCode.
            val arrayCodes = ArrayList<ConfigCode>()
            // Each insert can emit DataSaved; egwSaved then only hides the progress UI, because
            // refreshData is null.
            for (i in 0..allEgwLessons.lastIndex) {
                val code = ConfigCode(EMPTY_DATA, (i + 1).toString(), EMPTY_DATA, EMPTY_DATA, allEgwLessons[i].versionCode)
                arrayCodes.add(code)
            }
            // The local list is replaced only when it already has entries; a null or empty list is
            // left as it is.
            if ((egwLocalLessonCodes != null && egwLocalLessonCodes!!.isNotEmpty())) {
                egwLocalLessonCodes!!.clear()
                for (code in arrayCodes) {
                    egwLocalLessonCodes!!.add(code.versionCode.toString())
                }
            }
            preferenceUtils?.saveArrayList(arrayCodes, "egw_all_lessons_codes_es")
            // Rebuilds the grid right away with the new codes instead of waiting for onResume.
            refreshAdultListInfo(activity, mLessonType)
        }
    }

    /**
     * Ignores states that arrive while detached or null; loading shows the progress bar and every
     * state other than Render hides it.
     */
    private fun onChanged(screenState: ScreenState<LessonState>?) {
        if(context != null && screenState != null) {
            if (screenState is ScreenState.Render) updateUI(screenState.renderState)
            else if (screenState is ScreenState.Loading) showProgressBar()
            else if (screenState == ScreenState.InternetError)
                dismissProgressBar()
            else dismissProgressBar()
        }
    }

    /**
     * Only DataSaved has extra work: it completes a pending single refresh in egwSaved.
     */
    private fun updateUI(renderState: Any?) {
        if (renderState is LessonState.ShowEGWData) {
            dismissProgressBar()
        }
        else if (renderState is LessonState.DataSaved) {
            egwSaved()
            dismissProgressBar()
        }
        else {
            dismissProgressBar()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view while the fragment may live on, e.g. on the back stack.
        _binding = null
    }

    override fun onDestroy() {
        // The static callback must not outlive this fragment.
        if (EllenActivity.listener === this) EllenActivity.initListener(null)
        // Disposing stops any download still running, so its callbacks do not run after the
        // fragment is destroyed.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        super.onDestroy()
    }

    companion object {
        private const val EMPTY_DATA = ""
        private const val LESSON_TYPE = "lessonType"
        private const val LESSON_CODES = "lessonCodes"
        private const val EGW_SECTION_CODE = 15
        private const val EGW_TITLE_MEDITATION = "EGW by Meditaciones Diarias"
        private const val EGW_SECTION_NUM = "15"
        private val EGW_NAMES = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14")
        private val EGW_IDS = arrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13)


        /**
         * Bundles the lesson type and initial codes that initLocal reads in onCreate.
         */
        @JvmStatic
        fun newInstance(lessonType: String?, codes: List<String>): LessonEllenListFragment {
            val fragmentEgw = LessonEllenListFragment()
            val bundle = Bundle()
            // The cast needs codes to be an ArrayList at runtime; any other List type throws
            // ClassCastException.
            bundle.putStringArrayList(LESSON_CODES, codes as ArrayList<String>)
            bundle.putString(LESSON_TYPE, lessonType)
            fragmentEgw.arguments = bundle
            return fragmentEgw
        }
    }
}
