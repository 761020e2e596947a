/*
 * Immutable record of one lesson tied to a configuration through configId, with an optional remote
 * color.
 */
package asd.esa.data.local.entity

data class ConfigLessonEntity(
    val id: Int,
    val configId: Long,
    val date: String,
    val lessonNumber: String,
    val remoteColor: String?,
    val title: String,
    val versionCode: Int,
    val lessonType: Int
)
