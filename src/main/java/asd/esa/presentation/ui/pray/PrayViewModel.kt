/*
 * Backs the prayer list screen by keeping one screen state in a StateFlow and sending one-time
 * events, such as navigation, sharing and errors, through a SharedFlow. On creation it starts a
 * long-running collection of the repository's prayer stream. Each emission replaces the full list
 * and re-applies the stored search query to build the visible list. User actions come in through
 * dispatchUiAction, which either changes the state directly or launches a coroutine that calls the
 * repository and then patches both the full and filtered lists. Analytics events are recorded
 * alongside most actions.
 */
package asd.esa.presentation.ui.pray

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.R
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.remote.dto.PrayDto
import asd.esa.domain.analytics.AnalyticsButton
import asd.esa.domain.analytics.AnalyticsEmptyState
import asd.esa.domain.analytics.AnalyticsFeature
import asd.esa.domain.analytics.AnalyticsScreen
import asd.esa.domain.analytics.AnalyticsSource
import asd.esa.domain.analytics.AnalyticsTracker
import asd.esa.domain.analytics.AppAnalyticsEvent
import asd.esa.domain.repository.IPrayRepository
import asd.esa.presentation.ui.pray.effect.EffectPray
import asd.esa.presentation.ui.pray.effect.UiActionPray
import asd.esa.presentation.ui.pray.effect.UiStatePray
import asd.esa.presentation.util.network.NetworkValidator
import asd.esa.presentation.util.network.NoInternetException
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The application context is used only to format the share text from a string resource. The
 * repository supplies the prayer stream, counter updates and new prayers.
 */
