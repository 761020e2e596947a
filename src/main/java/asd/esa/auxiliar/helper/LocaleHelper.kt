/*
 * Reads the saved language preference, saves it again and returns a Context whose configuration
 * uses that language. onAttach reads the stored value, and setLocale persists it under two keys.
 * On API 24 and up it returns a new configuration context; below that it updates the existing
 * resources in place and returns the same context. A new PreferenceUtils is created on each read
 * or write. getResources goes through the full onAttach path, so it also writes the preference.
 */
package asd.esa.auxiliar.helper

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.bravilia.core.util.PreferenceUtils
import java.util.Locale

class LocaleHelper {
    companion object {
        private var preferenceUtils: PreferenceUtils? = null
        @JvmStatic
        fun onAttach(context: Context): Context {
            preferenceUtils = PreferenceUtils(context)
            val lang = getPersistedData(context, "")
            return setLocale(context, lang)
        }

        @JvmStatic
        fun onAttach(context: Context, defaultLanguage: String): Context {
            val lang = getPersistedData(context, defaultLanguage)
            val locale  = setLocale(context, lang)
            return locale
        }

        fun getLanguage(context: Context): String {
            return getPersistedData(context, "")
        }

        @JvmStatic
        fun setLocale(context: Context, language: String): Context {
            persist(context, language)

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                updateResources(context, language)
            } else updateResourcesLegacy(context, language)
        }

        private fun getPersistedData(context: Context, defaultLanguage: String): String {
            preferenceUtils = PreferenceUtils(context)
            val preferences = preferenceUtils?.getStringValue(
                "Locale.Helper.Selected.Language",
                defaultLanguage
            )
            // The "language" key wins, and the older key only supplies its default. For example,
            // "es" under "language" and "en" under the other key gives "es".
            return preferenceUtils?.getStringValue("language", preferences).toString()
        }

        private fun persist(context: Context, language: String) {
            preferenceUtils = PreferenceUtils(context)
            preferenceUtils?.writeApplyPreferenceValue("language", language)
            // Writing the same value under both keys keeps the two lookups in getPersistedData in
            // agreement.
            preferenceUtils?.writeApplyPreferenceValue("Locale.Helper.Selected.Language", language)
        }

        @JvmStatic
        private fun updateResources(context: Context, language: String): Context {
            val locale = Locale(language)
            // setDefault changes the process-wide default locale, which also affects
            // locale-sensitive formatting outside these resources.
            Locale.setDefault(locale)

            val configuration = context.resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)

            return context.createConfigurationContext(configuration)
        }

        @JvmStatic
        private fun updateResourcesLegacy(context: Context, language: String): Context {
            val locale = Locale(language)
            val resources = context.resources
            val configuration = resources.configuration
            Locale.setDefault(locale)
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            context.createConfigurationContext(configuration)
            // This changes the resources shared by this context in place, which is why the
            // original context is returned.
            resources.updateConfiguration(configuration, null)
            return context
        }

        @JvmStatic
        fun getResources(context: Context): Resources {
            // Each call persists the language again and rebuilds the configuration.
            return onAttach(context).resources
        }
    }
}
