/*
 * Stores the language chosen during onboarding and exposes whether the user is still on first use,
 * backed by IUserPrefs, then reports completion to analytics.
 */
package asd.esa.presentation.ui.language

import androidx.lifecycle.ViewModel
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.domain.analytics.AnalyticsTracker
import asd.esa.domain.analytics.AppAnalyticsEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class LanguageSelectionViewModel @Inject constructor(
    private val userPrefs: IUserPrefs,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Read once at construction, so later changes made to userPrefs elsewhere do not reach this
     * flow.
     */
    private val _isFirstTimeUser = MutableStateFlow(userPrefs.isFirstTimeUser)
    val isFirstTimeUser: StateFlow<Boolean> = _isFirstTimeUser.asStateFlow()

    fun setLanguageAndCompleteOnboarding(languageCode: String) {
        userPrefs.language = languageCode
        userPrefs.isFirstTimeUser = false
        // Set after both preferences are written, so an observer reacting to false finds the
        // language already stored.
        _isFirstTimeUser.value = false
        analyticsTracker.track(AppAnalyticsEvent.OnboardingCompleted(languageCode))
    }

}
