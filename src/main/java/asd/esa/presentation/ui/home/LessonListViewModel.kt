/*
 * Drives the home lesson list through one UiState flow and a one-shot Effect stream, both fed by
 * UI actions passed to dispatchUiAction. A lesson load shows the cached adult lesson list when it
 * has entries and otherwise runs a full validated fetch. Either path can start a background EGW
 * lesson sync keyed by the list's idEs. Every state change goes through safeUpdateState, which
 * applies updates asynchronously in call order, so state.value can briefly lag. The EGW sync is
 * guarded by an atomic flag and the instance monitor: a request for the idEs already syncing is
 * dropped, while a request for a different idEs cancels the running job and retries.
 */
package asd.esa.presentation.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.domain.analytics.AnalyticsButton
import asd.esa.domain.analytics.AnalyticsEmptyState
import asd.esa.domain.analytics.AnalyticsEntryPoint
import asd.esa.domain.analytics.AnalyticsFeature
import asd.esa.domain.analytics.AnalyticsScreen
import asd.esa.domain.analytics.AnalyticsSource
import asd.esa.domain.analytics.AnalyticsTracker
import asd.esa.domain.analytics.AppAnalyticsEvent
import asd.esa.domain.repository.IEgwLessonRepository
import asd.esa.domain.repository.ILessonRepository
import asd.esa.presentation.ui.home.effect.Effect
import asd.esa.presentation.ui.home.effect.UiAction
import asd.esa.presentation.ui.home.effect.UiState
import asd.esa.presentation.util.network.FirstTimeSetupException
import asd.esa.presentation.util.network.NetworkValidationResult
import asd.esa.presentation.util.network.NetworkValidator
import asd.esa.presentation.util.network.NoInternetException
import asd.esa.presentation.util.IoDispatcher
import asd.esa.presentation.util.MainDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Repository and network work is launched on ioDispatcher, and effects are emitted on
 * mainDispatcher. All coroutines live in viewModelScope, so they are cancelled when the ViewModel
 * is cleared.
 */
