package asd.esa.pray.model

import com.google.firebase.database.IgnoreExtraProperties

/**
 * Defaults give the no-argument constructor Firebase needs. Unknown stored fields are ignored.
 */
@IgnoreExtraProperties
data class Pray(
    var id: Int = 0,
    var name: String? = "",
    var motive: String? = "",
    var language: String? = "",
    var date: String? = "",
    var prayedForIt: Int = 0,
    var type: String = "",
    var firebaseKey: String? = null,
    var isValid: Int = 1
)
