/*
 * The two things the menu can render: bundled lists or a remote configuration.
 */
package asd.esa.menu

import asd.esa.menu.room.model.MenuConfigEntity

sealed class MenuState {
    data class RenderOldList(var uiData: UiModel) : MenuState()
    data class RenderRemoteList(var menuConfigEntity: MenuConfigEntity) : MenuState()
}
