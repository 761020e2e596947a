/*
 * Data for one listed lesson; as a data class, equality compares all seven fields.
 */
package asd.esa.auxiliar.menus

data class LessonListModel(
    val lessonName: String,
    val lessonDate: String,
    val lessonNumber: String,
    var remoteColor: String,
    var versionCode: Int,
    var isUpdated: Boolean,
    var counter: String
)
