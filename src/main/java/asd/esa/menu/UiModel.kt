/*
 * Groups menu entries into eight category lists. Each list is a mutable, nullable property that
 * defaults to null, so a category that is never assigned stays null rather than empty.
 */
package asd.esa.menu

import asd.esa.auxiliar.menus.DataModelMenu

data class UiModel(
    var featuredList: List<DataModelMenu>? = null,
    var videoList: List<DataModelMenu>? = null,
    var podcastList: List<DataModelMenu>? = null,
    var audioList: List<DataModelMenu>? = null,
    var ministryList: List<DataModelMenu>? = null,
    var devotionalList: List<DataModelMenu>? = null,
    var toolList: List<DataModelMenu>? = null,
    var otherList: List<DataModelMenu>? = null
)
