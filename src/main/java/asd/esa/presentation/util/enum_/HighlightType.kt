package asd.esa.presentation.util.enum_

/**
 * Enum que define los tipos de resaltado disponibles
 */
enum class HighlightType(val value: Int) {
    LESSON(1),
    EGW(2);

    companion object {
        fun fromValue(value: Int): HighlightType {
            // Any unknown value, such as 0 or 3, falls back to LESSON instead of throwing.
            return entries.find { it.value == value } ?: LESSON
        }
    }
}
