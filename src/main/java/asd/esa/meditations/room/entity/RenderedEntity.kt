package asd.esa.meditations.room.entity

/**
 * A WordPress text field: the HTML is in rendered.
 */
data class RenderedEntity(
    val rendered: String = ""
)
