/*
 * Pairs a verse's text with its reference, as picked by BiblicalVerses.
 */
package asd.esa.presentation.ui.profile

data class BiblicalVerse(
    val text: String,
    val reference: String
)
