package asd.esa.auxiliar.util

object LessonUtil {

    /**
     * The lesson's id on the lessons API: Spanish ("es" or "") keeps the number, English prefixes
     * "70" up to 9 and "7" above (5 → 705, 12 → 712), as LessonBaseActivity numbers them.
     */
    fun getLessonEndPointById(id: String, language: String): String {
        if (language != "en") return id
        return (if ((id.toIntOrNull() ?: 0) <= 9) "70" else "7") + id
    }

    /**
     * The EGW reading's path on the EGW material repository, e.g. "Leccion3".
     */
    fun getEllenEndPointById(lessonNumber: String): String = "Leccion$lessonNumber"
}
