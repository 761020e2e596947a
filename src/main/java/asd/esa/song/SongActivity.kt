/*
 * Hosts song screens in one container, starting with the song list, and wraps its base context
 * through LocaleHelper before creation.
 */
package asd.esa.song

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.databinding.ActivityGeneralBaseBinding

class SongActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGeneralBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeneralBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_general_container, SongListFragment.newInstance())
                .commit()
        }
    }

    /**
     * Wrapping happens here, before onCreate, so resources resolve through the returned context.
     */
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
