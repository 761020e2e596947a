package com.bravilia.core.models

/**
 * In-app message read from the Firestore collection "IAM"; the no-arg constructor is for
 * toObjects.
 */
data class IAM(
    var active: Boolean? = null,
    var language: String? = null,
    var title: String? = null,
    var description: String? = null,
    var image: String? = null,
    var positivebtntext: String? = null,
    var negativebtntext: String? = null,
    var link: String? = null,
    var deeplink: Boolean? = null
)
