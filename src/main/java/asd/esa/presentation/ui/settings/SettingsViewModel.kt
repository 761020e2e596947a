/*
 * Backs the settings screen by keeping language, theme and daily reminder choices in a UiState
 * flow seeded from user preferences, then applying each change to preferences, the theme manager,
 * the config repository, the audio service and the alarm manager. UI events enter through
 * dispatchUiAction, which routes them to private handlers that update the shared _state and
 * persist through userPrefs. A language change pauses audio, saves the preference, then refreshes
 * config on the IO dispatcher while isLoading is set. The reminder paths build the same
 * PendingIntent, so scheduling replaces any existing alarm and cancelling removes it.
 */
package asd.esa.presentation.ui.settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.repository.ConfigRepo
import asd.esa.data.service.AudioService
import asd.esa.presentation.theme.ThemeManager
import asd.esa.presentation.ui.settings.effect.Effect
import asd.esa.presentation.ui.settings.effect.UiAction
import asd.esa.presentation.ui.settings.effect.UiState
import asd.esa.presentation.util.IoDispatcher
import asd.esa.presentation.util.MainDispatcher
import asd.esa.presentation.util.ReminderReceiver
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The reminder handlers take a Context parameter that shadows the injected application context, so
 * alarms and the time picker use the context carried by the UI action.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val configRepo: ConfigRepo,
    private val userPrefs: IUserPrefs,
    private val themeManager: ThemeManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
    private val analyticsTracker: asd.esa.domain.analytics.AnalyticsTracker
) : ViewModel() {

    companion object {
        /**
         * PendingIntent matching uses this request code together with the receiver intent, so
         * scheduleReminder and cancelReminder must keep the same value for a cancel to reach the
         * scheduled alarm.
         */
        private const val REMINDER_REQUEST_CODE = 542
    }

    // UI State Flow
    private var _state =
        MutableStateFlow(
            UiState(
                language = userPrefs.language,
                themeMode = userPrefs.themeMode,
                isReminderEnabled = userPrefs.reminderEnabled,
                reminderTime = userPrefs.reminderTime,
                reminderTimeFormatted = formatTime(userPrefs.reminderTime)
            )
        )
    /**
     * Initial values are read synchronously from userPrefs at construction; a stored reminder time
     * of 0 gives an empty formatted time.
     */
    val state: StateFlow<UiState> = _state.asStateFlow()

    // Effect Flow
    private var _effect = MutableSharedFlow<Effect>()
    /**
     * With no replay or buffer, an effect emitted while nothing is collecting is dropped, and emit
     * suspends until every active collector has received it.
     */
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    // Handle UI Actions
    fun dispatchUiAction(action: UiAction) {
        // Time and toggle actions carry a Context because showing the dialog and scheduling alarms
        // need one.
        when (action) {
            is UiAction.OnLanguageChanged -> changeLanguage(action.language)
            is UiAction.OnThemeModeChanged -> changeThemeMode(action.themeMode)
            is UiAction.OnTimeClick -> showTimePicker(action.context)
            is UiAction.OnReminderToggle -> toggleReminder(action.context)
        }
    }

    private fun pauseAudioOnLanguageChange() {
        // Any exception from startService is caught and logged, so the language change still goes
        // through.
        try {
            val pauseIntent = Intent(context, AudioService::class.java).apply {
                action = "ACTION_PAUSE_ON_LANGUAGE_CHANGE"
            }
            context.startService(pauseIntent)
            Timber.d("Paused audio due to language change")
        } catch (e: Exception) {
            Timber.e(e, "Error pausing audio on language change")
        }
    }

    private fun changeLanguage(language: String) {
        // Picking the current language does nothing: no audio pause, no save and no config
        // refresh.
        if (_state.value.language == language) return

        // Pause any playing audio immediately when user changes language
        pauseAudioOnLanguageChange()

        // The preference is saved before the state changes: the screen redraws on the new state
        // and reads its texts from the preference. Refreshing the config happens off the main thread.
        userPrefs.language = language
        _state.update { it.copy(language = language) }

        // The refresh is launched on the IO dispatcher because handleLanguageChange suspends while
        // collecting the config flow; it is cancelled if viewModelScope is cleared.
        viewModelScope.launch(ioDispatcher) {
            // Trigger config fetch with new language
            handleLanguageChange()
        }
    }

    private fun changeThemeMode(themeMode: String) {
        if (_state.value.themeMode == themeMode) return

        // The state and the theme manager are updated on the caller's thread so the theme changes
        // at once, while the preference write is moved to the IO dispatcher.
        _state.update { it.copy(themeMode = themeMode) }

        // Apply theme immediately
        themeManager.updateTheme(themeMode)

        viewModelScope.launch(ioDispatcher) {
            userPrefs.themeMode = themeMode
        }
    }


    // Handle language change specifically
    private suspend fun handleLanguageChange() {
        // Each branch below clears isLoading, whether the result is success with a config, success
        // with null, or failure.
        _state.update { it.copy(isLoading = true) }

        try {
            // Always force refresh config when language changes
            configRepo.forceRefreshConfig().collect { result ->
                result.fold(
                    onSuccess = { config ->
                        if (config != null) {
                            _state.update { it.copy(isLoading = false) }
                        } else {
                            _state.update { it.copy(isLoading = false) }
                        }
                    },
                    onFailure = { error ->
                        Timber.e(error, "❌ Failed to fetch config for language change")
                        _state.update { it.copy(isLoading = false) }
                    }
                )
            }

        } catch (e: Exception) {
            // This catches exceptions thrown while collecting the flow and clears isLoading so the
            // loading state does not stay on.
            Timber.e(e, "❌ Error handling language change")
            _state.update { it.copy(isLoading = false) }
        }
    }

    private fun toggleReminder(context: Context) {
        viewModelScope.launch {
            analyticsTracker.track(
                asd.esa.domain.analytics.AppAnalyticsEvent.ButtonClicked(
                    asd.esa.domain.analytics.AnalyticsButton.ReminderToggle,
                    asd.esa.domain.analytics.AnalyticsScreen.Settings,
                    asd.esa.domain.analytics.AnalyticsSource.Settings
                )
            )
            analyticsTracker.track(
                asd.esa.domain.analytics.AppAnalyticsEvent.FeatureUsed(
                    asd.esa.domain.analytics.AnalyticsFeature.Reminder,
                    asd.esa.domain.analytics.AnalyticsSource.Settings
                )
            )

            // The new value is the inverse of the current state rather than of the stored
            // preference, and it is saved before the state is updated.
            val enabled = !_state.value.isReminderEnabled
            userPrefs.reminderEnabled = enabled
            _state.value = _state.value.copy(isReminderEnabled = enabled)
            if (enabled) {
                // A reminder time of 0 means none is set, so the time defaults to 08:00:00 today.
                // For example, turning the reminder on at 10:00 yields a time already past, which
                // scheduleReminder moves to 08:00 tomorrow.
                if (_state.value.reminderTime == 0L) {
                    val cal = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0); set(
                            Calendar.SECOND,
                            0
                        )
                    }
                    updateReminderTime(context, cal.timeInMillis)
                } else scheduleReminder(context, _state.value.reminderTime)
            } else cancelReminder(context)
        }
    }

    private fun showTimePicker(context: Context) {
        analyticsTracker.track(
            asd.esa.domain.analytics.AppAnalyticsEvent.ButtonClicked(
                asd.esa.domain.analytics.AnalyticsButton.ReminderTime,
                asd.esa.domain.analytics.AnalyticsScreen.Settings,
                asd.esa.domain.analytics.AnalyticsSource.Settings
            )
        )

        val cal = Calendar.getInstance()
        // The picker starts from the saved time, or from the current time if none is saved. Only
        // the hour, minute and second are overwritten, so the date part of the starting calendar
        // is kept.
        if (_state.value.reminderTime > 0) cal.timeInMillis = _state.value.reminderTime
        android.app.TimePickerDialog(
            context,
            { _, h, m ->
                cal.set(Calendar.HOUR_OF_DAY, h); cal.set(Calendar.MINUTE, m); cal.set(
                    Calendar.SECOND,
                    0
                )
                updateReminderTime(context, cal.timeInMillis)
            },
            cal.get(Calendar.HOUR_OF_DAY),
            cal.get(Calendar.MINUTE),
            true
        ).show()
    }

    /**
     * This persists the time, updates both the raw and the formatted state, and reschedules
     * without checking isReminderEnabled.
     */
    private fun updateReminderTime(context: Context, timeInMillis: Long) {
        viewModelScope.launch {
            userPrefs.reminderTime = timeInMillis
            _state.value = _state.value.copy(
                reminderTime = timeInMillis,
                reminderTimeFormatted = formatTime(timeInMillis)
            )
            scheduleReminder(context, timeInMillis)
        }
    }

    private fun scheduleReminder(context: Context, timeInMillis: Long) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, ReminderReceiver::class.java)
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent, so setting an alarm with it
        // replaces the earlier one instead of adding a second alarm.
        val pi = PendingIntent.getBroadcast(
            context,
            REMINDER_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val cal = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
        val now = Calendar.getInstance()
        // A time that is now or already past is moved forward exactly one day. For example, 08:00
        // today set at 10:00 becomes 08:00 tomorrow.
        if (cal.before(now) || cal.timeInMillis <= now.timeInMillis) cal.add(
            Calendar.DAY_OF_YEAR,
            1
        )
        // RTC_WAKEUP wakes the device at wall-clock time, and inexact repeating lets the system
        // shift each daily delivery.
        am.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            cal.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pi
        )
    }

    private fun cancelReminder(context: Context) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, ReminderReceiver::class.java)
        // This must match the PendingIntent built in scheduleReminder, with the same receiver
        // intent and request code, or the cancel finds no alarm.
        val pi = PendingIntent.getBroadcast(
            context,
            REMINDER_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        am.cancel(pi)
    }

    private fun formatTime(time: Long): String {
        // 0 is the "no time set" marker, shown as an empty string.
        if (time == 0L) return ""
        val cal = Calendar.getInstance().apply { timeInMillis = time }
        // The 12-hour pattern turns 20:05 into "08:05 PM", with the AM/PM text following the
        // default locale.
        return SimpleDateFormat("hh:mm a", Locale.getDefault()).format(cal.time)
    }

    private fun postEffect(effect: Effect) {
        // Emitting in a launched coroutine lets callers post an effect without suspending.
        viewModelScope.launch(mainDispatcher) { _effect.emit(effect) }
    }
}
