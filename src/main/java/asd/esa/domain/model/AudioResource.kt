package asd.esa.domain.model

/**
 * Domain model representing an audio resource.
 */
data class AudioResource(
    val id: String = "",
    val title: String = "",
    val url: String = "",
    val youtubeId: String = ""
)
