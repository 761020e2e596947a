package asd.esa.domain.model

/**
 * Sealed class representing different navigation actions for menu items
 */
sealed class NavigationAction {
    data class NavigateToScreen(val route: String) : NavigationAction()
    data class OpenWebUrl(val url: String) : NavigationAction()
    data class OpenPdfUrl(val url: String) : NavigationAction()
    /**
     * Shared singleton for items with no target, so compare with is or ==.
     */
    data object None : NavigationAction()
}
