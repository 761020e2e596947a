/*
 * Renders a settings screen with language and theme pickers, a divider and a reminder control, all
 * drawn from the view model's state flow. SettingsScreen collects that state and hands it, with
 * model::dispatchUiAction, to SettingsScreenContent. The content never changes state itself: each
 * click sends a UiAction, and the new state comes back through the flow and recomposes the screen.
 * A picker button is highlighted only when the state string equals its hard-coded code exactly.
 */
package asd.esa.presentation.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import asd.esa.R
import asd.esa.presentation.ui.components.BrandGradientBox
import asd.esa.presentation.ui.settings.components.ReminderButton
import asd.esa.presentation.ui.settings.effect.UiAction
import asd.esa.presentation.ui.settings.effect.UiState
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * The model defaults to a Hilt-provided view model for the current owner, and onBackClick defaults
 * to a no-op, so the back icon does nothing unless the caller passes a handler.
 */
@Composable
fun SettingsScreen(
    model: SettingsViewModel = hiltViewModel(),
    onBackClick: () -> Unit = {}
) {
    // Collection pauses while the lifecycle is below STARTED, and the delegate makes every read of
    // uiState return the latest collected value.
    val uiState by model.state.collectAsStateWithLifecycle()

    // Changing language or theme gives this subtree a new identity, so it is rebuilt from scratch
    // and everything remembered inside it starts over.
    key(uiState.language, uiState.themeMode) {
        // Only the state and a method reference are passed down, so the content function can be
        // driven by any state and action sink without holding the model.
        SettingsScreenContent(
            uiState = uiState,
            uiAction = model::dispatchUiAction,
            onBackClick = onBackClick
        )
    }
}

/**
 * The opt-in is required because CenterAlignedTopAppBar is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsScreenContent(
    uiState: UiState,
    uiAction: (UiAction) -> Unit,
    onBackClick: () -> Unit
) {
    // The composition's context is captured by the reminder callbacks below and carried inside the
    // actions, so it reaches the model with each event.
    val context = LocalContext.current

    // The bar's windowInsets are zero, so it adds no system-bar padding of its own. The
    // paddingValues passed to the body cover the bar's height and are applied before the 16 dp
    // inner padding, so the content starts below the bar.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { SettingsTitle() },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        SettingsBackIcon()
                    }
                },
                windowInsets = WindowInsets(0.dp),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = localizedStringResource(R.string.language_label),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
            Row(
                modifier = Modifier.padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each pair holds a locale code, which is compared and dispatched, and a label,
                // which is only displayed. For example, if uiState.language is "en", English is
                // drawn in primary and Spanish in surfaceVariant, and tapping Spanish sends
                // OnLanguageChanged("es").
                listOf(
                    "es" to localizedStringResource(R.string.language_spanish),
                    "en" to localizedStringResource(R.string.language_english)
                ).forEach { (code, label) ->
                    val isSelected = uiState.language == code
                    // Selection changes only the colors, and the button stays enabled, so tapping
                    // the selected language sends its code again.
                    Button(
                        onClick = { uiAction(UiAction.OnLanguageChanged(code)) },
                        modifier = Modifier.padding(end = 8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (isSelected)
                                MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.surfaceVariant,
                            contentColor = if (isSelected)
                                MaterialTheme.colorScheme.onPrimary
                            else MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    ) {
                        Text(label)
                    }
                }
            }

            Spacer(Modifier.height(24.dp))

            Text(
                text = localizedStringResource(R.string.theme_label),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
            Row(
                modifier = Modifier.padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The theme row follows the same pattern with three modes. If themeMode holds a
                // string outside "system", "light" and "dark", no button is highlighted.
                listOf(
                    "system" to localizedStringResource(R.string.theme_system),
                    "light" to localizedStringResource(R.string.theme_light),
                    "dark" to localizedStringResource(R.string.theme_dark),
                ).forEach { (mode, label) ->
                    val isSelected = uiState.themeMode == mode
                    // As with language, the selected mode can be re-sent, and any handling of a
                    // repeated value is left to the model.
                    Button(
                        onClick = { uiAction(UiAction.OnThemeModeChanged(mode)) },
                        modifier = Modifier.padding(end = 8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (isSelected)
                                MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.surfaceVariant,
                            contentColor = if (isSelected)
                                MaterialTheme.colorScheme.onPrimary
                            else MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    ) {
                        Text(label)
                    }
                }
            }

            Spacer(Modifier.height(24.dp))

            // The 1 dp tall gradient box serves as the divider between the pickers and the
            // reminder section.
            BrandGradientBox(height = 1.dp)

            Spacer(Modifier.height(24.dp))

            // The switch reports only the new enabled value. The displayed time comes from the
            // model.
            ReminderButton(
                isReminderEnabled = uiState.isReminderEnabled,
                reminderTimeFormatted = uiState.reminderTimeFormatted,
                onReminderToggled = { enabled -> uiAction(UiAction.OnReminderToggle(context, enabled)) },
                onTimeSelected = { uiAction(UiAction.OnTimeClick(context)) }
            )
        }
    }
}

/**
 * The preview goes through SettingsScreen, so it also relies on the default hiltViewModel
 * parameter to get its model.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSettingsScreen() = SettingsScreen()
