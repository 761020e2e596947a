package asd.esa.presentation.util.extension

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import asd.esa.presentation.theme.LocalLocaleManager

/**
 * Composable function that provides localized strings using the app's current locale
 */
@Composable
fun localizedStringResource(@StringRes resId: Int): String {
    val context = LocalContext.current
    val localeManager = LocalLocaleManager.current
    // Resolved through LocalLocaleManager instead of Compose's stringResource, so the text follows
    // that manager's locale.
    return localeManager.getLocalizedString(context, resId)
}

/**
 * Composable function that provides localized strings with format args using the app's current locale
 */
@Composable
fun localizedStringResource(@StringRes resId: Int, formatArgs: Array<Any>): String {
    val context = LocalContext.current
    val localeManager = LocalLocaleManager.current
    // formatArgs is spread into String.format, which formats numbers with the default locale
    // rather than the manager's.
    return String.format(localeManager.getLocalizedString(context, resId), *formatArgs)
}

/**
 * Composable function that provides localized string arrays using the app's current locale
 */
@Composable
fun localizedStringArrayResource(@ArrayRes resId: Int): Array<String> {
    val context = LocalContext.current
    val localeManager = LocalLocaleManager.current
    // Returns the whole array resolved for the manager's locale.
    return localeManager.getLocalizedStringArray(context, resId)
}
