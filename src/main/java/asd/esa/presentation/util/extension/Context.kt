/*
 * Context extensions that open Play Store pages, share the app's store link, copy text to the
 * clipboard and look up string resources in a chosen language. The two store launchers first try
 * an intent pinned to the Play Store package, then retry the same kind of view intent without the
 * pin, and only log if both fail. Every localized lookup goes through getLocalizedContext, and
 * copyTextToClipboard uses getLocalizedString for its confirmation toast.
 */
package asd.esa.presentation.util.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.widget.Toast
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.core.net.toUri
import asd.esa.R
import java.util.Locale
import timber.log.Timber

/**
 * openPlayStore and the share link use this fixed id, while openManageSubscriptions and the label
 * lookup in shareApp use the running context's packageName.
 */
const val PACKAGE_NAME: String = "asd.esa"

fun Context.openPlayStore() {
    val packageName = PACKAGE_NAME
    try {
        // Intentar abrir directamente en la aplicación de Google Play
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = "market://details?id=$packageName".toUri()
            // With the package pinned, a device without the store app throws at startActivity,
            // which sends control to the browser fallback below.
            setPackage("com.android.vending") // Forzar apertura en Play Store
            // Needed because the receiver may be a non-Activity context, which cannot start an
            // activity without a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    } catch (e: Exception) {
        // Si Play Store no está disponible, abrir en navegador
        try {
            // No package is set here, so any app that handles https links can open the page.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = "https://play.google.com/store/apps/details?id=$packageName".toUri()
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        } catch (e: Exception) {
            // When neither intent resolves, the failure is only logged and the user sees nothing.
            Timber.e(e, "Failed to open Play Store")
        }
    }
}

fun Context.openManageSubscriptions() {
    val packageName = this.packageName
    try {
        // Intentar primero con el formato específico de Google Play
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = "https://play.google.com/store/account/subscriptions?package=$packageName".toUri()
            setPackage("com.android.vending") // Forzar apertura en Play Store
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    } catch (e: Exception) {
        try {
            // Si falla, intentar abrir sin forzar Play Store (navegador web)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // Same URL as the first attempt; only the package pin is dropped.
                data = "https://play.google.com/store/account/subscriptions?package=$packageName".toUri()
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e, "Failed to open subscription management")
        }
    }
}

fun Context.shareApp() {
    val packageName = this.packageName
    // Obtener el nombre de la aplicación usando el packageManager
    val appName = try {
        // getApplicationInfo throws when the package is not found, which selects the fixed label
        // below.
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        packageManager.getApplicationLabel(applicationInfo).toString()
    } catch (_: Exception) {
        "ES 24/7"
    }
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, "Descarga $appName")
        // URL de la ficha de la aplicación en Google Play
        val playStoreUrl = "https://play.google.com/store/apps/details?id=$PACKAGE_NAME"

        putExtra(Intent.EXTRA_TEXT, "¡Descarga $appName desde Google Play!\n\n$playStoreUrl")
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    // The flag goes on the chooser because the chooser, not the inner intent, is what gets
    // started.
    val chooserIntent = Intent.createChooser(shareIntent, "Compartir app")
    chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(chooserIntent)
}

/**
 * Copia texto al portapapeles del sistema y muestra un mensaje de confirmación.
 */
fun Context.copyTextToClipboard(
    text: String,
    label: String,
    language: String,
    showToast: Boolean = true
) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)

    if (showToast) {
        // The toast text follows the language argument rather than the device locale.
        Toast.makeText(
            this,
            getLocalizedString(language, R.string.text_copied_successfully),
            Toast.LENGTH_SHORT
        ).show()
    }
}

fun Context.getLocalizedContext(language: String): Context {
    // Copying the current configuration keeps density, orientation and other settings and replaces
    // only the locale; each call creates a fresh context.
    val locale = Locale(language)
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration)
}

fun Context.getLocalizedString(language: String, @StringRes resId: Int): String {
    val localizedContext = getLocalizedContext(language)
    return localizedContext.getString(resId)
}

fun Context.getLocalizedString(
    language: String,
    @StringRes resId: Int,
    vararg formatArgs: Any
): String {
    val localizedContext = getLocalizedContext(language)
    // String.format uses the default locale for number formatting, not the language argument.
    return String.format(localizedContext.getString(resId), *formatArgs)
}

fun Context.getLocalizedStringArray(language: String, @ArrayRes resId: Int): Array<String> {
    val localizedContext = getLocalizedContext(language)
    return localizedContext.resources.getStringArray(resId)
}
