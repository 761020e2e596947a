/*
 * Hosts a lesson screen. After injection it applies the light or dark theme from user preferences,
 * reads the lesson number and remote version code from the launching intent, optionally keeps the
 * screen on, and on first creation shows a LessonBaseFragment. For English, the lesson number is
 * remapped to a different lesson id first.
 */
package asd.esa.lesson

import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.data.IUserPrefs

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

class LessonBaseActivity : AppCompatActivity() {

    companion object {
        private const val ZERO_VALUE = 0
        private const val NIGHT_VALUE = 9
    }

    @Inject lateinit var userPrefs: IUserPrefs

    private var lessonNumber = ZERO_VALUE
    private var versionCode = ZERO_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before setCustomTheme reads userPrefs, and the theme must be set
        // before setContentView to apply.
        AndroidInjection.inject(this)

        setCustomTheme(userPrefs.isNightMode)

        setContentView(R.layout.activity_lesson_base)

        // Without extras, both values stay at zero.
        intent.extras?.let {
            lessonNumber = it.getInt("from_lesson_number", ZERO_VALUE)
            versionCode = it.getInt("lesson_remote_code", ZERO_VALUE)
        }

        if (userPrefs.isOnScreenActive) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would duplicate it.
        if (savedInstanceState == null) {
            val lessonId: Int = getLessonId(lessonNumber)

            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.lesson_base_container,
                    LessonBaseFragment.newInstance(lessonNumber, lessonId, versionCode)
                )
                .commit()
        }
    }

    private fun getLessonId(lessonNumber: Int): Int {
        var lessonId = lessonNumber

        if ("en" == userPrefs.language) {
            // Numbers up to 9 get a 70 prefix and others 7, so 5 gives 705 and 12 gives 712.
            val number = "${if (lessonNumber <= NIGHT_VALUE) "70" else "7"}$lessonNumber"

            if (number.isNotEmpty()) {
                lessonId = number.toInt()
            }
        }

        return lessonId
    }

    private fun setCustomTheme(isNightTheme: Boolean) {
        Timber.v(isNightTheme.toString())
        setTheme(if (isNightTheme) R.style.Theme_ESA_Dark else R.style.Theme_ESA_Light)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
}
