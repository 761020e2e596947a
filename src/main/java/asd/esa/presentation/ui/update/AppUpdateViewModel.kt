/*
 * Checks for an app update once when the ViewModel is created, then drives the update dialog and
 * install progress through three read-only StateFlows. The init check stores the update info and
 * decides whether to show the dialog. startUpdate needs that stored info. It copies every progress
 * state from the use case into updateState. dismissUpdateDialog and the Downloaded branch consult
 * isCriticalUpdate, so a critical update keeps the dialog open, while resetDialogState closes it
 * unconditionally.
 */
package asd.esa.presentation.ui.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.domain.model.AppUpdateInfo
import asd.esa.domain.model.UpdateState
import asd.esa.domain.usecase.AppUpdateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AppUpdateViewModel @Inject constructor(
    private val appUpdateUseCase: AppUpdateUseCase
) : ViewModel() {

     /**
      * Starts as Checking so observers see a pending check before the init coroutine runs; later
      * overwritten by the check, the update flow and resetDialogState.
      */
     private val _updateState = MutableStateFlow<UpdateState>(UpdateState.Checking)
    val updateState: StateFlow<UpdateState> = _updateState.asStateFlow()

       /**
        * Stays null until a check succeeds, and is stored even when no dialog is shown;
        * startUpdate and dismissUpdateDialog both depend on it.
        */
       private val _updateInfo = MutableStateFlow<AppUpdateInfo?>(null)
    val updateInfo: StateFlow<AppUpdateInfo?> = _updateInfo.asStateFlow()

     private val _showUpdateDialog = MutableStateFlow(false)
    val showUpdateDialog: StateFlow<Boolean> = _showUpdateDialog.asStateFlow()

    init {
         // Runs once per ViewModel instance; nothing here triggers a second check.
         checkForUpdates()
    }

        private fun checkForUpdates() {
        viewModelScope.launch {
            try {
                _updateState.value = UpdateState.Checking
                Timber.d("🔍 Checking for app updates...")

                // Only the first emitted Result is used and collection then stops; fold routes
                // failures, while exceptions thrown by the flow itself, including first() on an
                // empty flow, land in the catch below.
                appUpdateUseCase.checkForUpdates()
                    .first()
                    .fold(
                        onSuccess = { updateInfo ->
                            _updateInfo.value = updateInfo

                            if (updateInfo != null && appUpdateUseCase.shouldShowUpdateDialog(updateInfo)) {
                                // The dialog and UpdateAvailable are set only when the info is
                                // non-null and the use case approves; otherwise the state becomes
                                // NoUpdateAvailable even though the info was stored.
                                _showUpdateDialog.value = true
                                _updateState.value = UpdateState.UpdateAvailable(updateInfo)
                                Timber.d("📢 Update available - showing dialog")

                                // Criticality is only logged here; it is enforced when dismissing.
                                if (appUpdateUseCase.isCriticalUpdate(updateInfo)) {
                                    Timber.w("⚠️ CRITICAL UPDATE REQUIRED")
                                }
                            } else {
                                _updateState.value = UpdateState.NoUpdateAvailable
                                Timber.d("✅ App is up to date")
                            }
                        },
                        onFailure = { error ->
                            _updateState.value = UpdateState.Error(
                                message = "Error al verificar actualizaciones",
                                exception = error
                            )
                            Timber.e(error, "❌ Failed to check for updates")
                        }
                    )
            } catch (e: Exception) {
                _updateState.value = UpdateState.Error(
                    message = "Error inesperado",
                    exception = e
                )
                Timber.e(e, "❌ Unexpected error during update check")
            }
        }
    }

        fun startUpdate() {
        // If no successful check has stored info yet, this call leaves every state unchanged.
        val updateInfo = _updateInfo.value

        if (updateInfo == null) {
            Timber.w("⚠️ No update info available for starting update")
            return
        }

        viewModelScope.launch {
            try {
                Timber.d("🚀 Starting update process...")

                // Each emitted state replaces updateState directly, so the UI follows the use
                // case's progress states as they arrive.
                appUpdateUseCase.startUpdate(updateInfo)
                    .collect { state ->
                        _updateState.value = state

                        when (state) {
                            is UpdateState.Downloaded -> {
                                Timber.d("✅ Update process completed successfully")
                                // A non-critical update closes the dialog once it is downloaded,
                                // while a critical one keeps it showing.
                                if (!appUpdateUseCase.isCriticalUpdate(updateInfo)) {
                                    dismissUpdateDialog()
                                }
                            }
                            is UpdateState.Error -> {
                                Timber.e("❌ Update process failed: ${state.message}")
                            }
                            else -> {
                                Timber.d("📱 Update state: $state")
                            }
                        }
                    }
            } catch (e: Exception) {
                // An exception from the flow ends collection and leaves an Error as the final
                // state.
                _updateState.value = UpdateState.Error(
                    message = "Error durante la actualización",
                    exception = e
                )
                Timber.e(e, "❌ Unexpected error during update process")
            }
        }
    }

        fun dismissUpdateDialog() {
        val updateInfo = _updateInfo.value

         // With null info the dialog can still be dismissed; only stored critical info blocks it.
         if (updateInfo != null && appUpdateUseCase.isCriticalUpdate(updateInfo)) {
            Timber.w("⚠️ Cannot dismiss critical update dialog")
            return
        }

        _showUpdateDialog.value = false
        Timber.d("❌ Update dialog dismissed")
    }

        fun resetDialogState() {
        // Unlike dismissUpdateDialog, this skips the critical check and forces NoUpdateAvailable.
        _showUpdateDialog.value = false
        _updateState.value = UpdateState.NoUpdateAvailable
    }

      fun getCurrentVersionInfo(): String {
        val versionInfo = appUpdateUseCase.getCurrentVersionInfo()
        // The two components are formatted in order, for example "1.2" and 5 give "Versión 1.2
        // (5)".
        return "Versión ${versionInfo.first} (${versionInfo.second})"
    }
}
