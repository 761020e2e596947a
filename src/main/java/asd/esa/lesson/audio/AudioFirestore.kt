package asd.esa.lesson.audio

/**
 * Holds one audio entry; default empty strings for every property give a no-argument constructor.
 */
data class AudioFirestore(
    val id: String? = "",
    val title: String? = "",
    val lessonNumber: String? = "",
    val url: String? = "",
    val youtubeId: String? = ""
) {
}
