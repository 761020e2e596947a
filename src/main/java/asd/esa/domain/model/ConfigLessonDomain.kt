/*
 * Describes one lesson entry as an immutable data class, held in the lesson lists of
 * ConfigAppDomain.
 */
package asd.esa.domain.model

data class ConfigLessonDomain(
    val id: Int,
    val configId: Long,
    val date: String,
    val lessonNumber: String,
    val remoteColor: String?,
    val title: String,
    val versionCode: Int,
    val lessonType: Int

)
