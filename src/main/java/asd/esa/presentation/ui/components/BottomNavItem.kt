package asd.esa.presentation.ui.components

import androidx.compose.ui.graphics.painter.Painter

/**
 * One tab of the bottom bar: [name] names the tab (content description), [route] is the
 * destination's route pattern, matched against the current back stack entry to mark the tab
 * selected.
 */
data class BottomNavItem(
    val name: String,
    val route: String,
    val icon: Painter
)
