/*
 * Loads the menu for a language and publishes it as a MenuState through LiveData. getMenuItems
 * queries the repository on the IO dispatcher. A stored configuration is published as
 * RenderRemoteList. Otherwise the bundled English or Spanish list is split by typeId into a
 * UiModel and published as RenderOldList. Every state change goes through a Main-dispatcher
 * coroutine.
 */
package asd.esa.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import asd.esa.auxiliar.constants.MyData
import asd.esa.auxiliar.menus.DataModelMenu
import asd.esa.config.ConfigRepository
import asd.esa.menu.MenuState.RenderOldList
import asd.esa.menu.MenuState.RenderRemoteList
import asd.esa.menu.room.model.MenuConfigEntity

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MenuViewModel @Inject constructor(
    private val repository: ConfigRepository
) : ViewModel() {

    private val _state = MutableLiveData<MenuState>()
    val state: LiveData<MenuState>
        get() = _state

    private var uiModel = UiModel()
    val menuLoaded: UiModel get() = uiModel

    /**
     * Setting LiveData.value off the main thread throws, so code running on IO publishes through
     * this launch; callers here ignore the returned Job.
     */
    private fun updateState(newState: MenuState): Job = viewModelScope.launch(Dispatchers.Main) {
        _state.value = newState
    }

    //Remote data
    fun getMenuItems(language: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val menuEntityListLanguage: MenuConfigEntity? =
                repository.getMenuConfigByLanguage(language)
            if (menuEntityListLanguage != null) {
                updateState(RenderRemoteList(menuEntityListLanguage))
            } else {
                // A language other than en or es with no stored config publishes nothing, so
                // observers keep their previous state.
                if (language == "en")
                    oldMenuList(MyData.menuListEN)
                else if (language == "es")
                    oldMenuList(MyData.menuListES)
            }
        }
    }

    //Old Data Secondary
    private fun oldMenuList(menuList: List<DataModelMenu>) {
        // Each typeId fills one UiModel list. Type 4 goes to ministryList and type 5 to toolList,
        // so the filter order differs from the field order. An item with any other typeId, such as
        // 7, lands in no list.
        val devotionalEntityListDaily = menuList.filter {
            it.typeId == 0
        }
        val devotionalEntityListLopd = menuList.filter {
            it.typeId == 1
        }
        val devotionalEntityListContextual = menuList.filter {
            it.typeId == 2
        }
        val devotionalEntityListInListen = menuList.filter {
            it.typeId == 3
        }
        val devotionalEntityItemListCategory = menuList.filter {
            it.typeId == 5
        }
        val devotionalEntityItemListTopic = menuList.filter {
            it.typeId == 4
        }
        val devotionalEntityItemContextual = menuList.filter {
            it.typeId == 6
        }
        // copy keeps any other UiModel fields unchanged, and menuLoaded returns this new instance
        // from then on.
        uiModel = uiModel.copy(
            featuredList = devotionalEntityListDaily,
            videoList = devotionalEntityListLopd,
            audioList = devotionalEntityListContextual,
            devotionalList = devotionalEntityListInListen,
            ministryList = devotionalEntityItemListTopic,
            toolList = devotionalEntityItemListCategory,
            otherList = devotionalEntityItemContextual
        )
        updateState(RenderOldList(uiModel))
    }

}
