/*
 * Shows the menu screen. The activity locks portrait orientation, inflates the base layout and
 * places a MenuFragment in its container, but only on first creation. It wraps the base context
 * with LocaleHelper before attaching it, and a back press pops the fragment back stack until it is
 * empty.
 */
package asd.esa.menu

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.databinding.ActivityGeneralBaseBinding

class MenuActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGeneralBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        binding = ActivityGeneralBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setContentView(R.layout.activity_general_base)
        // A recreated activity gets its fragments back from the FragmentManager, so adding the
        // fragment only when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_general_container,
                    MenuFragment.newInstance()
                )
                .commit()
        }

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }


    override fun onBackPressed() {
        // With one or more entries, back undoes the last fragment transaction instead of finishing
        // the activity.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }
}