@HiltViewModel
class LessonListViewModel @Inject constructor(
    private val userPrefs: IUserPrefs,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val lessonRepo: ILessonRepository,
    private val egwRepo: IEgwLessonRepository,
    private val networkValidator: NetworkValidator,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Starts in the loading state with the stored language, so the first frame already shows a
     * spinner; init then fills in the connection flag and layout asynchronously.
     */
    private val _state = MutableStateFlow(UiState(isLoading = true, language = userPrefs.language))
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * This flow has no replay or buffer. An effect emitted while nothing collects is dropped, and
     * while a collector is busy the emitting coroutine suspends instead of losing the effect.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Together, the mutex and the single-lane dispatcher keep update lambdas from interleaving, so
     * a read-modify-write such as the grid toggle sees the result of every earlier update.
     */
    private val stateMutex = Mutex()
    // state updates start one at a time, in the order they are asked for
    private val stateDispatcher = ioDispatcher.limitedParallelism(1)
    /**
     * getLessons uses this to refuse a second load while one is active. Each new load replaces it,
     * and nothing in this class cancels it.
     */
    private var getLessonsJob: Job? = null
    private var syncEgwJob: Job? = null
    /**
     * The compareAndSet in syncEgwLessonsOptimized sets this, and the sync job's finally block or
     * completion handler clears it. While it is true, a new sync request is either dropped or
     * turned into a cancel-and-retry.
     */
    private val isSyncing = AtomicBoolean(false)

    // Track which idEs is currently syncing to avoid duplicates
    @Volatile
    private var currentSyncIdEs: Long = 0

    /**
     * Runs on stateDispatcher after construction, so the connection check and the grid preference
     * are read off the main thread. Until it lands, state still holds the constructor defaults.
     */
    init {
        safeUpdateState {
            it.copy(
                isLoading = true,
                hasInternetConnection = networkValidator.hasInternetConnection(),
                isGridView = userPrefs.gridView
            )
        }
    }

    /**
     * Thread-safe state update guarded by a mutex
     */
    private fun safeUpdateState(update: (UiState) -> UiState) {
        // Returns before the update is applied, so reading _state.value right after a call can
        // still show the old state. The lambda runs on ioDispatcher inside the lock, in call order,
        // so it may call prefs or the network validator.
        viewModelScope.launch(stateDispatcher) {
            // The lock covers the whole lambda, including any side effects it has, such as the
            // prefs write in the grid toggle.
            stateMutex.withLock {
                // The loop re-runs the lambda if _state changed between the read and the write.
                // Only safeUpdateState writes _state here, under the lock, so the first attempt
                // normally succeeds, but a lambda with side effects would repeat them on a retry.
                do {
                    val currentState = _state.value
                    val newState = update(currentState)
                } while (!_state.compareAndSet(currentState, newState))
            }
        }
    }

    /**
     * Loads lessons from cache first, then falls back to a full fetch
     */
    private fun getLessons() {
        // Skip if a load is already running
        if (getLessonsJob?.isActive == true) {
            // A request made while a load is active is dropped, not queued, so the UI keeps
            // whatever the running load produces.
            return
        }

        // Clears the no-data modal before the load starts, so a retry from that modal shows the
        // spinner at once.
        safeUpdateState { currentState ->
            currentState.copy(
                isLoading = true,
                showNoDataModal = false,
                hasInternetConnection = networkValidator.hasInternetConnection()
            )
        }

        // The loading update above is queued on stateDispatcher first. Every result update from
        // this job goes through the same queue, so the result is applied after the loading state.
        getLessonsJob = viewModelScope.launch(ioDispatcher) {

            // Check cache first (instant display without internet)
            try {
                // If this read throws, the error is logged below and the load falls through to the
                // network path instead of failing.
                val cachedData = lessonRepo.getConfigAdultLessonList()
                // An empty cached list counts as no cache. For example, 0 cached lessons skip this
                // block and go to the full fetch, while 13 lessons are shown immediately.
                if (cachedData.lessonList.isNotEmpty()) {
                    Timber.d("📚 Using cached lessons (${cachedData.lessonList.size} lessons)")
                    safeUpdateState { currentState ->
                        currentState.copy(
                            isLoading = false,
                            showNoDataModal = false,
                            lessonInfoList = cachedData.lessonList,
                            quarterTitle = cachedData.quarterTitle,
                            quarterDate = cachedData.quarterDate,
                            quarterImg = cachedData.quarterImg,
                            idEs = cachedData.idEs,
                            hasInternetConnection = networkValidator.hasInternetConnection()
                        )
                    }

                    // Only try background operations if we have connection
                    if (!networkValidator.hasInternetConnection()) {
                        // Offline with a usable cache, the cached list stays on screen and neither
                        // the update check nor the EGW sync starts.
                        return@launch
                    }

                    // Background version checking
                    checkForUpdatesInBackground()

                    // Sync EGW lessons from cached idEs (non-blocking)
                    delay(100)
                    // The update check launched just above may also ask for a sync with the idEs
                    // held in state. If both requests carry the same idEs, whichever arrives
                    // second is dropped as a duplicate.
                    syncEgwLessonsOptimized(idEs = cachedData.idEs)

                    // Returning here means that, in this load, a non-empty cache always wins and
                    // the validated full fetch below never runs.
                    return@launch
                }
            } catch (e: Exception) {
                Timber.w(e, "⚠️ Error getting cached lessons, proceeding with full fetch")
            }

            // Check connection before attempting full fetch
            if (!networkValidator.hasInternetConnection()) {
                // This offline-without-cache path tracks a NoInternet empty state but sends no
                // retry effect, unlike the NoInternetException branch below.
                analyticsTracker.track(
                    AppAnalyticsEvent.EmptyStateSeen(
                        emptyState = AnalyticsEmptyState.NoInternet,
                        source = AnalyticsSource.Home,
                        screen = AnalyticsScreen.Home
                    )
                )
                // Offline with no cache, the no-internet state is shown instead of the empty state
                // (showNoDataModal stays false).
                safeUpdateState { currentState ->
                    currentState.copy(
                        isLoading = false,
                        showNoDataModal = false,
                        hasInternetConnection = false
                    )
                }
                return@launch
            }

            // Full lesson fetch
            lessonRepo.getLessonsWithValidation().collect { result ->
                result.fold(
                    onSuccess = { lessonData ->
                        safeUpdateState { currentState ->
                            currentState.copy(
                                isLoading = false,
                                showNoDataModal = false,
                                lessonInfoList = lessonData.lessonList,
                                quarterTitle = lessonData.quarterTitle,
                                quarterDate = lessonData.quarterDate,
                                quarterImg = lessonData.quarterImg,
                                idEs = lessonData.idEs,
                                hasInternetConnection = networkValidator.hasInternetConnection()
                            )
                        }

                        // Sync EGW lessons with new idEs (non-blocking)
                        syncEgwLessonsOptimized(idEs = lessonData.idEs)
                    },
                    onFailure = { exception ->
                        when (exception) {
                            is NoInternetException -> {
                                // A connection failure reported by the repository shows the modal
                                // and sends OnRetryFailNoNetwork. The offline check above shows
                                // the plain no-internet state and does neither.
                                analyticsTracker.track(
                                    AppAnalyticsEvent.EmptyStateSeen(
                                        emptyState = AnalyticsEmptyState.NoInternet,
                                        source = AnalyticsSource.Home,
                                        screen = AnalyticsScreen.Home
                                    )
                                )
                                Timber.w("⚠️ No internet connection for lessons")
                                safeUpdateState { currentState ->
                                    currentState.copy(
                                        isLoading = false,
                                        showNoDataModal = true,
                                        hasInternetConnection = networkValidator.hasInternetConnection()
                                    )
                                }
                                // The state update and this effect go through different
                                // dispatchers, so the effect can reach the UI before the modal
                                // state does.
                                updateEffect(Effect.OnRetryFailNoNetwork())
                            }

                            is FirstTimeSetupException -> {
                                // Tracked as NoLessons rather than NoInternet, and shown with the
                                // modal but without the retry effect.
                                analyticsTracker.track(
                                    AppAnalyticsEvent.EmptyStateSeen(
                                        emptyState = AnalyticsEmptyState.NoLessons,
                                        source = AnalyticsSource.Home,
                                        screen = AnalyticsScreen.Home
                                    )
                                )
                                Timber.w("⚠️ First time setup requires internet")
                                safeUpdateState { currentState ->
                                    currentState.copy(
                                        isLoading = false,
                                        showNoDataModal = true,
                                        hasInternetConnection = networkValidator.hasInternetConnection()
                                    )
                                }
                            }

                            else -> {
                                // Any other failure is treated as no lessons available: it is
                                // logged as an error and shown with the modal.
                                analyticsTracker.track(
                                    AppAnalyticsEvent.EmptyStateSeen(
                                        emptyState = AnalyticsEmptyState.NoLessons,
                                        source = AnalyticsSource.Home,
                                        screen = AnalyticsScreen.Home
                                    )
                                )
                                Timber.e(exception, "❌ Error loading lessons")
                                safeUpdateState { currentState ->
                                    currentState.copy(
                                        isLoading = false,
                                        showNoDataModal = true,
                                        hasInternetConnection = networkValidator.hasInternetConnection()
                                    )
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Background update checking (non-blocking)
     */
    private fun checkForUpdatesInBackground() {
        // Launched separately so the caller moves straight on to its own EGW sync. Exceptions are
        // caught here rather than reaching viewModelScope.
        viewModelScope.launch(ioDispatcher) {
            try {
                // Connectivity can drop between the caller's check and this one. In that case a
                // sync is still requested for the idEs in state, and the sync's own
                // validateRequest decides whether it runs.
                if (!networkValidator.hasInternetConnection()) {
                    // Background EGW sync in offline mode
                    val currentIdEs = _state.value.idEs
                    // An idEs of 0 is treated as no list loaded yet; it is also the value
                    // currentSyncIdEs resets to.
                    if (currentIdEs > 0) {
                        syncEgwLessonsOptimized(idEs = currentIdEs)
                    }
                    return@launch
                }

                // An empty updatedDays list requests no sync. A failure is only logged, and the
                // cached list stays on screen either way.
                lessonRepo.checkForLessonUpdates().fold(
                    onSuccess = { updatedDays ->
                        if (updatedDays.isNotEmpty()) {
                            Timber.d("🔄 Found ${updatedDays.size} lessons that need updates")
                            // Only update EGW lessons if there are actual changes
                            val currentIdEs = _state.value.idEs
                            // idEs is read from state at this moment, so it is the cached value
                            // only once the earlier cached-state update has been applied.
                            if (currentIdEs > 0) {
                                syncEgwLessonsOptimized(idEs = currentIdEs)
                            }
                        }
                    },
                    onFailure = { exception ->
                        Timber.w(exception, "⚠️ Error checking for updates")
                    }
                )
            } catch (e: Exception) {
                Timber.w(e, "⚠️ Exception checking for updates")
            }
        }
    }

    /**
     * Background EGW lessons sync in batches.
     * Skips a request for the idEs already being synced and restarts
     * the sync when a different idEs is requested.
     */
    @Synchronized
    private fun syncEgwLessonsOptimized(idEs: Long) {
        // Check if a sync is already running
        if (!isSyncing.compareAndSet(false, true)) {
            // The compareAndSet failed, so another sync holds the flag. A request for the same
            // idEs adds nothing and is dropped.
            if (currentSyncIdEs == idEs) {
                Timber.d("⚠️ EGW sync already running for same idEs=$idEs - skipping")
                return
            } else {
                Timber.d("⚠️ EGW sync busy with idEs=$currentSyncIdEs, cancelling to start idEs=$idEs")
                // Cancelling only requests it. The old job keeps the flag until its finally block
                // or completion handler clears it, which is why the new sync is retried instead of
                // started here.
                syncEgwJob?.cancel()
                // Retry shortly after cancelling the running sync
                viewModelScope.launch(ioDispatcher) {
                    delay(50)
                    // Each retry re-enters this method. If the flag is still held and the idEs
                    // still differs, it cancels again and schedules another retry 50 ms later,
                    // repeating until the flag is free.
                    syncEgwLessonsOptimized(idEs)
                }
                return
            }
        }

        // Set under the monitor after winning the flag, so a later caller comparing against it
        // sees this idEs.
        currentSyncIdEs = idEs

        // The job is assigned before the completion handler below is registered, so the handler
        // can compare itself with syncEgwJob.
        syncEgwJob = viewModelScope.launch(ioDispatcher) {
            try {
                // Validate network before starting
                when (networkValidator.validateRequest("EGW Lessons Sync")) {
                    is NetworkValidationResult.NoConnection -> {
                        // Both skip results exit through the finally block. That frees the flag,
                        // so a later request, for example one made after connection returns, can
                        // start a new sync.
                        Timber.w("⚠️ Skipping EGW sync - No internet connection")
                        return@launch
                    }

                    is NetworkValidationResult.WifiRequired -> {
                        Timber.w("⚠️ Skipping EGW sync - WiFi required")
                        return@launch
                    }

                    is NetworkValidationResult.Success -> {
                        // Continue with sync
                    }
                }

                // Get available lesson numbers from config
                val availableNumbers = egwRepo.getAvailableEgwLessonNumbers(idEs)

                // With nothing to sync for this idEs, the job ends here, and the flag is still
                // cleared by the finally block.
                if (availableNumbers.isEmpty()) {
                    Timber.w("⚠️ No EGW lesson numbers found in config for idEs=$idEs")
                    return@launch
                }

                // supervisorScope keeps one failing batch from cancelling the others
                supervisorScope {
                    // Sync in batches of 5
                    availableNumbers.chunked(5).forEach { batch ->
                        launch {
                            // Each batch of up to five lessons runs in its own child coroutine.
                            // Batches run concurrently, while the lessons inside a batch run one
                            // after another. For example, 12 numbers give batches of 5, 5 and 2,
                            // so up to three lessons can be in flight at once.
                            batch.forEach { lessonNumber ->
                                try {
                                    // Skip remaining lessons once cancelled
                                    if (!isActive) {
                                        // return@forEach ends only this lambda call. After
                                        // cancellation, every remaining lesson in the batch is
                                        // still visited, and each one is skipped.
                                        return@forEach
                                    }

                                    // A null lesson on success and any failure are only logged, so
                                    // one bad lesson does not stop the rest of its batch.
                                    egwRepo.getEgwLessonWithVersionCheck(lessonNumber, idEs).fold(
                                        onSuccess = { lesson ->
                                            if (lesson != null) {
                                                Timber.v("✅ EGW Lesson $lessonNumber synced successfully")
                                            } else {
                                                Timber.w("⚠️ EGW Lesson $lessonNumber returned null")
                                            }
                                        },
                                        onFailure = { exception ->
                                            when (exception) {
                                                is NoInternetException -> {
                                                    Timber.w("⚠️ EGW Lesson $lessonNumber skipped - No internet")
                                                }

                                                else -> {
                                                    Timber.w("⚠️ Failed to sync EGW lesson $lessonNumber: ${exception.message}")
                                                }
                                            }
                                        }
                                    )
                                } catch (e: CancellationException) {
                                    // Rethrown so that cancellation ends the batch and reaches the
                                    // outer handler, instead of being logged as a per-lesson
                                    // failure.
                                    throw e
                                } catch (e: Exception) {
                                    Timber.w(e, "⚠️ Exception syncing EGW lesson $lessonNumber")
                                }
                            }
                        }
                    }
                }

                // supervisorScope waits for its children, so this line is reached only after every
                // batch has finished.
                Timber.d("✅ EGW sync completed for idEs=$idEs")

            } catch (e: CancellationException) {
                // A cancelled sync, such as one replaced by a request for a different idEs, is
                // logged here and still runs the finally block.
                Timber.d("⚠️ EGW sync was cancelled for idEs=$idEs")
            } catch (e: Exception) {
                Timber.e(e, "❌ Error during EGW sync for idEs=$idEs")
            } finally {
                // Reset sync tracking on any exit
                currentSyncIdEs = 0
                // Once this flag is cleared, a pending retry from a cancel-and-retry can win the
                // compareAndSet and start its own sync.
                isSyncing.set(false)
            }
        }
        // A job cancelled before it starts skips its finally block, so its completion also frees the flag
        val job = syncEgwJob
        job?.invokeOnCompletion {
            synchronized(this@LessonListViewModel) {
                // The identity check stops a stale handler from clearing the tracking of a newer
                // sync that has already replaced syncEgwJob. Running under the same monitor as
                // this method keeps it from interleaving with a sync start.
                if (syncEgwJob === job) {
                    currentSyncIdEs = 0
                    isSyncing.set(false)
                }
            }
        }
    }

    /**
     * Runs on the caller's thread; loading, state updates and effects are handed off to
     * coroutines.
     */
    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnLessonClick -> {
                // toIntOrNull sends null for a lesson number that is not numeric, instead of
                // throwing.
                analyticsTracker.track(
                    AppAnalyticsEvent.HomeCardClicked(
                        cardName = "lesson_card",
                        lessonNumber = uiAction.number.toIntOrNull()
                    )
                )
                // idEs is read from state.value, which can lag queued updates. A click just after
                // a load may therefore open the lesson with the previous idEs.
                updateEffect(Effect.OnOpenLesson(uiAction.number, state.value.idEs))
            }

            // OnGetLesson and OnRetryDownload both go through getLessons, so both are dropped
            // while a load is running.
            UiAction.OnGetLesson -> getLessons()
            UiAction.OnRetryDownload -> {
                Timber.d("🔄 Retry download triggered")
                getLessons()
            }

            is UiAction.OnToggleViewMode -> {
                analyticsTracker.track(
                    AppAnalyticsEvent.ButtonClicked(
                        button = AnalyticsButton.ToggleViewMode,
                        screen = AnalyticsScreen.Home,
                        source = AnalyticsSource.Home
                    )
                )
                // The prefs write sits inside the update lambda, so the stored value flips from
                // the same state the copy flips. This keeps the two in step even when two toggles
                // arrive back to back.
                safeUpdateState { currentState ->
                    userPrefs.gridView = !currentState.isGridView
                    currentState.copy(isGridView = !currentState.isGridView)
                }
            }
            // One tap tracks two events, a button click and a feature use, both with the home
            // shortcut entry point.
            UiAction.OnNavigateToProgress -> {
                analyticsTracker.track(
                    AppAnalyticsEvent.ButtonClicked(
                        button = AnalyticsButton.OpenProgress,
                        screen = AnalyticsScreen.Home,
                        source = AnalyticsSource.Home,
                        entryPoint = AnalyticsEntryPoint.HomeShortcut
                    )
                )
                analyticsTracker.track(
                    AppAnalyticsEvent.FeatureUsed(
                        feature = AnalyticsFeature.Progress,
                        source = AnalyticsSource.Home,
                        entryPoint = AnalyticsEntryPoint.HomeShortcut
                    )
                )
                updateEffect(Effect.OnNavigateToProgress)
            }
        }
    }

    /**
     * Each effect gets its own coroutine, so callers never suspend. If the collector is busy, the
     * emit waits inside that coroutine.
     */
    private fun updateEffect(newEffect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(newEffect)
        }
    }
}
