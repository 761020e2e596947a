/*
 * Checks that LocaleManager resolves a string and a string array in the language stored in
 * UserPrefs. The language is read on each call: changing prefs.language from "es" to "en" on the
 * same manager instance changes the results without building a new one.
 */
package asd.esa.presentation.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import asd.esa.R
import asd.esa.data.local.persistence.UserPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocaleManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun stringsFollowTheLanguageTheUserChose() {
        val prefs = UserPrefs(context)
        val localeManager = LocaleManager(prefs)

        prefs.language = "es"
        assertEquals("Continuar", localeManager.getLocalizedString(context, R.string.continue_button))
        // Index 0 of days_of_week is Saturday in both languages, so the array keeps the same order
        // across locales.
        assertEquals("Sábado", localeManager.getLocalizedStringArray(context, R.array.days_of_week)[0])

        prefs.language = "en"
        assertEquals("Continue", localeManager.getLocalizedString(context, R.string.continue_button))
        assertEquals("Saturday", localeManager.getLocalizedStringArray(context, R.array.days_of_week)[0])
    }
}
