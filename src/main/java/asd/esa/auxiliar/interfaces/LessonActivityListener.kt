/*
 * Lesson screen callbacks that report a version code, lesson data and a verse to show.
 */
package asd.esa.auxiliar.interfaces

import asd.esa.database.room.entity.LessonData

interface LessonActivityListener {
    fun versionCode(code: Int)
    fun getStudy(study: LessonData)
    fun showVerse(verse: String, verseText: String)
}
