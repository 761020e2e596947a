/*
 * Immutable menu entry with display text, image, visibility and featured flags, plus its
 * NavigationAction.
 */
package asd.esa.domain.model

data class MenuItem(
    val id: Int,
    val title: String,
    val url: String,
    val creator: String,
    val visible: Boolean,
    val typeId: String,
    val img: String,
    val description: String,
    val isFeatured: Boolean,
    val navigationAction: NavigationAction
)
