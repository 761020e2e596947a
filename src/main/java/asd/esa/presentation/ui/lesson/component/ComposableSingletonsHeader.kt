/*
 * Stores six shared icon lambdas for the lesson header, each a no-argument composable (a Function2
 * taking the Composer and an Int flag) that draws one icon tinted with the theme's onSurface
 * color. Localized descriptions and theme colors are looked up each time a lambda composes, not
 * when the field is set. The fields are mutable, so a reassignment changes what every later reader
 * draws.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

// Shared composable lambdas for the icons of the lesson header.
object ComposableSingletonsHeader {
  /**
   * Back arrow from the auto-mirrored set, so it points the other way in right-to-left layouts.
   */
  @JvmField
  var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(1039845317,
      false) @Composable {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = localizedStringResource(resId = R.string.back),
        tint = MaterialTheme.colorScheme.onSurface)
  } as Function2<Composer, Int, Unit>

  @JvmField
  var lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(-227578944,
      false) @Composable {
    // Only this icon and the text-size icon set 24.dp explicitly. The others take Icon's default
    // size, which follows the drawable's intrinsic size when it has one.
    Icon(painter = painterResource(R.drawable.ic_progress),
        contentDescription = localizedStringResource(resId = R.string.progress_title), modifier =
            Modifier.size(24.dp), tint = MaterialTheme.colorScheme.onSurface)
  } as Function2<Composer, Int, Unit>

  @JvmField
  var lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(-1225468421,
      false) @Composable {
    // No size modifier, so this icon and the write-notes icon are sized from their drawables.
    Icon(painter = painterResource(R.drawable.ic_view_notes),
        contentDescription = localizedStringResource(resId = R.string.view_notes), tint =
            MaterialTheme.colorScheme.onSurface)
  } as Function2<Composer, Int, Unit>

  @JvmField
  var lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(381434468,
      false) @Composable {
    Icon(painter = painterResource(R.drawable.ic_write_notes),
        contentDescription = localizedStringResource(resId = R.string.add_note), tint =
            MaterialTheme.colorScheme.onSurface)
  } as Function2<Composer, Int, Unit>

  @JvmField
  var lambda5: Function2<Composer, Int, Unit> = composableLambdaInstance(-586526461,
      false) @Composable {
    Icon(painter = painterResource(R.drawable.ic_text_size),
        contentDescription = localizedStringResource(resId = R.string.font_adjust_title), modifier =
            Modifier.size(24.dp), tint = MaterialTheme.colorScheme.onSurface)
  } as Function2<Composer, Int, Unit>

  @JvmField
  var lambda6: Function2<Composer, Int, Unit> = composableLambdaInstance(-1554487390,
      false) @Composable {
    // Uses the Material Share vector rather than a drawable resource, unlike lambdas 2 to 5.
    Icon(imageVector = Icons.Default.Share,
        contentDescription = localizedStringResource(resId = R.string.share), tint =
            MaterialTheme.colorScheme.onSurface)
  } as Function2<Composer, Int, Unit>
}
