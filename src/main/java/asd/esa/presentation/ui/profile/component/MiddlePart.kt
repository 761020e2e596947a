/*
 * Lays out a profile's middle section as a full-width row with the user's circular profile image
 * at the start and, only when showStudyMetrics is true, a StudyMetrics element after it. The
 * navController and studyValue reach only that StudyMetrics call, so they have no effect while the
 * flag keeps its default of false.
 */
package asd.esa.presentation.ui.profile.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import asd.esa.domain.model.Profile
import asd.esa.presentation.ui.components.CircularImage

@Composable
fun MiddlePart(
    user: Profile,
    modifier: Modifier = Modifier,
    navController: NavController,
    showStudyMetrics: Boolean = false,
    studyValue: Long = 0
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Row: profile image and optional study metrics
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // An empty profile image string shows the app's default image.
            CircularImage(
                imageUrl = user.profileImage,
                imageSize = 80.dp,
            )

            if (showStudyMetrics) {
                // weight(7f) is the only weight in the row, so StudyMetrics takes all the width
                // the fixed 80.dp image leaves, and SpaceBetween has no free space left to spread.
                StudyMetrics(
                    idEs = studyValue, navController = navController, isClickable = true, modifier = Modifier.weight(7f)
                )
            }


        }

    }
}
