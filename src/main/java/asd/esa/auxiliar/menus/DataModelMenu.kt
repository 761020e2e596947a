/*
 * Menu entry whose fields all have defaults, so it can be built empty.
 */
package asd.esa.auxiliar.menus

class DataModelMenu(
    var id: Int = 0,
    var image: Int = 0,
    var title: String = "",
    var url: String = "",
    var isWeb: Boolean = false,
    var typeId: Int = 0
)
