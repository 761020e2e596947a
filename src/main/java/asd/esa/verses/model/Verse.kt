package asd.esa.verses.model

/**
 * One entry of the verse list: the reference (verse), its text (message) and a cover image.
 */
class Verse(
    val id: Int,
    val verse: String,
    val message: String,
    val image: String,
)
