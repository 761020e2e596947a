/*
 * Holds three shared composable lambdas for stepping between lessons: a labeled back arrow, an
 * invisible arrow of the same shape and a labeled forward arrow. Only the placeholder sets a tint,
 * so the visible arrows take Icon's default tint from the current content color.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

// Shared composable lambdas for the lesson navigation icons.
object ComposableSingletonsLessonScreen {
  @JvmField
  var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(-2133333665,
      false) @Composable {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = localizedStringResource(resId = R.string.lesson_previous))
  } as Function2<Composer, Int, Unit>

  // Invisible placeholder icon.
  @JvmField
  var lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(-458011608,
      false) @Composable {
    // Same vector as lambda1, so it takes the same space, but transparent and with a null
    // description, so it draws nothing and accessibility services skip it.
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint =
        Color.Transparent)
  } as Function2<Composer, Int, Unit>

  @JvmField
  var lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(465582166,
      false) @Composable {
    // Auto-mirrored like the back arrow, so the two swap direction in right-to-left layouts.
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForward,
        contentDescription = localizedStringResource(resId = R.string.lesson_next))
  } as Function2<Composer, Int, Unit>
}
