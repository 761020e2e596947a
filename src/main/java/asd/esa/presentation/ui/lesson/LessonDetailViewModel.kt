/*
 * Drives the lesson detail screen. It loads a lesson and its EGW content, picks the study day for
 * today, and handles each UiAction by updating one UiState flow, emitting one-shot Effect values,
 * or recording analytics events. Every state change goes through safeUpdateState, which queues the
 * change on a one-at-a-time view of the IO dispatcher and applies it under a mutex. Readers that
 * need the queued changes applied read through that same dispatcher and mutex. Repository,
 * use-case and analytics work runs in viewModelScope, mostly on the IO dispatcher, while the
 * helpers built in toggleDayStudied and checkLessonCompletion are invoked on the main dispatcher.
 * Day navigation, study marking, sharing and notes read the detail and currentIndex that a load of
 * OnGetLessonDetail places in state.
 */
package asd.esa.presentation.ui.lesson

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.R
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.remote.dto.LessonDetailContentDto
import asd.esa.data.remote.dto.LessonNoteDto
import asd.esa.domain.analytics.AnalyticsButton
import asd.esa.domain.analytics.AnalyticsCompletionType
import asd.esa.domain.analytics.AnalyticsFeature
import asd.esa.domain.analytics.AnalyticsScreen
import asd.esa.domain.analytics.AnalyticsSource
import asd.esa.domain.analytics.AnalyticsTracker
import asd.esa.domain.analytics.AppAnalyticsEvent
import asd.esa.domain.model.EmailData
import asd.esa.domain.model.StudyDayStatus
import asd.esa.domain.repository.IEgwLessonRepository
import asd.esa.domain.repository.ILessonRepository
import asd.esa.domain.repository.IPrayRepository
import asd.esa.domain.usecase.LessonNoteUseCase
import asd.esa.domain.usecase.StudiedDayUseCase
import asd.esa.domain.util.LessonCompletionStatus
import asd.esa.domain.util.LessonCompletionStatusCalculator
import asd.esa.domain.util.LessonDateParser
import asd.esa.domain.util.StudyStatusCalculator
import asd.esa.presentation.navigation.NavigationItem
import asd.esa.presentation.ui.lesson.effect.Effect
import asd.esa.presentation.ui.lesson.effect.UiAction
import asd.esa.presentation.ui.lesson.effect.UiState
import asd.esa.presentation.util.extension.fromHtml
import asd.esa.presentation.util.extension.getLocalizedString
import asd.esa.presentation.util.extension.getLocalizedStringArray
import asd.esa.presentation.util.network.NoInternetException
import asd.esa.presentation.util.IoDispatcher
import asd.esa.presentation.util.MainDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * All collaborators come from Hilt constructor injection: three repositories, two use cases, the
 * IO and main dispatchers, the application Context and the analytics tracker. userPrefs, prayRepo
 * and analyticsTracker are internal rather than private, as are _effect and safeUpdateState, so
 * other code in the same module can reach them.
 */
