/*
 * Pages through the seven study days of one lesson, Saturday first through Friday, building an
 * EllenLessonFragment for each day from the matching entry of ellenLesson.studies. getItem builds
 * a page at most once per position and keeps it in a SparseArray, so later requests for that
 * position return the same fragment. A day without a study entry gets a plain empty Fragment,
 * which is not cached. Tab titles come from the days_of_week string array when a context is
 * available, and from single-letter fallbacks otherwise.
 */
package asd.esa.auxiliar.adapters

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import asd.esa.R
import asd.esa.database.room.entity.EllenLessonData
import asd.esa.enums.DayOfWeekEnum
import asd.esa.lesson.egw.EllenLessonFragment

class EllenLessonDayAdapter(
    fm: FragmentManager,
    private val context: Context?,
    private val lessonNumber: Int,
    mEllenVersionNum: String,
    private val ellenLesson: EllenLessonData
) : FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
    /**
     * Cache of built lesson pages keyed by position; only real lesson fragments are stored here,
     * never the empty placeholder.
     */
    private val fragmentHashMap = SparseArray<Fragment>()
    /**
     * Fallback tab labels used when context is null, one per page in Saturday-to-Friday order.
     */
    private val tabTitles = arrayOf("S", "D", "L", "M", "M", "J", "V")
    private var versionNum = ""

    init {
        versionNum = mEllenVersionNum
    }

    override fun getItem(position: Int): Fragment {
        var fragment: EllenLessonFragment? = null
        // Returning the cached instance keeps a page's fragment the same when the pager asks for
        // that position again, for example after destroying the page.
        if (fragmentHashMap[position] != null) {
            return fragmentHashMap[position]
        }
        val studies = ellenLesson.studies
        if (studies != null) {
            // When studies is null or has no entry for this position, no fragment is built and an
            // empty placeholder page is returned.
            when (position) {
                // Each position n maps to one weekday and to studies[n], and the page is built
                // only when the list has more than n entries. For example, with three studies,
                // positions 0 to 2 (Saturday to Monday) get lessons and positions 3 to 6 show
                // blank pages.
                0 -> if (studies.isNotEmpty()) {
                    fragment =
                        EllenLessonFragment.newInstance(
                            lessonNumber,
                            versionNum,
                            DayOfWeekEnum.SATURDAY.dayName, DayOfWeekEnum.SATURDAY.dayNumber,
                            studies[0],
                            0
                        )
                }
                1 -> if (studies.size > 1) {
                    fragment =
                        EllenLessonFragment.newInstance(
                            lessonNumber,
                            versionNum,
                            DayOfWeekEnum.SUNDAY.dayName, DayOfWeekEnum.SUNDAY.dayNumber,
                            studies[1],
                            1
                        )
                }
                2 -> if (studies.size > 2) {
                    fragment =
                        EllenLessonFragment.newInstance(
                            lessonNumber,
                            versionNum,
                            DayOfWeekEnum.MONDAY.dayName, DayOfWeekEnum.MONDAY.dayNumber,
                            studies[2],
                            2
                        )
                }
                3 -> if (studies.size > 3) {
                    fragment =
                        EllenLessonFragment.newInstance(
                            lessonNumber,
                            versionNum,
                            DayOfWeekEnum.TUESDAY.dayName, DayOfWeekEnum.TUESDAY.dayNumber,
                            studies[3],
                            3
                        )
                }
                4 -> if (studies.size > 4) {
                    fragment =
                        EllenLessonFragment.newInstance(
                            lessonNumber,
                            versionNum,
                            DayOfWeekEnum.WEDNESDAY.dayName, DayOfWeekEnum.WEDNESDAY.dayNumber,
                            studies[4],
                            4
                        )
                }
                5 -> if (studies.size > 5) {
                    fragment =
                        EllenLessonFragment.newInstance(
                            lessonNumber,
                            versionNum,
                            DayOfWeekEnum.THURSDAY.dayName, DayOfWeekEnum.THURSDAY.dayNumber,
                            studies[5],
                            5
                        )
                }
                6 -> if (studies.size > 6) {
                    fragment =
                        EllenLessonFragment.newInstance(
                            lessonNumber,
                            versionNum,
                            DayOfWeekEnum.FRIDAY.dayName, DayOfWeekEnum.FRIDAY.dayNumber,
                            studies[6],
                            6
                        )
                }
                else -> if (studies.size > 1) {
                    fragment = EllenLessonFragment.newInstance(
                        lessonNumber,
                        versionNum,
                        DayOfWeekEnum.SATURDAY.dayName, DayOfWeekEnum.SATURDAY.dayNumber,
                        studies[0],
                        0
                    )
                }
            }
        }
        if (fragment != null) {
            fragmentHashMap.put(position, fragment)
        }
        // The placeholder is not stored, so a later getItem for this position tries again to build
        // a lesson page.
        return fragment ?: Fragment()
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Both the resource array and tabTitles are indexed by position, so each needs at least
        // PAGE_COUNT entries.
        return context?.resources?.getStringArray(R.array.days_of_week)?.get(position)
            ?: tabTitles[position]
    }

    override fun getCount(): Int {
        // There are always seven pages, one per weekday, whatever the size of studies.
        return PAGE_COUNT
    }

    companion object {
        private const val PAGE_COUNT = 7
    }
}
