/*
 * Defines the profile screen's user actions: refreshing the menu, tapping a menu item and sharing
 * the app.
 */
package asd.esa.presentation.ui.profile.effect

import asd.esa.domain.model.MenuItem

sealed class ProfileUiAction {
    object OnRefreshMenu : ProfileUiAction()
    data class OnMenuItemClick(val menuItem: MenuItem) : ProfileUiAction()
    object OnShareAppClick : ProfileUiAction()
}
