/*
 * Shows a meditation category by reading a category id and drawable id from the intent extras and
 * using them to place a MeditationFragment, once, on first creation while a network is available.
 * Back presses pop fragment history before the activity closes.
 */
package asd.esa.meditations.info

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.utils.NetworkUtils
import dagger.android.AndroidInjection
import javax.inject.Inject

class MeditationActivity : AppCompatActivity() {
    private var categoryId: String = ""
    @Inject
    lateinit var networkUtils: NetworkUtils
    var drawableId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before networkUtils is read below, or the lateinit property throws.
        AndroidInjection.inject(this)
        setContentView(R.layout.youth_activity)

        val extras = intent.extras
        if (extras != null) {
            // Missing keys fall back to empty, and an empty category id skips the fragment.
            categoryId = extras.getString("key_menu_intent_type", "")
            drawableId = extras.getString("key_drawable_intent_type", "")
        }

        // A non-null savedInstanceState means the fragment manager restores the earlier fragment,
        // so adding another would duplicate it.
        if (networkUtils.isNetworkAvailable()
                && savedInstanceState == null && categoryId.isNotEmpty()) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.meditations_container,
                    MeditationFragment.newInstance(categoryId,drawableId))
            transaction.commitAllowingStateLoss()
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
