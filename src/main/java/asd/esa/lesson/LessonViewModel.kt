/*
 * Connects a lesson screen to LessonRepository: each public method runs its repository work in a
 * viewModelScope coroutine on Dispatchers.IO and reports the outcome as a ScreenState through the
 * single state LiveData. Most methods post Loading first, then either a Render with a LessonState
 * or ErrorServer. Highlight methods skip Loading and only report failures, so the current screen
 * stays as it is. The counter fetchingRequestCounter is shared state: fetchAdultLessonById
 * increases it, and loadLessonData and getLessonByLanguage read it when deciding how to treat a
 * version mismatch. downloadAll also records quarter and version codes in preferences.
 */
package asd.esa.lesson

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.base.ScreenState
import asd.esa.data.IUserPrefs
import asd.esa.database.room.entity.EllenLessonData
import asd.esa.database.room.entity.LessonData
import com.bravilia.core.models.ConfigCode
import com.bravilia.core.util.PreferenceUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import timber.log.Timber

class LessonViewModel @Inject constructor( private val repository: LessonRepository, private val userPrefs: IUserPrefs ) : ViewModel() {
    /**
     * Counts only successful fetchAdultLessonById results. While it is at most TWO_TRIES, a
     * version mismatch is reported as NoLocalLesson. After that, the stored lesson is shown
     * anyway.
     */
    private var fetchingRequestCounter = 0
    private val _state = MutableLiveData<ScreenState<LessonState>>()
    val state: LiveData<ScreenState<LessonState>> = _state
    fun insertEgw(lessonData: EllenLessonData) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.insert(lessonData)
                updateState(ScreenState.Render(LessonState.DataSaved))
            } catch (e: Exception) {
                updateState(ScreenState.ErrorServer)
            }
        }
    }

    /**
     * Saves through the same insert as insertEgw, but posts no Loading or success state; only a
     * thrown exception reaches the observer.
     */
    fun highlightEgw(lessonData: EllenLessonData) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.insert(lessonData)
            } catch (e: Exception) {
                updateState(ScreenState.ErrorServer)
            }
        }
    }

    fun deleteAll() {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.deleteAll()
                updateState(ScreenState.Render(LessonState.DeleteAllCompleted))
            } catch (e: Exception) {
                updateState(ScreenState.ErrorServer)
            }
        }
    }

    /**
     * A null result from getIntroList is not an error here; it is rendered as ShowEGWData(null).
     */
    fun getEGW(lessonNumber: String) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getIntroList(lessonNumber)
            validateIntros(response)
        }
    }

    private fun validateIntros(response: EllenLessonData?) {
        try {
            updateState(ScreenState.Render(LessonState.ShowEGWData(response)))
        } catch (e: Exception) {
            updateState(ScreenState.ErrorServer)
        }
    }

    fun fetchAdultLessonById(id: String) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getLesson(id)
            // The chain falls through to ErrorServer when the response, body or data is null, or
            // when data is empty. Only the first item is used.
            response?.body()?.data?.firstOrNull()?.let {
                fetchingRequestCounter++
                updateState(ScreenState.Render(LessonState.FetchedAdultData(it)))
            } ?: updateState(ScreenState.ErrorServer)
        }
    }

    fun insertAdultLesson(lessonData: LessonData) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.saveAdultLesson(lessonData)
                updateState(ScreenState.Render(LessonState.AdultDataSaved(lessonData.versionCode)))
            } catch (e: Exception) {
                updateState(ScreenState.ErrorServer)
            }
        }
    }

    /**
     * Same save as insertAdultLesson, but silent on success, so the current render is kept.
     */
    fun highlightAdultLessonAction(lessonData: LessonData) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.saveAdultLesson(lessonData)
            } catch (e: Exception) {
                updateState(ScreenState.ErrorServer)
            }
        }
    }

    fun loadLessonData( id: Int, language: String, lessonVersionCode: Int ) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            val data = repository.getLessonByIdAndLanguage(id, language)
            data?.let {
                // For example, with a stored versionCode of 3 and a requested 4, a counter of 0
                // gives NoLocalLesson, while a counter of 3 shows the stored version 3. A missing
                // local lesson gives ErrorServer.
                if (lessonVersionCode != it.versionCode && fetchingRequestCounter <= TWO_TRIES) {
                    updateState(ScreenState.Render(LessonState.NoLocalLesson))
                } else {
                    updateState(ScreenState.Render(LessonState.ShowAdultData(it)))
                }
            } ?: updateState(ScreenState.ErrorServer)
        }
    }

    /**
     * The outcome is only logged and never posted to state.
     */
    fun highlightText(dayId: Int, lessonId: Int, language: String, newText: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if(repository.highlightText(dayId, lessonId, language, newText)) {
                Timber.i("Highlight: Success")
            } else {
                Timber.e("Highlight: Fail")
            }
        }
    }

    fun getLessonByLanguage(id: Int, language: String, remoteLessonCode: Int) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            val data = repository.getLessonByIdAndLanguage(id, language)
            // Unlike loadLessonData, a missing local lesson yields NoLocalLesson rather than
            // ErrorServer. A match also passes along the stored versionCode.
            data?.let { samiLesson ->
                if (remoteLessonCode != samiLesson.versionCode && fetchingRequestCounter <= TWO_TRIES) {
                    updateState(ScreenState.Render(LessonState.NoLocalLesson))
                } else {
                    updateState(ScreenState.Render(LessonState.ShowAdultDataAndCode(samiLesson, samiLesson.versionCode)))
                }
            } ?: updateState(ScreenState.Render(LessonState.NoLocalLesson))
        }
    }

    fun downloadAll(mContext: Context, language: String, endPoints:List<String>) {
        var count = 0
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // Every id is requested concurrently as a child of this coroutine. If any getLesson
            // call throws, awaitAll rethrows and AllSaved is never posted.
            val deferredResults = endPoints.map { id ->
                async {
                    repository.getLesson(id)
                }
            }
            val responses = deferredResults.awaitAll()
            responses.forEach { response ->
                val lessonData = response?.body()?.data?.firstOrNull()
                // Saves run one after another once every download has finished. For example, 5
                // endpoints where one response has empty data give AllSaved(4).
                if(lessonData != null) {
                    count++
                    repository.saveAdultLesson(lessonData)
                    savePreference(mContext, language, lessonData)
                }
            }
            updateState(ScreenState.Render(LessonState.AllSaved(count)))
        }
    }
    /**
     * The quarter code goes under one shared key, so the last lesson saved wins. Version keys
     * embed the language and lesson number; lesson 7 in "en" writes "lesson_versioncode_id_en7".
     * Languages other than "en" and "es" store only the quarter code.
     */
    private fun savePreference( mContext: Context, language: String, lessonEntity: LessonData ) {
        val prefUtils = PreferenceUtils(mContext)
        val lessonId = lessonEntity.lessonNumber.toString()
        /* Adult Quarter Code */
        prefUtils.writePreferenceValue("local_lesson_quarter_code",lessonEntity.quarter)
        /*
        * Save Version Code
        * */
        when(language) {
            "en" -> {
                prefUtils.writePreferenceValue("lesson_versioncode_id_en${lessonId}",lessonEntity.versionCode)
                prefUtils.writePreferenceValue("local_quarter_lesson_codelesson_versioncode_id_en${lessonId}",lessonEntity.quarter)
            } "es" -> {
                prefUtils.writePreferenceValue("lesson_versioncode_id_es${lessonId}",lessonEntity.versionCode)
                prefUtils.writePreferenceValue("local_quarter_lesson_codelesson_versioncode_id_es${lessonId}",lessonEntity.quarter)
            }
        }
    }

    /**
     * When the list is null or empty, nothing is written, but InitAdultList is still posted in
     * every case.
     */
    fun checkEgw() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = repository.getEgwQuarter()
            data?.let { egwList ->
                if(egwList.isNotEmpty()) {
                    val newList = mutableListOf<ConfigCode>()
                    // Used only for its side effect. A null item becomes the string "null" with a
                    // code of 0. The list is always stored under the "es" key.
                    egwList.map {
                        newList.add(ConfigCode(
                            lesson_quarter_code = it?.lessonNumber.toString(), lesson_number = it?.versionCode ?: 0))
                    }
                    userPrefs.writeCodeList(newList, "egw_all_lessons_codes_es")
                }
                updateState(ScreenState.Render(LessonState.InitAdultList))
            } ?: updateState(ScreenState.Render(LessonState.InitAdultList))
        }
    }

    /**
     * LiveData.value may only be set on the main thread, so each update is relaunched on
     * Dispatchers.Main. That lets the IO coroutines above call this method directly.
     */
    private fun updateState(state: ScreenState<LessonState>) = viewModelScope.launch(Dispatchers.Main) {
        _state.value = state
    }
    companion object {
        private const val TWO_TRIES = 2
    }
}
