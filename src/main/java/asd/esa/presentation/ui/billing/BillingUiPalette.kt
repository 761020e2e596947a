package asd.esa.presentation.ui.billing

import androidx.compose.ui.graphics.Color

// Theme-dependent colors used by the billing screen.
internal data class BillingUiPalette(
    val isDarkTheme: Boolean,
    val headerContainerColor: Color,
    val activeHeaderContainerColor: Color,
    val productCardContainerColor: Color,
    val cardBorderColor: Color,
    val sectionDescriptionColor: Color,
    val productDescriptionColor: Color,
    val metaTextColor: Color,
    val chipContainerColor: Color,
    val chipContentColor: Color,
    val chipBorderColor: Color,
    val rewardChipContainerColor: Color,
    val rewardChipContentColor: Color,
    val rewardChipBorderColor: Color,
    val actionContainerColor: Color,
    val actionContentColor: Color,
    val actionBorderColor: Color
)
