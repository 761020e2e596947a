/*
 * Runs the splash screen's startup: it logs connectivity, collects the repository's forced config
 * refresh on the IO dispatcher, and folds each Result into UiConfigState plus a one-shot
 * ConfigEffect. The UI reads current values from the state StateFlow, while effects go out through
 * a SharedFlow that has no replay, so only collectors subscribed at emission time see them.
 * checkNetworkStatus is the only public entry point; it rechecks connectivity and starts a new
 * fetch only when the last one failed.
 */
package asd.esa.presentation.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.data.repository.ConfigRepo
import asd.esa.presentation.ui.effect.ConfigEffect
import asd.esa.presentation.ui.state.UiConfigState
import asd.esa.presentation.util.IoDispatcher
import asd.esa.presentation.util.MainDispatcher
import asd.esa.presentation.util.network.NetworkValidator
import asd.esa.presentation.util.network.NoInternetException
import dagger.hilt.android.lifecycle.HiltViewModel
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
 * ViewModel that handles the splash screen state and logic.
 *
 * This ViewModel is responsible for:
 * - Managing the splash screen's loading state
 * - Handling configuration loading with network validation
 * - Providing reactive state updates through StateFlow
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val configRepo: ConfigRepo,
    private val networkValidator: NetworkValidator,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts from UiConfigState() defaults, and every change goes through update with copy, so
     * fields a branch does not name keep their previous values.
     */
    private val _state = MutableStateFlow(UiConfigState())
    val state: StateFlow<UiConfigState> = _state.asStateFlow()

    /**
     * With default replay 0 and no extra buffer, emit suspends until every current subscriber has
     * taken the effect, and an effect emitted while nothing collects is lost.
     */
    private val _effect = MutableSharedFlow<ConfigEffect>()
    val effect: SharedFlow<ConfigEffect> = _effect.asSharedFlow()

    init {
        // Initialize the ViewModel by getting config with network validation
        getConfigWithNetworkValidation()
    }

    /**
     * Get config data with network validation.
     *
     * This will:
     * - Check and log the current network status
     * - Force refresh config and update the state with the result
     */
    private fun getConfigWithNetworkValidation() {
        // Both the connectivity checks and the repository collection run in this one IO coroutine,
        // which lives until viewModelScope is cancelled.
        viewModelScope.launch(ioDispatcher) {
            Timber.d("🚀 Starting app initialization - checking network and config")

            // Check network connectivity
            val hasInternet = networkValidator.hasInternetConnection()
            // These connectivity values are only logged and copied into state; the fetch below
            // runs whatever hasInternet says.
            val connectionType = networkValidator.getConnectionType()
            Timber.d("🌐 Network status: hasInternet=$hasInternet, type=$connectionType")

            // Every Result the flow emits is handled in turn, so a flow that emits several results
            // rewrites state each time and the last one wins.
            configRepo.forceRefreshConfig().collect { result ->
                result.fold(
                    onSuccess = { configData ->
                        Timber.d("✅ Config loaded successfully")
                        _state.update {
                            it.copy(
                                isLoading = false,
                                configUpdated = true,
                                configFetchFail = false,
                                hasInternetConnection = hasInternet
                            )
                        }
                        postEffect(ConfigEffect.ConfigLoadedSuccessfully)
                    },
                    onFailure = { exception ->
                        if (exception is NoInternetException) {
                            // This branch sets hasInternetConnection to false even if the check
                            // above returned true, because the repository's exception decides
                            // here.
                            Timber.w("⚠️ No internet connection during app startup")
                            _state.update {
                                it.copy(
                                    isLoading = false,
                                    configUpdated = false,
                                    configFetchFail = true,
                                    hasInternetConnection = false,
                                    errorMessage = "Internet connection required for initial setup"
                                )
                            }
                            // The UI receives NoInternetConnection here, not ConfigLoadFailed,
                            // which is posted only for other exceptions.
                            postEffect(ConfigEffect.NoInternetConnection)
                        } else {
                            // Unlike the no-internet branch, this keeps the measured hasInternet,
                            // and errorMessage falls back to the fixed text when exception.message
                            // is null.
                            Timber.e(exception, "❌ Config fetch failed")
                            _state.update {
                                it.copy(
                                    isLoading = false,
                                    configUpdated = false,
                                    configFetchFail = true,
                                    hasInternetConnection = hasInternet,
                                    errorMessage = exception.message ?: "Failed to load app configuration"
                                )
                            }
                            postEffect(ConfigEffect.ConfigLoadFailed(exception))
                        }
                    }
                )
            }
        }
    }

    /**
     * Retry loading config from scratch.
     * This will check network connectivity and try to fetch config again.
     */
    private fun retryConfigLoad() {
        Timber.d("🔄 Retrying config load")
        // Sets isLoading back to true and clears the error before the new fetch, so the UI returns
        // to its loading view; configUpdated is left unchanged.
        _state.update { it.copy(isLoading = true, configFetchFail = false, errorMessage = null) }
        getConfigWithNetworkValidation()
    }

    /**
     * Manually check network status.
     * Updates the hasInternetConnection state and retries config load if connection is restored.
     */
    fun checkNetworkStatus() {
        viewModelScope.launch(ioDispatcher) {
            val hasInternet = networkValidator.hasInternetConnection()
            val connectionType = networkValidator.getConnectionType()
            Timber.d("🔍 Manual network check: hasInternet=$hasInternet, type=$connectionType")

            _state.update { it.copy(hasInternetConnection = hasInternet) }

            // Reads the state after the update above. For example, hasInternet true with
            // configFetchFail false (config already loaded or still loading) starts no retry.
            if (hasInternet && _state.value.configFetchFail) {
                Timber.d("🌐 Network is back - retrying config load")
                retryConfigLoad()
            }
        }
    }

    /**
     * Post an effect to the UI layer.
     */
    private fun postEffect(effect: ConfigEffect) {
        // Runs in its own coroutine, so the IO coroutine that is collecting config never suspends
        // while it waits for effect subscribers.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }
}
