package asd.esa.meditations.room.entity

/**
 * One WordPress post of wp-json/wp/v2/posts; stored inside MeditationCollectionEntity as JSON.
 */
data class MeditationEntity(
    val id: Long = 0,
    var date: String? = null,
    val title: RenderedEntity? = null,
    val content: RenderedEntity? = null
)