@HiltViewModel
class LessonDetailViewModel @Inject  constructor(
    internal val userPrefs: IUserPrefs,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val lessonRepo: ILessonRepository,
    private val egwRepository: IEgwLessonRepository,
    private val lessonNoteUseCase: LessonNoteUseCase,
    internal  val prayRepo: IPrayRepository,
    private val studiedDayUseCase: StudiedDayUseCase,
    @param:ApplicationContext private val context: Context,
    internal  val analyticsTracker: AnalyticsTracker

    ) : ViewModel(){


    /**
     * Starts in the loading state with no offline placeholder, so the screen shows progress until
     * the first load finishes. Only safeUpdateState writes to this flow after construction.
     */
    private val _state = MutableStateFlow(
        UiState(
            isLoading = IS_LOADING,
            showOfflinePlaceholder = false
        )
    )
    /**
     * Read-only view that the screen collects. Its value can trail pending updates that are still
     * queued in safeUpdateState.
     */
    val state: StateFlow<UiState> = _state.asStateFlow()


    /**
     * Built with the default settings, so it keeps no replay. An Effect emitted while nothing
     * collects is not delivered later, and emit waits for a collector that is already subscribed.
     */
    internal val _effect = MutableSharedFlow<Effect>()
    /**
     * One-shot events such as navigation, share sheets and messages, kept apart from the
     * persistent UiState.
     */
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Held while an update is applied and while loadCurrentLessonProgress reads state, so a read
     * never falls between the read and the write of an update.
     */
    private val stateMutex = Mutex()
    // state updates start one at a time, in the order they are asked for
    private val stateDispatcher = ioDispatcher.limitedParallelism(1)

    /**
     * Rebuilt on every access from the current language preference, so a language change is picked
     * up on the next day change without recreating the view model.
     */
    private val daysOfWeek: Array<String>
        get() = context.getLocalizedStringArray(userPrefs.language,
            R.array.days_of_week
        )


    /**
     * Returns at once and applies the change later. A caller that reads _state.value right after
     * calling it can still see the old state. The function receives the state current at apply
     * time, so it composes with earlier queued updates instead of overwriting them.
     */
    internal fun safeUpdateState(update: (UiState) -> UiState) {
        viewModelScope.launch(stateDispatcher) {
            stateMutex.withLock {
                while (true) {
                    val currentState = _state.value
                    val newState = update(currentState)
                    // compareAndSet writes newState only if the value is still the one read.
                    // Otherwise the loop reads the value again and reapplies update, so update
                    // must be free of side effects it cannot safely repeat.
                    if (_state.compareAndSet(currentState, newState)) {
                        break // Success
                    }
                    // If CAS fails, retry
                }
            }
        }
    }

    /**
     * The font and theme preferences are copied into state before any lesson loads, so the first
     * frame uses the saved reading settings.
     */
    init {
        safeUpdateState {
            it.copy(
                fontSize = userPrefs.fontSize,
                fontFamily = userPrefs.fontFamily,
                themeMode = userPrefs.themeMode
            )
        }

        // Starts collecting the random prayer as soon as the view model exists, independent of
        // which lesson is later requested.
        getRandomPray()

        }

        /**
         * Collects the repository flow for as long as viewModelScope lives. Each emitted value
         * goes to a collector built with this view model. Any exception ends the collection and is
         * only logged, so the prayer stays at whatever value it last had.
         */
        private fun getRandomPray() {
            viewModelScope.launch(ioDispatcher) {
                try {
                    prayRepo.getRandomPrayEntityForLesson()
                        .collect(LessonDetailViewModelGetRandomPray(this@LessonDetailViewModel))
                } catch (e: Exception) {
                    Timber.e(e, "Exception loading random pray")
                }
            }
        }


        /**
         * Loads the lesson, then its EGW lesson. requestedLessonNumber is stored first so that
         * OnRetryDownload can repeat the same request. A failed EGW load still shows the lesson,
         * with egwContent set to null. A failed lesson load sets showOfflinePlaceholder for
         * NoInternetException. Any thrown exception ends in the
         * offline state.
         */
        private fun getLessonDetailSmart(lessonNumber: Int) {
            // Queued before the network work starts, so a retry can find requestedLessonNumber
            // even if the load below fails.
            safeUpdateState {
                it.copy(isLoading = true, showOfflinePlaceholder = false, requestedLessonNumber = lessonNumber)
            }

            // Both repository calls run in sequence on the IO dispatcher. The EGW request is made
            // even when the lesson request has already failed, and its result is then ignored.
            viewModelScope.launch(ioDispatcher) {
                try {

                    // Lesson first, then the EGW lesson
                    val lessonResult = lessonRepo.getLessonByIdWithVersionCheck(lessonNumber)
                    // Uses the idEs stored in preferences, whereas the study checks below use the
                    // idEs carried by each lesson day.
                    val egwResult = egwRepository.getEgwLessonWithVersionCheck(
                        lessonNumber,
                        userPrefs.idEs
                    )


                    // Only a lesson failure leads to the error branch. The two EGW branches differ
                    // in a single field, egwContent, which is the loaded content or null.
                    lessonResult.fold(
                        onSuccess = { detail ->
                            egwResult.fold(
                                onSuccess = { egw ->
                                    val initialIndex = getWeekDay()
                                    val initialDay = if (detail.lessons.isNotEmpty() && initialIndex < detail.lessons.size) {
                                        // The day shown first is the weekday index from
                                        // getWeekDay. For example, on a Wednesday the index is 4,
                                        // and a lesson with 7 days opens lessons[4]. A lesson with
                                        // fewer days than the index opens with no day and
                                        // isDayStudied set to false.
                                        detail.lessons[initialIndex]
                                    } else null

                                    val isDayStudied = if (initialDay != null) {
                                        // Looks up the studied flag by lesson number, idEs and
                                        // dayId of the opening day, so the check mark is correct
                                        // on the first frame.
                                        studiedDayUseCase.isDayStudiedByLessonDayId(
                                            lessonNumber = initialDay.lessonNumber,
                                            idEs         = initialDay.idEs,
                                            lessonDayId  = initialDay.dayId
                                        )
                                    } else false

                                    safeUpdateState {
                                        // dayName is built from the same index, so the header and
                                        // the shown day agree. isLoading becomes false only here
                                        // or in the failure branches.
                                        it.copy(
                                            isLoading             = false,
                                            detail                = detail,
                                            egwContent            = egw,
                                            currentIndex          = initialIndex,
                                            dayName               = getDayOfWeekInLanguage(initialIndex),
                                            isDayStudied          = isDayStudied
                                        )
                                    }
                                    loadCurrentLessonProgress()
                                    trackLessonOpened(
                                        lessonId = detail.idLesson,
                                        lessonNumber = detail.lessonNumber
                                    )
                                    trackStudyDayOpened(detail.idLesson, initialDay, initialIndex)
                                },
                                onFailure = {
                                    val initialIndex = getWeekDay()
                                    val initialDay = if (detail.lessons.isNotEmpty() && initialIndex < detail.lessons.size) {
                                        // Same day choice as the success branch: a missing EGW
                                        // lesson does not change which day opens or how its
                                        // studied flag is found.
                                        detail.lessons[initialIndex]
                                    } else null

                                    val isDayStudied = if (initialDay != null) {
                                        studiedDayUseCase.isDayStudiedByLessonDayId(
                                            lessonNumber = initialDay.lessonNumber,
                                            idEs         = initialDay.idEs,
                                            lessonDayId  = initialDay.dayId
                                        )
                                    } else false

                                    safeUpdateState {
                                        // egwContent is cleared rather than kept, so EGW text from
                                        // a lesson loaded earlier is not shown under this one.
                                        it.copy(
                                            isLoading             = false,
                                            detail                = detail,
                                            egwContent            = null,
                                            currentIndex          = initialIndex,
                                            dayName               = getDayOfWeekInLanguage(initialIndex),
                                            isDayStudied          = isDayStudied
                                        )
                                    }
                                    loadCurrentLessonProgress()
                                    trackLessonOpened(
                                        lessonId = detail.idLesson,
                                        lessonNumber = detail.lessonNumber
                                    )
                                    trackStudyDayOpened(detail.idLesson, initialDay, initialIndex)
                                }
                            )
                        },
                        onFailure = { error ->
                            Timber.e(error, " Failed to load adult lesson")
                            val isNoInternet = error is NoInternetException
                            safeUpdateState {
                                // Only a NoInternetException shows the offline placeholder. Any
                                // other failure just ends loading and leaves detail as it was.
                                it.copy(
                                    isLoading = false,
                                    showOfflinePlaceholder = isNoInternet
                                )
                            }
                        }
                    )

                } catch (e: Exception) {
                    // Covers exceptions thrown outside the Result values, such as one from a
                    // repository call or the studied-day lookup. Unlike the failure branch, these
                    // always show the offline placeholder.
                    Timber.e(e, "❌ Exception loading lesson")
                    safeUpdateState {
                        it.copy(isLoading = false, showOfflinePlaceholder = true)
                    }
                }
            }
        }



    /**
     * Single entry point from the screen. Each action is routed to one handler, and most handlers
     * launch their own coroutine, so this returns before their work is done. OnNavigateBack and
     * OnWordClick do nothing here.
     */
    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnGetLessonDetail -> getLessonDetailSmart(uiAction.lessonNumber)
            is UiAction.OnNavigateToNotes -> handleNavigateToNotes(uiAction.lessonNumber)
            is UiAction.OnNavigateBack -> Unit

            // Note actions
            is UiAction.OnShowQuickAddNote -> showQuickAddNote()
            is UiAction.OnHideQuickAddNote -> hideQuickAddNote()
            is UiAction.OnSaveQuickNote -> saveQuickNote(uiAction)

            // Navigation actions
            is UiAction.OnNextLesson -> nextLesson()
            is UiAction.OnPreviousLesson -> previousLesson()
            is UiAction.OnToggleDayStudied -> toggleDayStudied()

            is UiAction.OnToggleHeart -> togglePrayerStatus(uiAction.checked)
            // Font actions
            is UiAction.OnAdjustFont -> showFontAdjustment()
            is UiAction.OnHideFontAdjustment -> hideFontAdjustment()
            is UiAction.OnFontSettingsChanged -> updateFontSettings(uiAction.fontSize, uiAction.fontFamily)

            is UiAction.OnShareLesson -> shareLesson()
            is UiAction.OnShareText  -> shareText(uiAction.text)

            is UiAction.OnWordClick -> Unit
            is UiAction.OnDonate  -> handleNavigateToDonate()
            is UiAction.OnRetryDownload -> {
                // Reads the state directly, so an OnGetLessonDetail queued just before may not be
                // visible yet.
                val currentState = _state.value
                // A retry runs only while the offline placeholder is showing and the action
                // carries a positive lesson number.
                if (currentState.showOfflinePlaceholder && uiAction.lessonNumber > 0) {
                    // Reloads the number stored by the last load request, not the number carried
                    // by the action.
                    getLessonDetailSmart(currentState.requestedLessonNumber)
                }
            }

            is UiAction.OnDismissOfflinePlaceholder -> {
                // Hiding the placeholder also points requestedLessonNumber back at the lesson
                // already loaded, so a later retry repeats that lesson instead of the one that
                // failed.
                safeUpdateState { it.copy(
                    showOfflinePlaceholder = false,
                    requestedLessonNumber = it.detail.lessonNumber
                ) }
            }
            // These two actions are objects rather than classes, so they are matched by equality
            // instead of by type.
            UiAction.OnJoin -> handleJoinMinistry()
            UiAction.OnNavigateToProgress -> handleNavigateToProgress()

        }
    }

    /**
     * The click is tracked before the navigation effect is emitted, on the IO dispatcher.
     */
    private fun handleNavigateToDonate() {
        viewModelScope.launch(ioDispatcher) {
            analyticsTracker.track(
                AppAnalyticsEvent.ButtonClicked(
                    button = AnalyticsButton.OpenDonation,
                    screen = AnalyticsScreen.LessonDetail,
                    source = AnalyticsSource.LessonDetail
                )
            )

            // Carries the fixed donation route, so the screen does not need to know navigation
            // routes.
            _effect.emit(Effect.NavigateToDonate (
                route = NavigationItem.Donation.route
            ))

        }

    }

    /**
     * Moves one day forward within the loaded lesson, keeping the lesson itself. The studied flag
     * for the new day is looked up before state changes, so the index and the check mark update
     * together.
     */
    private fun nextLesson() {
        viewModelScope.launch(ioDispatcher) {
            val currentState = _state.value

            // With 7 days lastIndex is 6, so index 6 stays put and index 3 moves to 4. With no
            // days lastIndex is -1, so nothing moves and no click is tracked.
            if (currentState.currentIndex >= currentState.detail.lessons.lastIndex) return@launch

            analyticsTracker.track(
                AppAnalyticsEvent.ButtonClicked(
                    button = AnalyticsButton.NextDay,
                    screen = AnalyticsScreen.LessonDetail,
                    source = AnalyticsSource.LessonDetail
                )
            )

            // The tracked click happens only when a move will follow, because the guard returns
            // first.
            val newIndex = currentState.currentIndex + 1

            // Get the lesson detail for the new day
            val newDetail = if (newIndex < currentState.detail.lessons.size) {
                // The guard above keeps newIndex within range, so this branch always finds a day
                // once past it.
                currentState.detail.lessons[newIndex]
            } else null

            // Check if the new day is studied using dayId
            val isDayStudied = if (newDetail != null) {
                // The studied flag comes from storage for the new day and is not carried over from
                // the previous day.
                studiedDayUseCase.isDayStudiedByLessonDayId(
                    lessonNumber = newDetail.lessonNumber,
                    idEs = newDetail.idEs,
                    lessonDayId = newDetail.dayId
                )
            } else false

            // dayName is recomputed for the new index through getDayOfWeekInLanguage, so the
            // header follows the day.
            safeUpdateState {
                it.copy(
                    currentIndex = newIndex,
                    dayName = getDayOfWeekInLanguage(newIndex),
                    isDayStudied = isDayStudied
                )
            }

            // The overload with a nullable dayId is used, so only a null dayId is skipped here. A
            // dayId of zero or below is still tracked, unlike on first load.
            trackStudyDayOpened(
                lessonId = currentState.detail.idLesson,
                lessonNumber = currentState.detail.lessonNumber,
                dayId = newDetail?.dayId,
                dayIndex = newIndex
            )
        }
    }


    /**
     * Mirror of nextLesson, moving one day back. It shares the same studied lookup, state update
     * and tracking.
     */
    private fun previousLesson() {
        viewModelScope.launch(ioDispatcher) {
            val currentState = _state.value

            // Index 0 is the first day, so going back from it does nothing and no click is
            // tracked.
            if (currentState.currentIndex <= 0) return@launch

            analyticsTracker.track(
                AppAnalyticsEvent.ButtonClicked(
                    button = AnalyticsButton.PreviousDay,
                    screen = AnalyticsScreen.LessonDetail,
                    source = AnalyticsSource.LessonDetail
                )
            )

            // The guard keeps newIndex at 0 or above, and it stays below size because currentIndex
            // was already valid.
            val newIndex = currentState.currentIndex - 1

            // Get the lesson detail for the new day
            val newDetail = if (newIndex < currentState.detail.lessons.size) {
                currentState.detail.lessons[newIndex]
            } else null

            // Check if the new day is studied using dayId
            val isDayStudied = if (newDetail != null) {
                studiedDayUseCase.isDayStudiedByLessonDayId(
                    lessonNumber = newDetail.lessonNumber,
                    idEs = newDetail.idEs,
                    lessonDayId = newDetail.dayId
                )
            } else false

            safeUpdateState {
                it.copy(
                    currentIndex = newIndex,
                    dayName = getDayOfWeekInLanguage(newIndex),
                    isDayStudied = isDayStudied
                )
            }

            trackStudyDayOpened(
                lessonId = currentState.detail.idLesson,
                lessonNumber = currentState.detail.lessonNumber,
                dayId = newDetail?.dayId,
                dayIndex = newIndex
            )
        }
    }

    /**
     * Flips the studied mark for the shown day through the use case and puts the result in state.
     * When the day becomes studied, it also records analytics, runs the main-thread helper with
     * the study status, and checks whether the whole lesson is now complete.
     */
    private fun toggleDayStudied() {
        viewModelScope.launch(ioDispatcher) {
            val currentState = _state.value
            // Guard: only allow index 0..6
            if (currentState.currentIndex >= 7) return@launch

            // Which day currentLesson returns is decided by UiState. The guard above only limits
            // currentIndex to below 7.
            val currentDetail = currentState.currentLesson

            analyticsTracker.track(
                AppAnalyticsEvent.ButtonClicked(
                    button = AnalyticsButton.MarkStudyDay,
                    screen = AnalyticsScreen.LessonDetail,
                    source = AnalyticsSource.LessonDetail
                )
            )
            // Calculate study status based on scheduled date
            val studyStatus = calculateStudyDayStatus(currentDetail.date)
            // The same scheduled date string feeds both the status and the day difference, and
            // both are passed to the use case and to analytics.
            val scheduledDate = currentDetail.date
            val daysDifference = calculateDaysDifference(scheduledDate)
            // studyStatus is passed as the enum name string. daysDifference may be null when the
            // date does not parse.
            studiedDayUseCase.toggleDayStudiedWithAnalytics(
                    lessonNumber = currentDetail.lessonNumber,
                    idEs = currentDetail.idEs,
                    lessonDayId = currentDetail.dayId,
                    studyStatus = studyStatus.name,
                    scheduledDate = scheduledDate,
                    daysDifference = daysDifference
                )
                .onSuccess { isNowStudied ->
                    safeUpdateState {
                        it.copy(
                            isDayStudied     = isNowStudied
                        )
                    }
                    // Unmarking a day only updates the check mark. Completion analytics and the
                    // lesson-completion check run only when the day becomes studied.
                    if (isNowStudied) {
                        analyticsTracker.track(
                            AppAnalyticsEvent.StudyDayCompleted(
                                lessonId = currentState.detail.idLesson,
                                lessonNumber = currentDetail.lessonNumber,
                                dayId = currentDetail.dayId,
                                dayIndex = currentState.currentIndex,
                                studyStatus = studyStatus,
                                daysDifference = daysDifference
                            )
                        )
                        // Launched as its own coroutine on the main dispatcher, so it runs
                        // alongside the completion check that follows, with no set order.
                        viewModelScope.launch(mainDispatcher) {
                            LessonDetailViewModelToggleDayStudied(this@LessonDetailViewModel, studyStatus).invoke()
                        }
                        // All scheduled dates of the lesson are passed, so the on-time or late
                        // decision covers every day and not just the one toggled.
                        checkLessonCompletion(
                            lessonId = currentState.detail.idLesson,
                            lessonNumber = currentDetail.lessonNumber,
                            lessonIdEs = currentDetail.idEs,
                            scheduledDates = currentState.detail.lessons.map { it.date }
                        )
                    }
                }
                .onFailure { error ->
                    Timber.e(error, "❌ Error toggling day studied status")
                }
        }

    }
    /**
     * Classifies the study of a day against its scheduled date. Its result is used both as a
     * string name for the use case and as the enum in the completion event.
     */
    private fun calculateStudyDayStatus(scheduledDate: String): StudyDayStatus =
        StudyStatusCalculator.calculate(scheduledDate)


    /**
     * Counts whole days from the scheduled date to today, with both cut to local midnight. A
     * lesson scheduled Monday and read on Wednesday gives 2, and a future date gives a negative
     * number. The result is rounded to the nearest whole day, so a daylight-saving hour does not
     * change it. Returns null when the date does not parse or
     * any step throws.
     */
    private fun calculateDaysDifference(scheduledDate: String): Int? {
        return try {
            // This return leaves calculateDaysDifference itself with null, not just the try block.
            val date      = LessonDateParser.parse(scheduledDate) ?: return null
            // Uses the default time zone of the device for both dates, so the count follows local
            // days.
            val calToday  = Calendar.getInstance()
            val calLesson = Calendar.getInstance().apply {
                time = date
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0);      set(Calendar.MILLISECOND, 0)
            }
            // Today is cut to midnight as well, so the time of day when the button is pressed
            // never changes the count.
            calToday.set(Calendar.HOUR_OF_DAY, 0); calToday.set(Calendar.MINUTE, 0)
            calToday.set(Calendar.SECOND, 0);      calToday.set(Calendar.MILLISECOND, 0)
            // Example: Monday midnight to Wednesday midnight is 172,800,000 ms, divided by
            // 86,400,000 gives 2.0. Across a spring clock change the gap is 47 hours, giving about
            // 1.958, which rounds to 2.
            Math.round((calToday.timeInMillis - calLesson.timeInMillis) / (1000.0 * 60 * 60 * 24)).toInt()
        } catch (e: Exception) {
            Timber.e(e, "❌ Error calculating days difference for: $scheduledDate")
            null
        }
    }



    /**
     * Runs after a day is marked studied. It reads stored progress for the lesson, and when every
     * day is studied it records completion analytics by on-time or late status and runs the
     * main-thread helper. Otherwise it records the lesson as in progress. Errors are only logged.
     */
    private fun checkLessonCompletion(
        lessonId: Long,
        lessonNumber: Int,
        lessonIdEs: Long,
        scheduledDates: List<String>
    ) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Check if all days are studied
                val progress = studiedDayUseCase.getLessonProgress(
                    lessonNumber = lessonNumber,
                    idEs = lessonIdEs
                )

                // totalDays > 0 keeps a lesson with no days from counting as complete, since 0
                // studied of 0 days would match. For example, 7 of 7 counts as complete, and 6 of
                // 7 goes to the in-progress branch.
                if (progress.totalDays > 0 && progress.studiedDays == progress.totalDays) {
                    // Lesson is fully completed - determine if it was done on time
                    val completionResult = LessonCompletionStatusCalculator.calculate(scheduledDates)

                    // When the calculator returns null, no completion event is sent, yet the
                    // main-thread helper below still runs.
                    if (completionResult != null) {
                        when (completionResult.status) {
                            LessonCompletionStatus.ON_TIME -> {
                                analyticsTracker.track(
                                    AppAnalyticsEvent.LessonCompleted(
                                        lessonId       = lessonId,
                                        lessonNumber   = lessonNumber,
                                        completionType = AnalyticsCompletionType.OnTime,
                                        completedOnTime = true,
                                        source         = AnalyticsSource.LessonDetail
                                    )
                                )
                                analyticsTracker.track(
                                    AppAnalyticsEvent.LessonCompletedOnTime(
                                        lessonId     = lessonId,
                                        lessonNumber = lessonNumber
                                    )
                                )
                            }
                            LessonCompletionStatus.LATE -> {
                                analyticsTracker.track(
                                    AppAnalyticsEvent.LessonCompleted(
                                        lessonId       = lessonId,
                                        lessonNumber   = lessonNumber,
                                        completionType = AnalyticsCompletionType.Late,
                                        completedOnTime = false,
                                        source         = AnalyticsSource.LessonDetail
                                    )
                                )
                                analyticsTracker.track(
                                    AppAnalyticsEvent.LessonCompletedLate(
                                        lessonId     = lessonId,
                                        lessonNumber = lessonNumber
                                    )
                                )
                            }
                        }
                    }

                    // Runs for each full completion, whether or not a status was found.
                    viewModelScope.launch(mainDispatcher) {
                        LessonDetailViewModelCheckLessonCompletion(this@LessonDetailViewModel, lessonNumber).invoke()
                    }

                } else {
                    // Sent each time a day is marked studied while some days remain unstudied.
                    analyticsTracker.track(
                        AppAnalyticsEvent.LessonMarkedInProgress(
                            lessonId = lessonId,
                            lessonNumber = lessonNumber
                        )
                    )
                }

            } catch (e: Exception) {
                Timber.e(e, "❌ Error checking lesson completion")
            }
        }
    }

    /**
     * Sends three events in a row each time a lesson finishes loading. A retry that loads the same
     * lesson again sends them again.
     */
    private fun trackLessonOpened(
        lessonId: Long,
        lessonNumber: Int
    ) {
        analyticsTracker.track(
            AppAnalyticsEvent.LessonOpened(
                lessonId = lessonId,
                lessonNumber = lessonNumber,
                source = AnalyticsSource.LessonDetail
            )
        )

        analyticsTracker.track(
            AppAnalyticsEvent.LessonStarted(
                lessonId = lessonId,
                lessonNumber = lessonNumber,
                source = AnalyticsSource.LessonDetail
            )
        )

        analyticsTracker.track(
            AppAnalyticsEvent.FeatureUsed(
                feature = AnalyticsFeature.Lessons,
                source = AnalyticsSource.LessonDetail
            )
        )
    }

    /**
     * Takes the opened day as loaded rather than from _state, whose update may not have applied
     * yet.
     */
    private fun trackStudyDayOpened(lessonId: Long, day: LessonDetailContentDto?, dayIndex: Int) {
        // No day, or a day with a dayId of zero or below, is not tracked.
        if (day == null || day.dayId <= 0L) return

        // Forwards to the overload below, passing the day's lessonNumber rather than the lesson's.
        trackStudyDayOpened(
            lessonId = lessonId,
            lessonNumber = day.lessonNumber,
            dayId = day.dayId,
            dayIndex = dayIndex
        )
    }

    /**
     * Builds the StudyDayOpened event. Only a null dayId is skipped, so any filtering of
     * non-positive ids must happen in the caller.
     */
    private fun trackStudyDayOpened(
        lessonId: Long,
        lessonNumber: Int,
        dayId: Long?,
        dayIndex: Int
    ) {
        // The elvis return leaves the function without tracking when no day id is known.
        val safeDayId = dayId ?: return

        analyticsTracker.track(
            AppAnalyticsEvent.StudyDayOpened(
                lessonId = lessonId,
                lessonNumber = lessonNumber,
                dayId = safeDayId,
                dayIndex = dayIndex,
                source = AnalyticsSource.LessonDetail
            )
        )
    }

    /**
     * Load completion progress for current lesson
     */
    private fun loadCurrentLessonProgress() {
        // Runs on the IO dispatcher, but reads state through stateDispatcher and the mutex, so the
        // load result queued just before this call is already applied.
        viewModelScope.launch(ioDispatcher) {
            // Reading on stateDispatcher runs after the state updates already queued there.
            val currentState = withContext(stateDispatcher) { stateMutex.withLock { _state.value } }
            // A lesson with no days has no progress to load, and the earlier lessonProgress value
            // is kept.
            if (currentState.detail.lessons.isEmpty()) return@launch
            if (currentState.currentIndex >= currentState.detail.lessons.size) return@launch

            val currentDetail = currentState.detail.lessons[currentState.currentIndex]

            // Progress is keyed by the lesson number and idEs of the shown day, which are the same
            // keys checkLessonCompletion uses.
            val progress = studiedDayUseCase.getLessonProgress(
                lessonNumber = currentDetail.lessonNumber,
                idEs = currentDetail.idEs
            )

            safeUpdateState { it.copy(lessonProgress = progress) }
        }
    }


    /**
     * Tracks the click and the QuickNote feature, builds the notes route for this lesson, stores
     * it in state and emits the navigation effect.
     */
    private fun handleNavigateToNotes(lessonNumber: Int) {
        viewModelScope.launch(ioDispatcher) {
            analyticsTracker.track(
                AppAnalyticsEvent.ButtonClicked(
                    button = AnalyticsButton.OpenNotes,
                    screen = AnalyticsScreen.LessonDetail,
                    source = AnalyticsSource.LessonDetail
                )
            )

            analyticsTracker.track(
                AppAnalyticsEvent.FeatureUsed(
                    feature = AnalyticsFeature.QuickNote,
                    source = AnalyticsSource.LessonDetail
                )
            )


            val currentState = _state.value
            // Fills both placeholders of the route template. For example, lesson number 12 and
            // lesson id 345 fill {lesson_number} with 12 and {current_lesson_id} with 345.
            val route = NavigationItem.LessonNotesList.route
                .replace("{lesson_number}", lessonNumber.toString())
                .replace("{current_lesson_id}", currentState.detail.idLesson.toString())

            // Stored in state and also emitted below. The state change is queued, so the effect
            // can reach the screen before notesNavigationRoute is set.
            safeUpdateState {
                it.copy(
                    notesNavigationRoute = route
                )
            }
            _effect.emit(Effect.NavigateToNotes(route))
        }
    }

    /**
     * Show quick add note dialog
     */
    private fun showQuickAddNote() {
        // Runs on the calling thread with no coroutine, so the event is tracked before the dialog
        // opens.
        analyticsTracker.track(
            AppAnalyticsEvent.FeatureUsed(
                feature = AnalyticsFeature.QuickNote,
                source = AnalyticsSource.LessonDetail
            )
        )

        // Clears any error left from an earlier failed save, so the dialog opens without a stale
        // message.
        safeUpdateState {
            it.copy(
                showQuickAddNote = true,
                noteErrorMessage = null,
            )
        }
    }

    /**
     * Hide quick add note dialog
     */
    private fun hideQuickAddNote() {
        // Resets noteOperationSuccess as well, so the next open does not start in a saved state.
        safeUpdateState {
            it.copy(
                showQuickAddNote = false,
                noteOperationSuccess = false,
                noteErrorMessage = null,
            )
        }
    }

    /**
     * Save quick note
     */
    private fun saveQuickNote(action: UiAction.OnSaveQuickNote) {
        // Marks the note as saving, builds the note, and saves it. Success closes the dialog and
        // emits a localized message. Failure keeps the dialog open and shows the error text.
        viewModelScope.launch(ioDispatcher) {
            // Queued before the save starts, so the dialog can show progress while createNote
            // runs.
            safeUpdateState { it.copy(isNoteSaving = true) }

            // Title and message are trimmed. Language and idEs come from the current preferences
            // rather than from the form.
            val note = LessonNoteDto(
                title = action.formState.title.trim(),
                message = action.formState.message.trim(),
                noteType = action.formState.noteType,
                language = userPrefs.language,
                idEs = userPrefs.idEs,
                lessonId = action.lessonId,
                lessonNumber = action.lessonNumber
            )


            // onSuccess and onFailure are applied to the Result, so exactly one of the two
            // branches runs.
            lessonNoteUseCase.createNote(note)
                .onSuccess { noteId ->
                    safeUpdateState {
                        it.copy(
                            isNoteSaving = false,
                            showQuickAddNote = false,
                            noteOperationSuccess = true,
                            )
                    }

                    // The message is resolved in the language saved in preferences, not in the
                    // locale of the Context.
                    _effect.emit(Effect.ShowMessage(
                        message = context.getLocalizedString(userPrefs.language, R.string.note_saved_successfully)
                    ))
                }
                .onFailure { error ->
                    Timber.e(error, "❌ Error saving quick note")
                    // The dialog is left open with the form as it was, so the user can retry. The
                    // error text includes the exception message.
                    safeUpdateState {
                        it.copy(
                            isNoteSaving = false,
                            noteErrorMessage = "Error saving note: ${error.message}"
                        )
                    }
                }
        }
    }

    /**
     * Tracks the share click and feature, then builds a plain-text summary of the shown day and
     * emits it for the share sheet.
     */
    private fun shareLesson() {
        viewModelScope.launch(ioDispatcher) {
            analyticsTracker.track(
                AppAnalyticsEvent.ButtonClicked(
                    button = AnalyticsButton.ShareLesson,
                    screen = AnalyticsScreen.LessonDetail,
                    source = AnalyticsSource.LessonDetail
                )
            )

            analyticsTracker.track(
                AppAnalyticsEvent.FeatureUsed(
                    feature = AnalyticsFeature.Share,
                    source = AnalyticsSource.LessonDetail
                )
            )

            // Reads the state directly, so the day shared is the one the applied state shows.
            val currentState = _state.value
            val currentDay = currentState.currentLesson
            val shareText = StringBuilder().apply {
                // The localized intro comes first, followed by title, day name, the verse when
                // present, and the content.
                append(context.getLocalizedString(userPrefs.language, R.string.lesson_share_text))
                append("\n📖 ${currentDay.title.fromHtml()}\n")
                append("📅 ${currentState.dayName.fromHtml()}\n")
                // An empty verse adds no line at all rather than an empty one.
                if (currentState.detail.verse.isNotEmpty())
                    append("📜 ${currentState.detail.verse.fromHtml()}\n")
                // The cut is made on the raw content before fromHtml. For example, 1,500
                // characters become the first 999 plus "...", which is 1,002 characters before
                // conversion.
                append(
                    (if (currentDay.content.length > MAX_CHARACTERS_FOR_SHARE)
                        currentDay.content.take(MAX_CHARACTERS_FOR_SHARE).plus("...")
                     else
                         currentDay.content)
                        .fromHtml()
                ).append("\n\n")
            }.toString()

            _effect.emit(Effect.ShareLesson(lessonText = shareText))

        }
    }

    /**
     * Shares text the user picked instead of the full content. It uses the same title, day and
     * verse header without the localized intro, and adds a tag line at the end. No analytics are
     * tracked here.
     */
    private fun shareText(textParam: String) {
        viewModelScope.launch(ioDispatcher) {
            val currentState = _state.value
            val currentDay = currentState.currentLesson
            val shareText = StringBuilder()
                .apply {
                    append("\n📖 ${currentDay.title.fromHtml()}\n")
                    append("📅 ${currentState.dayName.fromHtml()}\n")
                    if (currentState.detail.verse.isNotEmpty())
                        append("📜 ${currentState.detail.verse.fromHtml()}\n")
                    // The chosen text is appended as given, with no length limit and no HTML
                    // conversion.
                    append(textParam + "\n\n #ES7")
                    }.toString()

            _effect.emit(Effect.ShareLesson(lessonText = shareText))

        }
    }

    // ================================
    // Actions
    // ================================

    fun syncAllLessons() {
        // Public and not reached through dispatchUiAction. The synced count and any failure are
        // only logged, and state is not touched.
        viewModelScope.launch(ioDispatcher) {
            lessonRepo.syncLessonsWithVersionCheck()
                .onSuccess { count ->
                    Timber.d("🎉 Synced $count lessons")
                }
                .onFailure { error ->
                    Timber.e(error, "❌ Sync failed")
                }
        }
    }


    /**
     * Show font adjustment bottom sheet
     */
    private fun showFontAdjustment() {
        // Runs on the calling thread; the click is tracked before the sheet opens.
        analyticsTracker.track(
            AppAnalyticsEvent.ButtonClicked(
                button = AnalyticsButton.AdjustFont,
                screen = AnalyticsScreen.LessonDetail,
                source = AnalyticsSource.LessonDetail
            )
        )

        safeUpdateState {
            it.copy(
                showFontAdjustment = true,
            )
        }
    }

    /**
     * Hide font adjustment bottom sheet
     */
    private fun hideFontAdjustment() {
        // Only closes the sheet. Font settings already saved by updateFontSettings are left as
        // they are.
        safeUpdateState {
            it.copy(
                showFontAdjustment = false,
            )
        }
    }

    /**
     * Update font settings from bottom sheet
     */
    private fun updateFontSettings(fontSize: Float, fontFamily: String) {
        // Saved to preferences before state, so the choice persists and init picks it up the next
        // time the view model is created.
        userPrefs.fontSize   = fontSize
        userPrefs.fontFamily = fontFamily

        // Applying the new values also closes the sheet, so one action both saves and dismisses.
        safeUpdateState {
            it.copy(showFontAdjustment = false, fontSize = fontSize, fontFamily = fontFamily)
        }
    }

    /**
     * Get current day index (0-6 where 0=Saturday)
     */
    private fun getWeekDay(): Int {
        // Uses the device's default calendar and time zone. For example, a Friday maps to 6 and a
        // Saturday falls through to 0.
        val calendar = Calendar.getInstance()
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> 1
            Calendar.MONDAY -> 2
            Calendar.TUESDAY -> 3
            Calendar.WEDNESDAY -> 4
            Calendar.THURSDAY -> 5
            Calendar.FRIDAY -> 6
            else -> 0
        }
    }

    /**
     * The array is loaded twice per call, since each access to daysOfWeek rebuilds it.
     */
    private fun getDayOfWeekInLanguage(currentIndex: Int): String {
        // An index past the array gives a 1-based fallback label. For example, index 8 with a
        // 7-entry array gives "Day 9".
        return if (currentIndex < daysOfWeek.size)
            daysOfWeek[currentIndex]
        else
            "Day ${currentIndex + 1}"
    }


    /**
     * Tracks the click, then emits an email effect whose recipient, subject and body are resource
     * strings in the language saved in preferences.
     */
    private fun handleJoinMinistry() {
        viewModelScope.launch(ioDispatcher) {
            analyticsTracker.track(
                AppAnalyticsEvent.ButtonClicked(
                    button = AnalyticsButton.JoinMinistry,
                    screen = AnalyticsScreen.LessonDetail,
                    source = AnalyticsSource.LessonDetail
                )
            )
            val to      = context.getLocalizedString(userPrefs.language, R.string.join_ministry_email_to)
            val subject = context.getLocalizedString(userPrefs.language, R.string.join_ministry_email_subject)
            val message = context.getLocalizedString(userPrefs.language, R.string.join_ministry_email_body)

            _effect.emit(Effect.SendJoinMinistryEmail(
                emailData = EmailData(
                    to = to,
                    subject =subject,
                    body = message)))
        }
    }


    /**
     * Launched on the default dispatcher of viewModelScope, which is the main thread, unlike the
     * other handlers that use the IO dispatcher.
     */
    private fun handleNavigateToProgress() {
        viewModelScope.launch {
            analyticsTracker.track(
                AppAnalyticsEvent.ButtonClicked(
                    button = AnalyticsButton.OpenProgress,
                    screen = AnalyticsScreen.LessonDetail,
                    source = AnalyticsSource.LessonDetail
                )
            )
            val route = NavigationItem.StudyProgress.route
            _effect.emit(Effect.NavigateToProgress(route))
        }
    }

    /**
     * Toggle prayer status (mark as prayed)
     */
    private fun togglePrayerStatus(prayed: Boolean) {
        // The pray is read once before the launch. The counter update and the local prayed mark
        // both use this snapshot even if the state changes in the meantime.
        val currentPray = _state.value.randomPray

        // Only handle if pray exists and is being marked as prayed
        if (currentPray != null && prayed) {
            // Reached only when a prayer is loaded and the heart is checked. Unchecking does
            // nothing, and the counter is never decreased here.
            viewModelScope.launch(ioDispatcher) {
                analyticsTracker.track(
                    AppAnalyticsEvent.ButtonClicked(
                        button = AnalyticsButton.PrayHeart,
                        screen = AnalyticsScreen.LessonDetail,
                        source = AnalyticsSource.LessonDetail
                    )
                )
                try {
                    // Writes the snapshot's count plus one. For example, prayedForIt 5 is sent as
                    // 6. The flow from the update goes to a collector built with this view model
                    // and the same snapshot, and any exception is only logged.
                    prayRepo.updateCounter(currentPray.id, currentPray.prayedForIt + 1)
                        .collect(LessonDetailViewModelTogglePrayerStatus(this@LessonDetailViewModel, currentPray))
                } catch (e: Exception) {
                    Timber.e(e, "Error updating prayer status")
                }
            }
        }
    }

    /**
     * Constants for the initial loading flag and for the cut length used by shareLesson.
     */
    companion object{
        private const val IS_LOADING = true
        private const val MAX_CHARACTERS_FOR_SHARE = 999
    }

}
