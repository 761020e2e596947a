/*
 * Top-level lambda values hold fixed composable content for the billing screen, each built from
 * localized strings and theme values. The lambdas with a receiver can only be invoked within a
 * lazy list item or a row.
 */
package asd.esa.presentation.ui.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Single-line title in titleSmall and onSurface; a longer label is cut with an ellipsis instead of
 * wrapping.
 */
internal val lambda1: @Composable () -> Unit = {
    Text(
        text = localizedStringResource(R.string.donate_label),
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Normal,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Back arrow at a fixed 24dp; the AutoMirrored icon flips in right-to-left layouts, and the
 * localized description labels it for accessibility.
 */
internal val lambda2: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = localizedStringResource(R.string.back),
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.onSurface,
    )
}

/**
 * Subscription section header as a list item, with the title passed before the description.
 */
internal val lambda3: @Composable LazyItemScope.() -> Unit = {
    BillingSectionHeader(
        localizedStringResource(R.string.subscription_section_title),
        localizedStringResource(R.string.subscription_section_description),
    )
}

internal val lambda4: @Composable LazyItemScope.() -> Unit = {
    BillingSectionHeader(
        localizedStringResource(R.string.one_time_section_title),
        localizedStringResource(R.string.one_time_section_description),
    )
}

/**
 * Medium-weight label placed in a row slot.
 */
internal val lambda5: @Composable RowScope.() -> Unit = {
    Text(
        text = localizedStringResource(R.string.manage_subscriptions),
        fontWeight = FontWeight.Medium,
    )
}
