/*
 * Holds one song's data and works out a display title, language flags and whether lyrics or audio
 * are present from its stored strings.
 */
package asd.esa.domain.model

/**
 * Domain layer: Song model
 * Pure data class with no dependencies
 */
data class Song(
    val id: Int,
    val name: String,
    val url: String,
    val cover: String,
    val language: String,
    val description: String = "",
    val recommendedBy: String = "",
    val author: String = "",
    val letter: String = ""
) {
    /**
     * With id 5, the name "5. Amazing Grace" gives "Amazing Grace"; a name without that exact
     * prefix is only trimmed.
     */
    val displayTitle: String
        get() = name.removePrefix("$id.").trim()

    /**
     * Exact, case-sensitive match, so "ES" or "es-MX" gives false.
     */
    val isSpanish: Boolean
        get() = language == "es"

    val isEnglish: Boolean
        get() = language == "en"
    
    fun hasLyrics(): Boolean = letter.isNotBlank()
    
    fun hasAudio(): Boolean = url.isNotBlank()
}
