package asd.esa.domain.model

/**
 * A profile shown on the profile screen. pic is the picture's address; profileImage reads the same
 * value.
 */
data class Profile(
    val id: String,
    val name: String,
    val bio: String,
    val pic: String,
    val images: List<String>,
    val videos: List<String>,
    val webUrl: List<String>,
    val products: List<String>,
    val posts: List<String>
) {
    val profileImage: String get() = pic
}
