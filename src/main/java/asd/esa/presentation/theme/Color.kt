/*
 * Brand colors and the light and dark palettes derived from them, used by the Material color
 * schemes in the theme composable. Many values alias other values, so changing one brand color
 * changes every alias that resolves to it.
 */
package asd.esa.presentation.theme

import androidx.compose.ui.graphics.Color

// Brand colors
val BrandGray = Color(0xFF666666)
val BrandBlack = Color(0xFF0F0F0F)
val BrandOrange = Color(0xFFE65425)
val BrandYellow = Color(0xFFFDC219)
val BrandBlue = Color(0xFF0071BC)
val BrandNavy = Color(0xFF1B1464)

// Light Theme Colors
val LightPrimary = BrandBlue
val LightPrimaryVariant = BrandNavy
val LightSecondary = BrandOrange
val LightSecondaryVariant = BrandYellow
val LightBackground = Color(0xFFFAFAFA)
val LightSurface = Color(0xFFFFFFFF)
val LightOnPrimary = Color(0xFFFFFFFF)
val LightOnSecondary = Color(0xFFFFFFFF)
val LightOnSurface = BrandBlack
val LightOnBackground = LightOnSurface
val LightError = Color(0xFFD32F2F)
val LightOnError = Color(0xFFFFFFFF)
val LightTopAppBarBackground = LightSurface
val LightBottomNavigationBackground = LightTopAppBarBackground

// Dark Theme Colors  
val DarkPrimary = LightPrimary.copy(alpha = 0.9f)
val DarkPrimaryVariant = LightPrimaryVariant
val DarkSecondary = LightSecondary
val DarkSecondaryVariant = LightSecondaryVariant
val DarkBackground = Color(0xFF0A0A0A)
val DarkSurface = Color(0xFF1A1A1A)
val DarkOnPrimary = Color(0xFFFFFFFF)
/**
 * Resolves through LightOnSurface to BrandBlack, so text on the orange secondary stays dark in
 * dark mode.
 */
val DarkOnSecondary = LightOnBackground
val DarkOnSurface = Color(0xFFE8E8E8)
val DarkOnBackground = Color(0xFFE8E8E8)
val DarkError = Color(0xFFFF6B6B)
/**
 * Also resolves to BrandBlack, giving dark text on the lighter dark-mode error red.
 */
val DarkOnError = DarkOnSecondary

val DarkTopAppBarBackground = DarkSurface
val DarkBottomNavigationBackground = DarkTopAppBarBackground

// Gradient colors
val GradientStart = DarkSecondary
val GradientMiddle = DarkSecondaryVariant  
val GradientEnd = LightPrimary

// Brand variations for UI components
val BrandGrayLight = BrandGray.copy(alpha = 0.6f)
val BrandAccent = GradientMiddle
val BrandSuccess = Color(0xFF4CAF50)
/**
 * Follows GradientStart, then DarkSecondary, then LightSecondary, so warnings use BrandOrange;
 * BrandInfo likewise ends at BrandBlue.
 */
val BrandWarning = GradientStart
val BrandInfo = GradientEnd
