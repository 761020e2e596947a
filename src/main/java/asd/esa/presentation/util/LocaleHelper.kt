package asd.esa.presentation.util

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

object LocaleHelper {
    
    /**
     * Get a context with the specified locale
     * @param context Original context
     * @param language Language code (e.g., "en", "es")
     * @return Context with specified locale
     */
    fun getLocalizedContext(context: Context, language: String): Context {
        // Expects a bare language code; a tag such as "en-US" is not split into language and
        // region.
        val locale = Locale(language)
        // Works on a copy, so the original context's configuration stays untouched.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // The locale applies only to resources read through the returned context; the app's
        // displayed locale is unchanged.
        return context.createConfigurationContext(configuration)
    }
    
    /**
     * Get a localized string for the specified language
     * @param context Original context
     * @param language Language code (e.g., "en", "es")
     * @param resId String resource ID
     * @return Localized string
     */
    fun getLocalizedString(context: Context, language: String, resId: Int): String {
        // A new configuration context is built on every call.
        val localizedContext = getLocalizedContext(context, language)
        return localizedContext.getString(resId)
    }
    
    /**
     * Get a localized string array for the specified language
     * @param context Original context
     * @param language Language code (e.g., "en", "es")
     * @param resId String array resource ID
     * @return Localized string array
     */
    fun getLocalizedStringArray(context: Context, language: String, resId: Int): Array<String> {
        val localizedContext = getLocalizedContext(context, language)
        return localizedContext.resources.getStringArray(resId)
    }
}
