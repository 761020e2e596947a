/*
 * Holds the flags and optional error text that a config-loading screen reads, starting in a
 * loading state.
 */
package asd.esa.presentation.ui.state

data class UiConfigState(
    val isLoading: Boolean = true,
    val configUpdated: Boolean = false,
    val configFetchFail: Boolean = false,
     val hasInternetConnection: Boolean = false,
    val errorMessage: String? = null
)
