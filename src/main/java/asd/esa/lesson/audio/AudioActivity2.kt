/*
 * Shows AudioFragment in a portrait-locked activity. It injects the user preferences, copies the
 * language into the companion's serviceLanguage and passes the "is_paused" extra to the fragment.
 * The back button pops the fragment back stack before it lets the activity finish.
 */
package asd.esa.lesson.audio

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.data.IUserPrefs
import asd.esa.databinding.ActivityAudio2Binding
import dagger.android.AndroidInjection
import javax.inject.Inject

class AudioActivity2 : AppCompatActivity() {

    private lateinit var binding: ActivityAudio2Binding

    @Inject
    lateinit var userPrefs: IUserPrefs

    private var isPaused = true

    companion object {
        /**
         * lateinit and static, so reading it before any AudioActivity2 onCreate throws, and each
         * new instance overwrites it.
         */
        lateinit var serviceLanguage: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidInjection.inject(this)

        initConfig()
        binding = ActivityAudio2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        serviceLanguage = userPrefs.language

        val extras = intent.extras
        if (extras != null) {
            // Defaults to true when the extra is absent, matching the field's starting value.
            isPaused = extras.getBoolean("is_paused", true)
        }

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_audio_container, AudioFragment.newInstance(isPaused)).commit()
        }

    }


    private fun initConfig() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    override fun attachBaseContext(base: Context) {
        // The base context passes through LocaleHelper before the activity uses any resources.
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
