package asd.esa.pray.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import asd.esa.R

private val TAB_TITLES = arrayOf(
    R.string.pray_tab_add,
    R.string.pray_tab_list
)

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // Positions follow TAB_TITLES. Any other position falls back to the add screen.
    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return when (position) {
            0 -> AddPrayFragment.newInstance()
            1 -> PraysFragment.newInstance()
            else -> AddPrayFragment.newInstance()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A position beyond TAB_TITLES throws an index exception.
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
