/*
 * Immutable record of one devotional configuration: menu placement, language, optional link and
 * media, and visibility flags.
 */
package asd.esa.data.local.entity

data class DevotionalConfigEntity(
    val id: Long = 0,
    val meditationId: Int = 0,
    val menuId: Int = 0,
    val title: String = "",
    val language: String = "",
    val isWebLink: Boolean = false,
    val url: String? = null,
    val img: String? = null,
    val description: String? = null,
    val creator: String? = null,
    val feature: Boolean = false,
    val visible: Boolean = true,
    val year: String? = null,
    val lastUpdated: Long = System.currentTimeMillis()
)
