/*
 * Reads the application context from LocalContext and fetches UserPrefs through the Hilt singleton
 * entry point.
 */
package asd.esa.presentation.util.extension

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import asd.esa.data.local.persistence.UserPrefs
import dagger.hilt.android.EntryPointAccessors

/**
 * Composable helper to get UserPrefs from Application
 */
@Composable
fun rememberUserPrefs(): UserPrefs? {
    val context = LocalContext.current
    // With no keys, the lookup runs once and is kept across recompositions.
    return remember {
        val app = context.applicationContext as? Application
        app?.let {
            EntryPointAccessors.fromApplication(it, UserPrefsEntryPoint::class.java)
                .userPrefs()
        }
    }
}
