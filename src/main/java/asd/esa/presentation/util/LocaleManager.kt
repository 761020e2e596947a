package asd.esa.presentation.util

import android.content.Context

import asd.esa.data.local.persistence.IUserPrefs

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Utility class to get localized strings for the user's chosen language
 * regardless of the current system locale
 */
@Singleton
class LocaleManager @Inject constructor(
    private val userPrefs: IUserPrefs
) {
    /**
     * Get a localized context for the current user language
     */
    fun getLocalizedContext(context: Context): Context {
        // userPrefs.language is read on every call, so a language change takes effect on the next
        // lookup without recreating this singleton.
        return LocaleHelper.getLocalizedContext(context, userPrefs.language)
    }
    
    /**
     * Get a localized string for the current user language
     */
    fun getLocalizedString(context: Context, resId: Int): String {
        return LocaleHelper.getLocalizedString(context, userPrefs.language, resId)
    }
    
    /**
     * Get a localized string array for the current user language
     */
    fun getLocalizedStringArray(context: Context, resId: Int): Array<String> {
        return LocaleHelper.getLocalizedStringArray(context, userPrefs.language, resId)
    }
}
