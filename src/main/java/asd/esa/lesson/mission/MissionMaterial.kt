/*
 * Plain data holder for mission material; every field is nullable and defaults to an empty string.
 */
package asd.esa.lesson.mission

data class MissionMaterial(
        val id: String? = "",
        val url: String? = "",
        val quarter: String? = ""
)