@HiltViewModel
class PrayViewModel @Inject constructor(
    private val prayRepo: IPrayRepository,
    private val userPrefs: IUserPrefs,
    private val networkValidator: NetworkValidator,
    @ApplicationContext private val context: Context,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * The language is read from preferences once, when the view model is built. A later change in
     * preferences does not reach this state.
     */
    private val _state = MutableStateFlow(
        UiStatePray(language = userPrefs.language)
    )
    val state: StateFlow<UiStatePray> = _state.asStateFlow()

    /**
     * Has no replay and no buffer, so each emit suspends until every current collector takes the
     * event. An event sent while nothing is collecting is lost.
     */
    private val _effect = MutableSharedFlow<EffectPray>()
    val effect: SharedFlow<EffectPray> = _effect.asSharedFlow()
    /**
     * Holds the running load so that a retry cannot start a second, parallel collection of the
     * prayer stream.
     */
    private var loadPraysJob: Job? = null
    /**
     * Kept apart from the state so that every fresh emission from the repository can be filtered
     * again with the query the user last typed.
     */
    private var searchQuery: String = ""

    /**
     * The open event is tracked before loading starts, and loading begins without waiting for any
     * UI action.
     */
    init {
        analyticsTracker.track(AppAnalyticsEvent.PrayerSectionOpened(AnalyticsSource.PrayList))
        loadPraysWithConnectivityInfo()
    }

    /**
     * Single entry point for the screen's actions. Each branch either changes the state
     * synchronously or hands the work to a coroutine in viewModelScope.
     */
    fun dispatchUiAction(action: UiActionPray) {
        when (action) {
            // emit is a suspend call, so a coroutine is needed even for a plain navigation event.
            UiActionPray.OnBackClick -> viewModelScope.launch { _effect.emit(EffectPray.OnBack) }
            UiActionPray.OnAddPrayClick -> {
                analyticsTracker.track(
                    AppAnalyticsEvent.ButtonClicked(
                        button = AnalyticsButton.AddPrayer,
                        screen = AnalyticsScreen.PrayList,
                        source = AnalyticsSource.PrayList
                    )
                )
                _state.value =
                    _state.value.copy(showAddPrayBottomSheet = true)
            }
            is UiActionPray.OnShareClick -> sharePray(action.pray)
            is UiActionPray.OnLikeClick -> updatePrayCounter(action.prayId, action.counter)

            is UiActionPray.OnSearchQueryChanged -> filterPrays(action.query)
            UiActionPray.OnDismissAddPrayBottomSheet -> _state.value =
                _state.value.copy(showAddPrayBottomSheet = false)

            is UiActionPray.OnAddPraySubmit -> addNewPray(
                action.name,
                action.motive,
                action.type
            )

            // Does nothing while the previous load job is still active. If the repository's flow
            // keeps emitting without completing, a retry is ignored for as long as that collection
            // runs.
            UiActionPray.OnRetryClick -> {
                loadPraysWithConnectivityInfo()
            }

            UiActionPray.OnPrayClick -> {
                // Nothing to do on a pray click
            }
        }
    }


    /**
     * Builds a two-line body with the prayer's name and motive. That body is then inserted into
     * the localized share template.
     */
    private fun sharePray(pray: PrayDto) {
        val shareTextMeditation = buildString {
            append("📿 ${pray.name}\n")
            append("🙏 ${pray.motive}")
        }

        // The pray_share_text resource must accept one format argument, which receives the
        // two-line body.
        val shareText = context.getString(
            R.string.pray_share_text,
            shareTextMeditation
        )


        viewModelScope.launch {
            _effect.emit(EffectPray.OnSharePray(shareText = shareText))
        }
    }

    /**
     * Collects the repository's flow for the lifetime of the job. Every success or failure
     * emission updates the state, so the list can refresh more than once.
     */
    private fun loadPraysWithConnectivityInfo() {

        if (loadPraysJob?.isActive == true) {
            return
        }

        loadPraysJob = viewModelScope.launch {
            // Set only once, before collection starts. The first emission of either kind clears
            // it.
            _state.value = _state.value.copy(isLoading = true)

            // Each emission replaces the list and applies the current search query again to
            // filteredPrays.
            prayRepo.getPraysWithConnectivityInfo().collect { result ->
                result.fold(
                    onSuccess = { dataResult ->
                        if (!dataResult.hasLocalData && dataResult.prays.isEmpty()) {
                            // Fires on every emission that has neither cached data nor prayers,
                            // not just the first one.
                            analyticsTracker.track(
                                AppAnalyticsEvent.EmptyStateSeen(
                                    emptyState = AnalyticsEmptyState.NoPrayers,
                                    screen = AnalyticsScreen.PrayList,
                                    source = AnalyticsSource.PrayList
                                )
                            )
                        }
                        _state.value = _state.value.copy(
                            isLoading = false,
                            prays = dataResult.prays,
                            hasNetworkConnection = dataResult.hasNetworkConnection,
                            filteredPrays = dataResult.prays,
                            hasLocalData = dataResult.hasLocalData
                        )
                        filterPrays(searchQuery)
                    },
                    onFailure = { error ->
                        val isNoInternet = error is NoInternetException
                        if (isNoInternet) {
                            // Only a NoInternetException counts as the no-internet empty state.
                            // Other failures are reported as generic errors.
                            analyticsTracker.track(
                                AppAnalyticsEvent.EmptyStateSeen(
                                    emptyState = AnalyticsEmptyState.NoInternet,
                                    screen = AnalyticsScreen.PrayList,
                                    source = AnalyticsSource.PrayList
                                )
                            )
                        }
                        // The repository fails only when nothing is cached, so the no-internet
                        // state can show.
                        _state.value = _state.value.copy(
                            isLoading = false,
                            hasNetworkConnection = networkValidator.hasInternetConnection(),
                            hasLocalData = false
                        )
                        if (isNoInternet) {
                            // fold is inline, so suspending emit calls are allowed inside its
                            // lambdas. No new coroutine is needed.
                            _effect.emit(EffectPray.OnNoInternet())
                        } else {
                            _effect.emit(
                                EffectPray.OnError(error.message ?: "Error loading prays")
                            )
                        }
                    }
                )
            }
        }
    }


    /**
     * The counter is the new absolute value, not an increment. On remote success the local copy is
     * updated through updatePrayCounter, then both lists are patched in place by id. For example,
     * prayId 7 with counter 3 sets prayedForIt to 3 only on the entry whose id is 7, and every
     * other entry is left unchanged.
     */
    private fun updatePrayCounter(prayId: Int, counter: Int) {
        viewModelScope.launch {
            try {
                prayRepo.updateCounter(prayId, counter).collect { result ->
                    result.fold(
                        onSuccess = {
                            prayRepo.updatePrayCounter(prayId, counter)
                            analyticsTracker.track(
                                AppAnalyticsEvent.PersonPrayedFor(
                                    prayerRequestId = prayId.toLong(),
                                    source = AnalyticsSource.PrayList
                                )
                            )
                            analyticsTracker.track(
                                AppAnalyticsEvent.PrayerCompleted(source = AnalyticsSource.PrayList)
                            )


                            val updated = { pray: PrayDto ->
                                if (pray.id == prayId) pray.copy(prayedForIt = counter) else pray
                            }

                            // The search in force keeps applying.
                            _state.value = _state.value.copy(
                                prays = _state.value.prays.map(updated),
                                filteredPrays = _state.value.filteredPrays.map(updated)
                            )
                        },
                        onFailure = { error ->
                            _effect.emit(
                                EffectPray.OnError(
                                    error.message ?: "Error updating counter"
                                )
                            )
                        }
                    )
                }
            } catch (e: Exception) {
                // Catches exceptions thrown while starting or collecting the update flow. Failures
                // delivered as Result values go through onFailure instead.
                _effect.emit(EffectPray.OnError(e.message ?: "Unknown error"))
            }
        }
    }

    /**
     * Always stores the query, even a blank one, so later reloads filter the same way. A query
     * made only of spaces counts as blank and shows the whole list. Matching ignores case and
     * checks name, motive and type; for example, "heal" matches a motive of "Healing".
     */
    private fun filterPrays(query: String) {
        searchQuery = query
        val filtered = if (query.isBlank()) {
            _state.value.prays
        } else {
            _state.value.prays.filter {
                it.name.contains(query, ignoreCase = true) ||
                        it.motive.contains(query, ignoreCase = true) ||
                        it.type.contains(query, ignoreCase = true)
            }
        }

        _state.value = _state.value.copy(filteredPrays = filtered)
    }

    /**
     * Sends a new prayer built on the client with id 0, no date and a zero counter. It is tagged
     * with the language currently stored in preferences, which may differ from the language in the
     * state.
     */
    private fun addNewPray(
        name: String,
        motive: String,
        type: String
    ) {
        viewModelScope.launch {
            _state.value = _state.value.copy(isAddingPray = true)

            try {
                val prayDto = PrayDto(
                    id = 0,
                    name = name,
                    motive = motive,
                    language = userPrefs.language,
                    date = null,
                    prayedForIt = 0,
                    type = type
                )

                // On success the server's record is copied into a PrayDto. If the response is
                // null, the local draft is given an id from the current time cast to Int. The new
                // item is appended to both lists, and the filtered list gets it without any check
                // against the current search query.
                prayRepo.addNewPray(prayDto).collect { result ->
                    result.fold(
                        onSuccess = { newPrayResponse ->
                            analyticsTracker.track(
                                AppAnalyticsEvent.FeatureUsed(
                                    feature = AnalyticsFeature.Prayer,
                                    source = AnalyticsSource.PrayList
                                )
                            )
                            val newPrayDto = newPrayResponse?.let { response ->
                                PrayDto(
                                    id = response.id,
                                    name = response.name,
                                    motive = response.motive,
                                    language = response.language,
                                    date = response.date,
                                    prayedForIt = response.prayedForIt,
                                    type = response.type
                                )
                            } ?: prayDto.copy(id = System.currentTimeMillis().toInt())

                            val updatedPrays = _state.value.prays + newPrayDto
                            val updatedFiltered = _state.value.filteredPrays + newPrayDto

                            _state.value = _state.value.copy(
                                showAddPrayBottomSheet = false,
                                isAddingPray = false,
                                prays = updatedPrays,
                                filteredPrays = updatedFiltered
                            )
                            _effect.emit(EffectPray.OnPrayAdded)
                        },
                        onFailure = { error ->
                            _state.value = _state.value.copy(isAddingPray = false)
                            _effect.emit(
                                EffectPray.OnError(
                                    error.message ?: "Error adding pray"
                                )
                            )
                        }
                    )
                }
            } catch (e: Exception) {
                // Clears the busy flag so that the form can be submitted again after an exception.
                _state.value = _state.value.copy(isAddingPray = false)
                _effect.emit(EffectPray.OnError(e.message ?: "Unknown error"))
            }
        }
    }



}
