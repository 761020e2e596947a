/*
 * User selections on the menu, one variant for each item source: a bundled DataModelMenu, a remote
 * MenuConfigItemEntity or a DevotionalConfigEntity.
 */
package asd.esa.menu

import asd.esa.auxiliar.menus.DataModelMenu
import asd.esa.config.room.DevotionalConfigEntity
import asd.esa.menu.room.model.MenuConfigItemEntity

sealed class UiAction {
    data class ItemSelected(val menuItem: DataModelMenu) : UiAction()
    data class ItemRemoteSelected(val menuRemoteItem: MenuConfigItemEntity) : UiAction()
    data class ItemConfigSelected(val menuItem: DevotionalConfigEntity) : UiAction()
}
