/*
 * Orders ConfigLessonDomain items by ascending lessonNumber, returning zero when two lessons share
 * a number.
 */
package asd.esa.data.repository

import asd.esa.domain.model.ConfigLessonDomain

class LessonNumberComparator : Comparator<ConfigLessonDomain> {
    override fun compare(
        first: ConfigLessonDomain,
        second: ConfigLessonDomain
    ): Int {
        return compareValues(first.lessonNumber, second.lessonNumber)
    }
}
