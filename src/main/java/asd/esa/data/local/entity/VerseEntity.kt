/*
 * Holds one verse's reference, text, lesson day, language and version code.
 */
package asd.esa.data.local.entity

data class VerseEntity(
    var id: Long,
    var verse: String,
    var verseText: String,
    var lessonDayId: Long,
    var language: String,
    var versionCode: Int = 1
)
