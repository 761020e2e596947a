/*
 * Describes a help lesson by id, title and message; its YouTube link may be null.
 */
package asd.esa.config

data class HelpLesson(
    val id: Int,
    val title: String,
    val msg: String,
    val youtubeUrl: String?
)
