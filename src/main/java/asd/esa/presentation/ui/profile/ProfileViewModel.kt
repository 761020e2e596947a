/*
 * Backs the profile screen with a state flow that is seeded from user preferences and a network
 * check, then filled with the menu and featured items that loadMenu fetches on the IO dispatcher.
 * UI events reach it through dispatchUiAction. Menu clicks are logged to analytics and then opened
 * in a Custom Tab, with a plain view intent as a fallback. Every state change goes through
 * safeUpdateState, which applies changes asynchronously and one at a time. So a caller that reads
 * the state straight after asking for a change still sees the old value.
 */
package asd.esa.presentation.ui.profile

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.R
import asd.esa.data.local.persistence.UserPrefs
import asd.esa.domain.analytics.AnalyticsFeature
import asd.esa.domain.analytics.AnalyticsSource
import asd.esa.domain.analytics.AnalyticsTracker
import asd.esa.domain.analytics.AppAnalyticsEvent
import asd.esa.domain.model.MenuItem
import asd.esa.domain.model.NavigationAction
import asd.esa.domain.usecase.GetFeaturedItemsUseCase
import asd.esa.domain.usecase.GetMenuUseCase
import asd.esa.presentation.ui.profile.effect.ProfileUiAction
import asd.esa.presentation.ui.profile.effect.ProfileUiState
import asd.esa.presentation.util.IoDispatcher
import asd.esa.presentation.util.MainDispatcher
import asd.esa.presentation.util.extension.getLocalizedString
import asd.esa.presentation.util.extension.openPlayStore
import asd.esa.presentation.util.network.NetworkValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userPrefs: UserPrefs,
    private val getMenuUseCase: GetMenuUseCase,
    private val getFeaturedItemsUseCase: GetFeaturedItemsUseCase,
    private val networkValidator: NetworkValidator,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * The initial state reads the saved language, the quarter id and the connectivity right away,
     * so the first collector gets these values before any menu load has finished.
     */
    private val _state = MutableStateFlow(
        ProfileUiState(
            language = userPrefs.language,
            currentQuarterId = userPrefs.idEs,
            hasInternetConnection = networkValidator.hasInternetConnection()
        )
    )
    val state: StateFlow<ProfileUiState> = _state.asStateFlow()
    private val stateMutex = Mutex()
    // state updates start one at a time, in the order they are asked for
    private val stateDispatcher = ioDispatcher.limitedParallelism(1)
    /**
     * Holds the most recent menu load, so the next loadMenu call can cancel it.
     */
    private var menuJob: Job? = null

    /**
     * The menu loads once when the view model is created; later reloads come from refresh actions
     * or a language change on resume.
     */
    init {
        loadMenu()
    }

    fun dispatchUiAction(action: ProfileUiAction) {
        when (action) {
            is ProfileUiAction.OnMenuItemClick -> {
                handleMenuItemClick(action.menuItem)
            }
            ProfileUiAction.OnRefreshMenu -> {
                loadMenu()
            }
            ProfileUiAction.OnShareAppClick -> {
                context.openPlayStore()
            }
        }
    }

    /**
     * Picks up preference changes made elsewhere in the app. For example, if the state holds "en"
     * and the preferences now hold "es", the state is updated and the menu reloads. If only idEs
     * changed, the state is updated without a reload.
     */
    fun checkLanguageOnResume() {
        val currentPrefLang = userPrefs.language
        val currentPrefIdEs = userPrefs.idEs

        if (_state.value.language != currentPrefLang || _state.value.currentQuarterId != currentPrefIdEs) {
            // The state update runs asynchronously, so decide on the reload before it
            val languageChanged = _state.value.language != currentPrefLang
            safeUpdateState { current ->
                current.copy(
                    language = currentPrefLang,
                    currentQuarterId = currentPrefIdEs
                )
            }
            if (languageChanged) {
                loadMenu()
            }
        }
    }

    private fun loadMenu() {
        // Cancelling stops the old load from fetching further. Updates it already queued still
        // run, because safeUpdateState launches them on viewModelScope rather than inside this
        // job.
        menuJob?.cancel()
        menuJob = viewModelScope.launch(ioDispatcher) {
            // The loading flag and the old error are set before any fetch, so a refresh clears an
            // earlier error message at once.
            safeUpdateState {
                it.copy(
                    isLoading = true,
                    menuError = null
                )
            }

            // The language is read once here, so the menu fetch and the featured-items fetch below
            // use the same language even if the preference changes during the load.
            val language = userPrefs.language
            val isOnline = networkValidator.hasInternetConnection()

            if (isOnline) {
                // Online path: on failure, the exception's own message is shown, and the localized
                // loading error is used only when that message is null.
                getMenuUseCase.execute(language, hasInternet = true)
                    .onSuccess { menu ->
                        safeUpdateState {
                            it.copy(
                                isLoading = false,
                                menu = menu,
                                hasInternetConnection = true,
                                menuError = null
                            )
                        }
                    }
                    .onFailure { error ->
                        safeUpdateState {
                            it.copy(
                                isLoading = false,
                                hasInternetConnection = true,
                                menuError = error.message ?: context.getLocalizedString(
                                    userPrefs.language,
                                    R.string.menu_error_loading
                                )
                            )
                        }
                    }
            } else {
                // Offline path: the use case is told there is no internet. On failure, the
                // exception is ignored and the fixed no-internet-no-cache text is always shown.
                getMenuUseCase.execute(language, hasInternet = false)
                    .onSuccess { menu ->
                        safeUpdateState {
                            it.copy(
                                isLoading = false,
                                menu = menu,
                                hasInternetConnection = false,
                                menuError = null
                            )
                        }
                    }
                    .onFailure {
                        safeUpdateState {
                            it.copy(
                                isLoading = false,
                                hasInternetConnection = false,
                                menuError = context.getLocalizedString(
                                    userPrefs.language,
                                    R.string.menu_error_no_internet_no_cache
                                )
                            )
                        }
                    }
            }

            // Featured items are fetched after the menu whatever its outcome. A failure here is
            // ignored and leaves the previous featured items in place.
            getFeaturedItemsUseCase.execute(language).onSuccess { featured ->
                safeUpdateState {
                    it.copy(featuredItems = featured)
                }
            }
        }
    }

    /**
     * Two analytics events are sent before any navigation, so a click is logged even when the URL
     * later fails to open.
     */
    private fun handleMenuItemClick(menuItem: MenuItem) {
        analyticsTracker.track(
            AppAnalyticsEvent.MenuItemClicked(
                menuItem = menuItem.title,
                source = AnalyticsSource.Profile,
                destinationType = resolveDestinationType(menuItem.navigationAction)
            )
        )
        analyticsTracker.track(
            AppAnalyticsEvent.FeatureUsed(
                feature = AnalyticsFeature.Menu,
                source = AnalyticsSource.Profile
            )
        )
        when (val action = menuItem.navigationAction) {
            is NavigationAction.OpenWebUrl -> openWebUrl(action.url)
            is NavigationAction.OpenPdfUrl -> openPdfUrl(action.url)
            // The screen hands the route to its NavController (MenuContent).
            is NavigationAction.NavigateToScreen -> {}
            // None only produces the analytics events above.
            NavigationAction.None -> {}
        }
    }

    /**
     * Gives the analytics event a short destination label, for example "pdf" for an OpenPdfUrl
     * action.
     */
    private fun resolveDestinationType(action: NavigationAction): String = when (action) {
        is NavigationAction.OpenWebUrl -> "web"
        is NavigationAction.OpenPdfUrl -> "pdf"
        is NavigationAction.NavigateToScreen -> "internal_screen"
        NavigationAction.None -> "none"
    }

    private fun openWebUrl(url: String) {
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .build()
            // FLAG_ACTIVITY_NEW_TASK is required because the context is the application context,
            // not an activity; without it, startActivity throws.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.launchUrl(context, url.toUri())
        } catch (e: Exception) {
            // Fallback used when the Custom Tab cannot be launched. If no app handles the intent
            // either, the exception is dropped and the click opens nothing.
            try {
                val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e2: Exception) {
                // silently ignore
            }
        }
    }

    /**
     * Follows the same steps as openWebUrl, except for the fallback intent.
     */
    private fun openPdfUrl(url: String) {
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .build()
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.launchUrl(context, url.toUri())
        } catch (e: Exception) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                    // setDataAndType sets the data URI again along with the PDF MIME type, so the
                    // chooser offers apps that handle PDF documents.
                    setDataAndType(url.toUri(), "application/pdf")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e2: Exception) {
                // silently ignore
            }
        }
    }

    /**
     * Returns right away. Each call launches its own coroutine on stateDispatcher and applies the
     * update function under stateMutex, so every function receives the value left by the update
     * before it.
     */
    private fun safeUpdateState(update: (ProfileUiState) -> ProfileUiState) {
        viewModelScope.launch(stateDispatcher) {
            stateMutex.withLock {
                _state.update(update)
            }
        }
    }
}
