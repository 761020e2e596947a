package asd.esa.presentation.util.enum_

/**
 * Enum que define los tipos de notas disponibles
 */
enum class NoteType(val value: String) {
    /**
     * Compare by value, not by name: DOUBT holds "duda" and SHARE holds "compartir".
     */
    IDEA("idea"),
    REFLECTION("reflexion"),
    DOUBT("duda"),
    SHARE("compartir")
}
