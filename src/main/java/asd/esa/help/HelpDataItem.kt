/*
 * A serializable topic title and text pair, both defaulting to empty strings.
 */
package asd.esa.help

import java.io.Serializable

data class HelpDataItem(
    var topicName: String = "",
    var topicData: String = ""
): Serializable
