/*
 * Draws a transparent tab row with one icon-only tab per imageWithText entry, where each pair's
 * string becomes the icon's content description and its painter the icon. The selected index is
 * held locally and set on click before onTabSelected receives that index, so the parent is told of
 * each change but cannot set the selection itself.
 */
package asd.esa.presentation.ui.profile.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun PostTabView (
    modifier: Modifier = Modifier,
    imageWithText: List<Pair<String, Painter>>,
    onTabSelected: (Int) -> Unit,
) {
    // Starts on the first tab, and remember keeps the choice across recompositions.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    // Used both as the tab's unselectedContentColor and as the icon tint, so inactive tabs and
    // their icons fade alike.
    val inactiveColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier
            .padding(horizontal = 0.dp, vertical = 1.dp),
        containerColor = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) {
        // Tabs follow list order, so the index reported is the pair's position; for example,
        // tapping the second pair calls onTabSelected(1).
        imageWithText.forEachIndexed { index, pair ->
            Tab(
                selected = selectedTabIndex == index,
                onClick = {
                    selectedTabIndex = index
                    onTabSelected(index)
                },
                selectedContentColor = MaterialTheme.colorScheme.onBackground,
                unselectedContentColor = inactiveColor,
                content = {
                    Icon(
                        painter = pair.second,
                        contentDescription = pair.first,
                        modifier = Modifier
                            .padding(10.dp)
                            .size(20.dp),
                        tint = if (selectedTabIndex == index) MaterialTheme.colorScheme.onBackground else inactiveColor
                    )
                }
            )
        }
    }
}
