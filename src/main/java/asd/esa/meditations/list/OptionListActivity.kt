/*
 * Hosts the daily option list. After injection it inflates the devotional layout and, on a fresh
 * start, puts DailyOptionFragment in the container. The base context is passed through
 * LocaleHelper.onAttach, and back presses pop fragment back stack entries before the activity
 * itself handles them.
 */
package asd.esa.meditations.list

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper

import dagger.android.AndroidInjection

class OptionListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_devotional)

        // On recreation the fragment manager restores the existing fragment, so replacing it here
        // would create a second instance.
        if (savedInstanceState == null) {
            val fm: FragmentManager = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.replace(R.id.fl_devotional_container, DailyOptionFragment.newInstance())
            ft.commitAllowingStateLoss()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }
}
