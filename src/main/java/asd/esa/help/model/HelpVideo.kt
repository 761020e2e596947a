/*
 * An immutable value holding a help video's title, description and link.
 */
package asd.esa.help.model

data class HelpVideo(
    val title: String,
    val description: String,
    val link: String
)
