/*
 * Fetches the remote configuration through the repository, copies its fields into the user
 * preferences and its menu data into the repository, and reports progress to the UI. getConfig and
 * getCachedConfig differ only in the flag they pass to fetchEsApiConfig: each sets Loading, then
 * hands the response to validateResponse on a background coroutine. validateResponse calls
 * saveConfig only for a successful body that has a first data entry. saveConfig uses fromSectionId
 * to choose whether the state LiveData or the configState flow receives the result, and both
 * outputs are written from coroutines on the main thread.
 */
package asd.esa.config

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.base.ScreenState
import asd.esa.data.IUserPrefs
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber

class ConfigViewModel @Inject constructor(
    private val repository: ConfigRepository,
    private val userPrefs: IUserPrefs,
    @asd.esa.utils.IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @asd.esa.utils.MainDispatcher private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Screen-level state that most sections observe; section 5 never gets a result here, and
     * sections 1 and 6 get theirs through configState instead.
     */
    private val _state = MutableLiveData<ScreenState<ConfigState>>()
    val state: LiveData<ScreenState<ConfigState>> get() = _state

    /**
     * Starts as Loading(false) and is only moved to FetchCompleted, by sections 1 and 6.
     */
    private val _configState = MutableStateFlow<ConfigState>(ConfigState.Loading(false))
    val configState: StateFlow<ConfigState> = _configState.asStateFlow()

    /**
     * Emits on the main dispatcher; a StateFlow ignores a value equal to its current one, so a
     * repeated FetchCompleted reaches collectors only once.
     */
    private fun updateConfigState(newState: ConfigState): Job = viewModelScope.launch(mainDispatcher) {
        _configState.emit(newState)
    }

    fun getCachedConfig(
        fromSectionId: Int = 8,
        mContext: Context,
        language: String
    ) {
        // Loading is queued before the fetch starts, so observers see it before any Render result.
        updateState(ScreenState.Loading)

        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.fetchEsApiConfig(true)

            validateResponse(fromSectionId, mContext, language, response)
        }
    }

    fun getConfig(
        fromSectionId: Int = 8,
        mContext: Context,
        language: String
    ) {
        updateState(ScreenState.Loading)

        viewModelScope.launch(Dispatchers.IO) {
            // Same flow as getCachedConfig except that false is passed to the repository.
            val response = repository.fetchEsApiConfig(false)

            validateResponse(fromSectionId, mContext, language, response)
        }
    }

    private suspend fun validateResponse(
        fromSectionId: Int = 8,
        mContext: Context,
        language: String,
        response: Response<EsApiData>?
    ) {
        val apiData = response?.body()
        // A null response, a null body, success set to false or an empty data list all end in
        // DataSaved without touching the preferences.
        if (apiData != null &&
            apiData.success &&
            apiData.data.firstOrNull() != null
        ) {
            saveConfig(fromSectionId, mContext, language, apiData.data.first(), apiData.menu)
        } else {
            updateState(ScreenState.Render(ConfigState.DataSaved))
        }
    }

    /**
     * Saves the remote configuration into the local preferences and the database.
     * Then updates the UI.
     * @param fromSectionId Int. Id of the section it came from (used to decide which state is emitted)
     * @param config EsApiConfig? Config to be saved (if any)
     * @param menuConfig MenuConfig? Menu config to be saved (if any)
     */
    private suspend fun saveConfig(
        fromSectionId: Int = 8,
        mContext: Context,
        language: String,
        config: EsApiConfig?,
        menuConfig: MenuConfig?
    ) {
        var title = ""

        if (config != null) {
            title = config.title

            // toInt throws NumberFormatException for a non-numeric lesson number, which ends the
            // coroutine before any preference is written.
            val adultSorted = config.adultLessons.sortedBy {
                it.lessonNumber.toInt()
            }
            // The second sort is stable, so lessons with the same numeric value keep the string
            // order from the first sort, for example "01" before "1".
            val egwSorted = config.egwLessons.sortedBy {
                it.lessonNumber
            }.sortedBy {
                it.lessonNumber.toInt()
            }

            userPrefs.remoteQuarterCode = config.quarter
            userPrefs.latestVersionCode = config.latestVersionCode
            userPrefs.isUpdateActive = config.googleUpdate
            userPrefs.isFlexibleUpdate = config.flexibleUpdate
            // Help lesson fields are replaced only when the config carries a help lesson;
            // otherwise the stored values stay as they were.
            config.helpLesson?.let { helpTeacher ->
                userPrefs.helpLessonYoutubeUrl = helpTeacher.youtubeUrl ?: HARDCODED_URL_HELP_YOUTUBE
                userPrefs.helpLessonTitle = helpTeacher.title
                userPrefs.helpLessonId = helpTeacher.id
                userPrefs.helpLessonMsg = helpTeacher.msg
            }
            userPrefs.quarterTitle = config.title
            userPrefs.quarterText = config.quarterText
            userPrefs.quarterColor = config.color
            userPrefs.missionQuarter = config.mission
            userPrefs.videoHelpUrl = config.helpVideos
            // Only "en" and "es" write code lists; for any other language the stored lists are
            // left unchanged.
            when (language) {
                "en" -> {
                    userPrefs.writeCodeList(
                        egwSorted,
                        "persistent_remote_egw_code_en"
                    )
                    userPrefs.writeCodeList(
                        adultSorted,
                        "persistent_remote_adult_code_en"
                    )
                }
                "es" -> {
                    userPrefs.writeCodeList(
                        egwSorted,
                        "persistent_remote_egw_code_es"
                    )
                    userPrefs.writeCodeList(
                        adultSorted,
                        "persistent_remote_adult_code_es"
                    )
                }
            }

            menuConfig?.let {
                repository.saveDevotional(menuConfig.devotionals)
            }
            // The menu config is stored only when the response and its body are both non-null.
            val menuResponse = repository.fetchMenuConfig(true)
            menuResponse?.body()?.let {
                repository.saveMenuConfig(it)
            }
        } else {
            Timber.log(Log.ERROR, "ES7-Github Config", "SaveConfig. Config is null")
            updateState(ScreenState.Render(ConfigState.DataSaved))
        }

        // For example, 2 renders ShowTitle with config.title, 5 emits nothing, and the default 8
        // falls through to DataSaved.
        when (fromSectionId) {
            1,
            6 -> {
                updateConfigState(ConfigState.FetchCompleted)
            }
            2 -> {
                updateState(ScreenState.Render(ConfigState.ShowTitle(title)))
            }
            5 -> {
                // No state update for this section
            }
            4 -> {
                updateState(ScreenState.Render(ConfigState.DataSaved))
            }
            else -> {
                updateState(ScreenState.Render(ConfigState.DataSaved))
            }
        }
    }

    /**
     * Setting a LiveData value must happen on the main thread, and callers run on the IO
     * dispatcher, so the assignment is launched on Main.
     */
    private fun updateState(newState: ScreenState<ConfigState>): Job = viewModelScope.launch(Dispatchers.Main) {
        _state.value = newState
    }

    companion object {
        private const val HARDCODED_URL_HELP_YOUTUBE = "https://youtu.be/ChR_NeaZu3k"
    }
}
