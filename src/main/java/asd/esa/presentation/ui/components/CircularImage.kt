/*
 * Draws a circular picture in a centered column, with an optional gradient ring, optional pulsing
 * opacity and an optional one-line caption beneath. The picture source is chosen in priority
 * order: the bundled launcher graphic when showAppLogo is set, else the remote imageUrl loaded
 * through Coil's AsyncImage, else the same launcher graphic as a placeholder. Border width and
 * brush both follow gradientBorder. One modifier chain, built on the caller's modifier, is shared
 * by all three image branches.
 */
package asd.esa.presentation.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import asd.esa.R
import coil.compose.AsyncImage

@Composable
fun CircularImage(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    imageSize: Dp = 75.dp,
    gradientBorder: Boolean = false,
    showName: Boolean = false,
    name: String? = null,
    animateAlpha: Boolean = false,
    contentScale: ContentScale = ContentScale.Crop,
    borderWidth: Dp = 3.dp,
    showAppLogo: Boolean = false
) {
    val gradientColors = listOf(Color.Yellow, Color.Magenta)
    val transparent = listOf(Color.Transparent, Color.Transparent)

    // Remembered per gradientBorder value; false yields a zero-width border, so the transparent
    // brush below is never visibly drawn.
    val borderWidthState by remember(gradientBorder) {
        mutableStateOf(if (gradientBorder) borderWidth else 0.dp)
    }
    val resolvedBrush = if (gradientBorder) {
        Brush.linearGradient(gradientColors)
    } else {
        Brush.linearGradient(transparent)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Without animation the image stays fully opaque at 1f.
        val alpha = if (animateAlpha) {
            val infiniteTransition = rememberInfiniteTransition("image")
            infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        // With Reverse, one cycle runs 0 to 1 over 1000 ms and then back down, so
                        // a full pulse takes 2000 ms.
                        durationMillis = 1000
                        // Keyframes make the fade uneven: alpha reaches 0.7 at 500 ms and 0.9 at
                        // 800 ms, then finishes at 1.0 by 1000 ms.
                        0.7f at 500
                        0.9f at 800
                    },
                    repeatMode = RepeatMode.Reverse
                ),
                label = "alpha"
            ).value
        } else 1f

        // The caller's modifier is applied to the image itself, not to the column
        val imageModifier = modifier
            .alpha(alpha)
            .size(imageSize)
            .clip(CircleShape)
            .border(borderWidthState, resolvedBrush, CircleShape)
            .align(Alignment.CenterHorizontally)

        when {
            // This branch is checked first, so showAppLogo overrides any imageUrl passed in.
            showAppLogo -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_launcher_foreground),
                    contentDescription = "App Logo",
                    modifier = imageModifier,
                    contentScale = contentScale
                )
            }

            // An empty string counts as no URL and falls through to the placeholder.
            !imageUrl.isNullOrEmpty() -> {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = imageModifier,
                    contentScale = contentScale
                )
            }

            else -> {
                // Uses the same drawable as the app logo branch and differs only in its content
                // description.
                Image(
                    painter = painterResource(id = R.drawable.ic_launcher_foreground),
                    contentDescription = "Default Profile Image",
                    modifier = imageModifier,
                    contentScale = contentScale
                )
            }
        }

        // Both a true flag and a non-empty name are required; the null check also lets name be
        // passed as a non-null String.
        if (showName && !name.isNullOrEmpty()) {
            Text(
                text = name,
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(fontSize = 12.sp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
