/*
 * Groups menu items for one language, with one list per MenuCategory key.
 */
package asd.esa.domain.model

data class Menu(
    val id: Int,
    val language: String,
    val categories: Map<MenuCategory, List<MenuItem>>
)
