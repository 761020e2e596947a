package asd.esa.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object FragmentUtil {

    /**
     * Puts the fragment in the container in place of the one shown there, under the given tag.
     */
    fun replaceFragment(activity: FragmentActivity, @IdRes container: Int, fragment: Fragment, tag: String?) {
        activity.supportFragmentManager.beginTransaction()
            .replace(container, fragment, tag)
            .commitAllowingStateLoss()
    }
}
