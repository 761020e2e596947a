/*
 * Holds one fixed Profile built on AppConstants.MY_USER_ID, whose bio, pic and list entries are
 * empty apart from one image link.
 */
package asd.esa.presentation.util

import asd.esa.domain.model.Profile

object DemoData {
    val genericProfile = Profile(
        id = AppConstants.MY_USER_ID,
        name = "ES 24/7",
        bio = "",
        pic = "",
        images = listOf("https://open.spotify.com/show/exampleShowId"),
        videos = listOf(""),
        webUrl = listOf(""),
        products = listOf(""),
        posts = listOf("")
    )
}
