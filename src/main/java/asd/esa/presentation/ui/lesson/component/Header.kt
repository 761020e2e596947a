/*
 * Draws a single fixed-height horizontal bar with an optional back button on the left and a group
 * of up to five icon buttons on the right. Each button only forwards its tap to the matching
 * callback the caller passes in, so the bar keeps no state and all behaviour lives with the
 * caller. Only the back button and the progress button can be left out, through a null onBackClick
 * and through hideProgress.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Every click callback except onBackClick is required. A null onBackClick removes the back button.
 * When hideProgress is true the star button is removed, so the right group shows four buttons
 * instead of five.
 */
@Composable
fun Header(
    onNotesClick: () -> Unit,
    onAddNoteClick: () -> Unit,
    onAdjustFontClick: () -> Unit,
    onShareClick: () -> Unit,
    onProgressClick: () -> Unit,
    onBackClick: (() -> Unit)? = null,
    hideProgress: Boolean = false,  // ← controla a exibição do botão de progresso
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the left slot and the right icon group to opposite edges. The fixed 48dp
    // height keeps the bar the same height whichever buttons are shown.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 4.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Lado esquerdo: ícone de voltar ou espaço vazio
        if (onBackClick != null) {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Voltar",
                    modifier = Modifier.size(24.dp)
                )
            }
        } else {
            // With a single child, SpaceBetween would place the right group at the start edge, so
            // this spacer keeps the left slot filled and the group stays on the right.
            Spacer(Modifier.width(48.dp)) // Espaço vazio quando não há botão voltar
        }

        // Grupo de ícones no lado direito
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // When this button is hidden, the other buttons keep their order and the group just
            // narrows, still anchored at the right edge.
            if (!hideProgress) {
                IconButton(onClick = onProgressClick) {
                    Icon(
                        imageVector = Icons.Default.Star,
                        contentDescription = "Ver progresso",
                        modifier = Modifier.size(24.dp)
                    )
                }
            }

            // The notes, add-note, font and share buttons are always shown, and each icon is drawn
            // at 24dp inside its button.
            IconButton(onClick = onNotesClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.List,
                    contentDescription = "Ver notas",
                    modifier = Modifier.size(24.dp)
                )
            }

            IconButton(onClick = onAddNoteClick) {
                Icon(
                    imageVector = Icons.Default.Edit,
                    contentDescription = "Adicionar nota",
                    modifier = Modifier.size(24.dp)
                )
            }

            IconButton(onClick = onAdjustFontClick) {
                Icon(
                    imageVector = Icons.Default.Settings,
                    contentDescription = "Ajustar fonte",
                    modifier = Modifier.size(24.dp)
                )
            }

            IconButton(onClick = onShareClick) {
                Icon(
                    imageVector = Icons.Default.Share,
                    contentDescription = "Compartilhar",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}
