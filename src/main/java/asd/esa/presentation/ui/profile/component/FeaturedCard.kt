/*
 * Renders a fixed-width, clickable card for a MenuItem: a cropped image on top, then the title,
 * then the description and creator lines only when each is non-empty. Every color comes from one
 * palette read per composition, and the palette's dark-theme flag also chooses the card elevation.
 * Taps anywhere on the card go to onClick, and nothing inside handles its own clicks.
 */
package asd.esa.presentation.ui.profile.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import asd.esa.domain.model.MenuItem
import coil.compose.AsyncImage

@Composable
fun FeaturedCard(item: MenuItem, onClick: () -> Unit) {
    // The palette is read once here and shared by the container, the border, the image background
    // and every text color, so a theme change recolors the whole card together.
    val profilePalette = rememberProfileUiPalette()

    // Width is fixed at 280dp, and elevation is 2dp when the palette reports dark theme and 7dp
    // otherwise.
    Card(
        modifier = Modifier
            .width(280.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = profilePalette.featuredCardContainerColor),
        border = BorderStroke(
            width = 1.dp,
            color = profilePalette.featuredCardBorderColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (profilePalette.isDarkTheme) 2.dp else 7.dp
        )
    ) {
        Column {
            // A fixed 164dp height with Crop fills the full width and clips any overflow, so the
            // image area has the same size whatever the source aspect ratio; the palette
            // background shows whenever nothing is painted there.
            AsyncImage(
                model = item.img,
                contentDescription = item.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(164.dp)
                    .background(profilePalette.imageContainerColor),
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 15.dp)
            ) {
                // The title is capped at two lines with an ellipsis, which bounds card height for
                // long titles.
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.titleSmall,
                    color = profilePalette.cardTitleColor,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // Each optional line brings its own spacer, so an empty field leaves no gap; for
                // example, an empty description with a creator set gives the title, an 8dp gap,
                // then the creator.
                if (item.description.isNotEmpty()) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = item.description,
                        style = MaterialTheme.typography.bodySmall,
                        color = profilePalette.cardMetaColor,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                if (item.creator.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    // The "by " prefix is literal text, and this line sets no line limit, unlike
                    // the title and description.
                    Text(
                        text = "by ${item.creator}",
                        style = MaterialTheme.typography.labelSmall,
                        color = profilePalette.featuredMetaColor
                    )
                }
            }
        }
    }
}
