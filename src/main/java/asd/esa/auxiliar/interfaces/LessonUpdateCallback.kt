package asd.esa.auxiliar.interfaces

/**
 * Reports a new version code for the given lesson number.
 */
interface LessonUpdateCallback {
    fun ellenUpdate(lesson: Int, newCode: Int)
}
