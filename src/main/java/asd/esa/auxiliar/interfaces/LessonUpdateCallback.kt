package asd.esa.auxiliar.interfaces

/**
 * Reports a new version code for the lesson at the given 0-based index (lesson number minus one).
 */
interface LessonUpdateCallback {
    fun ellenUpdate(index: Int, newCode: Int)
}
