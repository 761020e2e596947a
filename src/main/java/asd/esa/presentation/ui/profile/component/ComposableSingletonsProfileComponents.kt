/*
 * Stores composable content as an internal top-level value rather than a function, so any caller
 * in this module can pass it wherever a @Composable () -> Unit is expected.
 */
package asd.esa.presentation.ui.profile.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

// Post tabs (posts, reels, profile) on a background-colored surface, with tab changes ignored.
internal val postTabViewSampleContent: @Composable () -> Unit = {
    Surface(
        modifier = Modifier,
        color = MaterialTheme.colorScheme.background
    ) {
        // The label and icon pairs are built inside the lambda, so the strings and painters
        // resolve during each composition of this content.
        PostTabView(
            imageWithText = listOf(
                Pair(localizedStringResource(R.string.posts), painterResource(R.drawable.ic_grid)),
                Pair(localizedStringResource(R.string.reels), painterResource(R.drawable.ic_video)),
                Pair(localizedStringResource(R.string.profile), painterResource(R.drawable.ic_profile))
            ),
            onTabSelected = { }
        )
    }
}
