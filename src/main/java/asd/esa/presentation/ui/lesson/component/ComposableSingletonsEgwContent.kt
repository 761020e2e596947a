/*
 * Keeps one prebuilt composable lambda in a mutable JVM field, so callers read a shared instance.
 * It draws a 16dp copy icon, a gap and a localized label inside a RowScope, the receiver that
 * Material3 buttons give their content.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

// Shared composable lambdas used by the EGW content component.
object ComposableSingletonsEgwContent {
  // Content of the "share EGW text" outlined button: copy icon followed by its label.
  @JvmField
  var lambda1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
      2008404908, false) @Composable { it: RowScope ->
    Icon(painter = painterResource(R.drawable.ic_content_copy), contentDescription = null,
        modifier = Modifier.size(16.dp))
    // Fixed 8dp gap between the 16dp icon and the label. The icon's null description leaves the
    // label as the only text that accessibility services read.
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = localizedStringResource(resId = R.string.share_egw_text), style =
        MaterialTheme.typography.bodyMedium)
  } as Function3<RowScope, Composer, Int, Unit>
}
