/*
 * Renders a profile's menu as a vertical column: an optional, horizontally scrolling featured
 * strip, then one section per menu category listing that category's visible items as tappable
 * cards. MenuSection draws nothing when there is no menu. It shows FeaturedSection only when there
 * are featured items, and it always shows MenuCategoriesSection once a menu exists. Every item tap
 * handler passes the tapped MenuItem to the one onMenuItemClick callback given to MenuSection.
 * Colours come from rememberProfileUiPalette, and category headings come from the private titleRes
 * mapping to string resources.
 */
package asd.esa.presentation.ui.profile.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import asd.esa.R
import asd.esa.domain.model.Menu
import asd.esa.domain.model.MenuCategory
import asd.esa.domain.model.MenuItem
import asd.esa.presentation.util.extension.localizedStringResource
import coil.compose.AsyncImage

/**
 * Public entry point. The featured list is passed through as given, without the visibility filter
 * that category items get, so the caller decides which featured items appear.
 */
@Composable
fun MenuSection(
    menu: Menu?,
    featuredItems: List<MenuItem>,
    onMenuItemClick: (MenuItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null menu returns before any layout is emitted, so even a non-empty featuredItems list
    // shows nothing in that case.
    if (menu == null) return
    // One palette is read here and handed to both sections, so the featured card and the category
    // heading share the same colours.
    val palette = rememberProfileUiPalette()

    // The 20 dp gap only appears between the featured card and the categories when both are shown;
    // with only the categories present there is no leading gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Featured Items Section
        if (featuredItems.isNotEmpty()) {
            // Skipping the section for an empty list avoids an empty bordered card that would hold
            // only the header row.
            FeaturedSection(
                featuredItems = featuredItems,
                onMenuItemClick = onMenuItemClick,
                palette = palette,
            )
        }

        // Menu Categories
        MenuCategoriesSection(
            menu = menu,
            onMenuItemClick = onMenuItemClick,
            palette = palette,
        )
    }
}

/**
 * A bordered card with a header row (star badge, title, subtitle) above a horizontally scrolling
 * row of featured cards.
 */
@Composable
private fun FeaturedSection(
    featuredItems: List<MenuItem>,
    onMenuItemClick: (MenuItem) -> Unit,
    palette: ProfileUiPalette,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = palette.sectionContainerColor),
        border = BorderStroke(1.dp, palette.sectionBorderColor),
    ) {
        Column(
            modifier = Modifier.padding(vertical = 18.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The primary colour is read once for the badge background, which uses a stronger
                // tint on dark themes (alpha 0.2) than on light ones (alpha 0.12).
                val primary = MaterialTheme.colorScheme.primary
                Box(
                    modifier = Modifier
                        .background(
                            color = primary.copy(alpha = if (palette.isDarkTheme) 0.2f else 0.12f),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The icon has no content description because the title text next to it
                    // already labels the section.
                    Icon(
                        imageVector = Icons.Default.Star,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))
                Column {
                    Text(
                        text = localizedStringResource(R.string.menu_feature_title),
                        color = palette.sectionTitleColor,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // This subtitle uses the same string resource as the heading of
                    // MenuCategoriesSection.
                    Text(
                        text = localizedStringResource(R.string.menu_explore_label),
                        color = palette.sectionSubtitleColor,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The 18 dp content padding lines up the first card with the header row's 18 dp inset
            // while still letting cards scroll to the card's edges.
            LazyRow(
                contentPadding = PaddingValues(horizontal = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each FeaturedCard receives a click lambda that captures its own item, so the
                // callback gets the exact item tapped.
                items(featuredItems) { item ->
                    FeaturedCard(
                        item = item,
                        onClick = { onMenuItemClick(item) }
                    )
                }
            }
        }
    }
}

/**
 * A bold heading followed by one CategorySection per category that has at least one visible item,
 * in the iteration order of menu.categories.
 */
@Composable
private fun MenuCategoriesSection(
    menu: Menu,
    onMenuItemClick: (MenuItem) -> Unit,
    palette: ProfileUiPalette,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = localizedStringResource(R.string.menu_explore_label),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = palette.sectionTitleColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )

        Spacer(modifier = Modifier.height(14.dp))

        // A category with no visible items is skipped entirely, along with its spacer.
        menu.categories.forEach { (category, categoryItems) ->
            val visibleItems = categoryItems.filter { it.visible }
            if (visibleItems.isNotEmpty()) {
                CategorySection(
                    category = category,
                    items = visibleItems,
                    onMenuItemClick = onMenuItemClick
                )
                // The spacer follows every shown category, including the last, so 18 dp of space
                // always trails the final section.
                Spacer(modifier = Modifier.height(18.dp))
            }
        }
    }
}

/**
 * One menu category: its title, then a card per item; a tap passes the item on.
 */
@Composable
private fun CategorySection(
    category: MenuCategory,
    items: List<MenuItem>,
    onMenuItemClick: (MenuItem) -> Unit,
) {
    // This section reads the palette itself rather than receiving it from MenuCategoriesSection.
    val palette = rememberProfileUiPalette()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = localizedStringResource(category.titleRes()),
            color = palette.sectionTitleColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        // Items are composed eagerly in a plain loop, not lazily, so every visible item of the
        // category is built at once. The whole card is clickable and reports its own item.
        items.forEach { item ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onMenuItemClick(item) },
                shape = RoundedCornerShape(18.dp),
                colors = CardDefaults.cardColors(containerColor = palette.cardContainerColor),
                border = BorderStroke(1.dp, palette.cardBorderColor),
            ) {
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The rounded background sits behind the image, so it shows while Coil loads
                    // item.img, if loading fails, or where the image is transparent. Crop fills
                    // the 56 dp square.
                    AsyncImage(
                        model = item.img,
                        contentDescription = item.title,
                        modifier = Modifier
                            .size(56.dp)
                            .background(palette.imageContainerColor, RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column {
                        // Titles are capped at two lines and ellipsized so that long names keep
                        // card heights bounded.
                        Text(
                            text = item.title,
                            color = palette.cardTitleColor,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleSmall,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                        // An empty description adds no second text line, so the card holds only
                        // the title.
                        if (item.description.isNotEmpty()) {
                            Text(
                                text = item.description,
                                color = palette.cardMetaColor,
                                style = MaterialTheme.typography.bodySmall,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The when has no else branch, so adding a MenuCategory value stops compilation until that value
 * gets a string resource here.
 */
private fun MenuCategory.titleRes(): Int = when (this) {
    MenuCategory.FEATURES -> R.string.menu_category_features
    MenuCategory.AUDIOS -> R.string.menu_category_audios
    MenuCategory.DEVOTIONALS -> R.string.menu_category_devotionals
    MenuCategory.VIDEOS -> R.string.menu_category_videos
    MenuCategory.TOOLS -> R.string.menu_category_tools
    MenuCategory.SKETCHES -> R.string.menu_category_sketches
    MenuCategory.OTHERS -> R.string.menu_category_others
    MenuCategory.MINISTRIES -> R.string.menu_category_ministries
    MenuCategory.APPS -> R.string.menu_category_apps
    MenuCategory.KIDS -> R.string.menu_category_kids
    MenuCategory.YOUTHS -> R.string.menu_category_youths
}
