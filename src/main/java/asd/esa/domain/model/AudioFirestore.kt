/*
 * Reads audio entries from Firestore documents by field name and copies them unchanged into the
 * AudioResource domain model.
 */
package asd.esa.domain.model

import com.google.firebase.firestore.PropertyName

/**
 * All-default properties give Firestore the no-argument constructor it needs.
 */
data class AudioFirestore(

    @PropertyName("id")
    val id: String = "",

    @PropertyName("title")
    val title: String = "",

    @PropertyName("url")
    val url: String = "",

    @PropertyName("youtubeId")
    val youtubeId: String = ""

) {

    fun toAudioResource(): AudioResource {
        return AudioResource(
            id = id,
            title = title,
            url = url,
            youtubeId = youtubeId
        )
    }
}
