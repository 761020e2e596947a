/*
 * Draws one song row and leaves every decision to its caller through three callbacks: the row tap,
 * the play button and the favourite toggle. The play button and the toggle are their own click
 * targets inside the clickable row, so their taps are consumed there and do not fire onClick.
 * isFavorite defaults to false, so a caller that omits it always shows the outlined heart.
 */
package asd.esa.presentation.ui.song

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import asd.esa.R
import asd.esa.domain.model.Song
import asd.esa.presentation.theme.BrandBlue
import asd.esa.presentation.theme.BrandOrange
import asd.esa.presentation.ui.components.ToggleIconButton
import asd.esa.presentation.util.extension.localizedStringResource
import coil.compose.AsyncImage

/**
 * One row of the song list: cover, title and author (a tap opens the detail through [onClick]),
 * a play button ([onPlayClick]) and the favourite toggle. The row of the song playing ([isCurrent])
 * has its title in bold.
 */
@Composable
fun SongItem(
    song: Song,
    isCurrent: Boolean,
    onClick: () -> Unit,
    onPlayClick: () -> Unit,
    onFavoriteClick: (Boolean) -> Unit,
    isFavorite: Boolean = false
) {
    // clickable comes before padding, so the padded margin around the content is part of the tap
    // area too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The placeholder and error image are the same icon, so a missing or failing cover still
        // fills the 48 dp square.
        AsyncImage(
            model = song.cover,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.ic_song),
            error = painterResource(R.drawable.ic_song),
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(8.dp))
        )
        // weight(1f) gives the text column the width left over after the cover and both buttons.
        // This keeps the buttons at the row's end and lets the one-line texts ellipsize.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
        ) {
            // A blank title falls back to the localized unknown-title text. The current song gets
            // BrandBlue colour as well as the bold weight.
            Text(
                text = song.displayTitle.ifBlank { localizedStringResource(R.string.song_unknown_title) },
                style = MaterialTheme.typography.titleSmall,
                fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal,
                color = if (isCurrent) BrandBlue else MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = song.author.ifBlank { localizedStringResource(R.string.song_unknown_author) },
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        IconButton(onClick = onPlayClick) {
            Icon(
                painter = painterResource(R.drawable.ic_play_vector),
                contentDescription = localizedStringResource(R.string.song_play),
                tint = BrandBlue,
                modifier = Modifier.size(24.dp)
            )
        }
        // The toggle passes a Boolean to onFavoriteClick. The content description flips with
        // isFavorite, so it names the action the next tap would take.
        ToggleIconButton(
            enableIcon = rememberVectorPainter(Icons.Default.Favorite),
            enableColor = BrandOrange,
            disableIcon = rememberVectorPainter(Icons.Default.FavoriteBorder),
            disableColor = MaterialTheme.colorScheme.onSurfaceVariant,
            enabled = isFavorite,
            onClick = onFavoriteClick,
            contentDescription = localizedStringResource(
                if (isFavorite) R.string.song_remove_from_favorites else R.string.song_add_to_favorites
            )
        )
    }
}
