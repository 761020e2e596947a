/*
 * Study screen callbacks for donating, the studied and prayed toggles and long presses, plus the
 * version, lesson and verse methods that LessonActivityListener also has.
 */
package asd.esa.auxiliar.interfaces

import asd.esa.database.room.entity.LessonData
import asd.esa.pray.model.Pray

interface StudyListener {
    fun donateClick()
    fun versionCode(code: Int)
    fun getStudy(study: LessonData)
    fun lessonStudied(checked: Boolean)
    fun lessonPrayed(checked: Boolean, pray: Pray)
    fun onLongPress()
    fun showVerse(verse: String, verseText: String)
}
