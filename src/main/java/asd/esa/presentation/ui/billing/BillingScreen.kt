/*
 * Renders the in-app store screen. It collects UI state and the user's currency from
 * BillingViewModel, then lays out a talent balance header, a restore row, and separate lists of
 * subscription and one-time products. Button taps route back into the view model. Error and
 * success texts in the state are shown in one shared snackbar host and cleared on the view model
 * straight away. Purchases go through launchBillingFlowForProduct, which needs the composition's
 * context to be an Activity. The header, action row, section headers and product cards read their
 * colors from rememberBillingUiPalette, which picks a dark or light set from the surface color's
 * luminance.
 */
package asd.esa.presentation.ui.billing

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import asd.esa.BuildConfig
import asd.esa.R
import asd.esa.billing.model.BillingProduct
import asd.esa.data.local.entity.UserCurrency
import asd.esa.presentation.util.extension.localizedStringResource
import kotlinx.coroutines.launch

/**
 * Root composable for the screen. The view model comes from Hilt unless a caller passes one, and
 * onBackClick is wired only to the top bar's navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BillingScreen(
    model: BillingViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops reading these flows while it is in the background.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val userCurrency by model.userCurrency.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps one SnackbarHostState across recompositions, so error and success messages
    // queue on the same host that the Scaffold renders.
    val snackbarHostState = remember { SnackbarHostState() }

    // The effect is keyed by the message text. If the view model then clears the error, this block
    // leaves composition, and a later error with the same text starts a fresh effect.
    uiState.error?.let { error ->
        LaunchedEffect(error) {
            // launch returns at once, so clearError runs without waiting for the snackbar to
            // close. Because the snackbar runs on the screen's scope rather than the effect's, it
            // keeps showing after the cleared error removes this effect from composition.
            scope.launch {
                showErrorSnackbar(snackbarHostState, error, context)
            }
            model.clearError()
        }
    }

    // Success messages follow the same pattern as errors: shown on the screen scope, then cleared
    // on the view model immediately.
    uiState.successMessage?.let { message ->
        LaunchedEffect(message) {
            scope.launch {
                showSuccessSnackbar(snackbarHostState, message, context)
            }
            model.clearSuccessMessage()
        }
    }

    // Keyed on Unit, so loading starts once each time the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        model.loadInitialData()
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(localizedStringResource(R.string.billing_screen_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // A 180 degree rotationY mirrors the right-arrow drawable horizontally, so
                        // it points back.
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_right),
                            contentDescription = localizedStringResource(R.string.back),
                            modifier = Modifier.graphicsLayer(rotationY = 180f),
                        )
                    }
                },
                windowInsets = WindowInsets(0.dp),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The header is always the first item, even before currency loads; a null currency
            // shows a balance of 0.
            item {
                CurrencyHeader(
                    currency = userCurrency,
                    hasActiveSubscription = uiState.hasActiveSubscription,
                )
            }

            // showSecondary follows BuildConfig.DEBUG, so the second button is composed only in
            // debug builds.
            item {
                BillingActionsRow(
                    isRestoring = uiState.isRestoring,
                    showSecondary = BuildConfig.DEBUG,
                    onPrimary = model::restorePurchases,
                    onSecondary = {
                        GameRewardAdHelper.showDebugRewardedInterstitialAdOrToast(context)
                    },
                )
            }

            // A section's header and cards are emitted only when its list is non-empty, so an
            // empty list hides the whole section, title included.
            if (uiState.subscriptionProducts.isNotEmpty()) {
                item {
                    BillingSectionHeader(
                        title = localizedStringResource(
                            R.string.billing_monthly_subscription_section_title,
                        ),
                        description = localizedStringResource(
                            R.string.billing_monthly_subscription_section_description,
                        ),
                    )
                }

                // The spinner state is per card: it is true only when a purchase is running and
                // the ids match. For example, while product "a" is being bought, card "b" gets
                // false and its button stays enabled.
                items(uiState.subscriptionProducts) { product ->
                    BillingProductCard(
                        product = product,
                        isPurchasing = uiState.isPurchasing &&
                            uiState.purchasingProductId == product.productId,
                        onPurchase = { launchBillingFlowForProduct(model, product, context) },
                    )
                }
            }

            // One-time packs use the same card and the same per-product purchasing check as
            // subscriptions, just under their own header.
            if (uiState.oneTimeProducts.isNotEmpty()) {
                item {
                    BillingSectionHeader(
                        title = localizedStringResource(R.string.billing_one_time_packs_section_title),
                        description = localizedStringResource(
                            R.string.billing_one_time_packs_section_description,
                        ),
                    )
                }

                items(uiState.oneTimeProducts) { product ->
                    BillingProductCard(
                        product = product,
                        isPurchasing = uiState.isPurchasing &&
                            uiState.purchasingProductId == product.productId,
                        onPurchase = { launchBillingFlowForProduct(model, product, context) },
                    )
                }
            }
        }
    }
}

/**
 * Balance card at the top of the list. Its colors and its extra status row depend only on
 * hasActiveSubscription.
 */
@Composable
private fun CurrencyHeader(
    currency: UserCurrency?,
    hasActiveSubscription: Boolean,
) {
    val ui = rememberBillingUiPalette()
    // The container and the text color switch together, so the label stays readable: the active
    // container pairs with onPrimaryContainer, the normal one with onSurface.
    val headerContainerColor = if (hasActiveSubscription) {
        ui.activeHeaderContainerColor
    } else {
        ui.headerContainerColor
    }
    val headerContentColor = if (hasActiveSubscription) {
        MaterialTheme.colorScheme.onPrimaryContainer
    } else {
        MaterialTheme.colorScheme.onSurface
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = headerContainerColor,
        ),
        border = BorderStroke(1.dp, ui.cardBorderColor),
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_account_balance),
                    contentDescription = localizedStringResource(R.string.talents),
                    modifier = Modifier.size(28.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                // The Elvis fallback turns a missing currency row into "0" rather than an empty
                // label.
                Text(
                    text = (currency?.talentos ?: 0L).toString(),
                    modifier = Modifier.padding(start = 12.dp, end = 8.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.headlineLarge,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = localizedStringResource(R.string.talent_title),
                    color = headerContentColor,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                )
            }

            // The star and "subscription active" row appear only for an active subscription,
            // adding 8dp of space under the balance.
            if (hasActiveSubscription) {
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Icon(
                        imageVector = Icons.Default.Star,
                        contentDescription = localizedStringResource(R.string.subscription_active),
                        modifier = Modifier.size(16.dp),
                        tint = Color(0xFFFFD700),
                    )
                    Text(
                        text = localizedStringResource(R.string.subscription_active),
                        modifier = Modifier.padding(start = 4.dp),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        style = MaterialTheme.typography.bodySmall,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}

/**
 * Restore button, plus an optional second button. Each callback is supplied by the caller, and
 * this composable holds no state.
 */
@Composable
private fun BillingActionsRow(
    isRestoring: Boolean,
    showSecondary: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    val ui = rememberBillingUiPalette()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Both buttons carry weight(1f), so they split the row evenly when the secondary one is
        // shown. Alone, the restore button fills the full width.
        OutlinedButton(
            onClick = onPrimary,
            modifier = Modifier.weight(1f),
            enabled = !isRestoring,
            border = BorderStroke(1.dp, ui.actionBorderColor),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = ui.actionContainerColor,
                contentColor = ui.actionContentColor,
                disabledContainerColor = ui.actionContainerColor,
                disabledContentColor = ui.actionContentColor.copy(alpha = 0.65f),
            ),
        ) {
            // While restoring, the button is disabled, which blocks a second tap, and a small
            // spinner with the "restoring" text replaces the icon and label.
            if (isRestoring) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp,
                    color = ui.actionContentColor,
                )
                Text(
                    text = localizedStringResource(R.string.restoring),
                    modifier = Modifier.padding(start = 8.dp),
                    fontWeight = FontWeight.Medium,
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_restore),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ui.actionContentColor,
                )
                Text(
                    text = localizedStringResource(R.string.restore_purchases),
                    modifier = Modifier.padding(start = 8.dp),
                    fontWeight = FontWeight.Medium,
                )
            }
        }

        // The debug button reuses the action colors but passes no disabled colors, so the material
        // defaults apply whenever it is not enabled.
        if (showSecondary) {
            OutlinedButton(
                onClick = onSecondary,
                modifier = Modifier.weight(1f),
                enabled = false,
                border = BorderStroke(1.dp, ui.actionBorderColor),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = ui.actionContainerColor,
                    contentColor = ui.actionContentColor,
                ),
            ) {
                Text(
                    text = "FGA Earn Talent",
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

/**
 * Title and description above a product section. The description uses a fixed 22sp line height so
 * multi-line text keeps even spacing.
 */
@Composable
internal fun BillingSectionHeader(
    title: String,
    description: String,
) {
    val ui = rememberBillingUiPalette()
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface,
        )
        Text(
            text = description,
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = ui.sectionDescriptionColor,
            lineHeight = 22.sp
        )
    }
}

/**
 * One product row: title, description and optional chips on the left, price and buy button on the
 * right. isPurchasing disables the button and swaps its label for a spinner.
 */
@Composable
internal fun BillingProductCard(
    product: BillingProduct,
    isPurchasing: Boolean,
    onPurchase: () -> Unit,
) {
    val ui = rememberBillingUiPalette()
    // Elevation is lower in the dark palette (2dp) than in the light one (5dp).
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(
            containerColor = ui.productCardContainerColor,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (ui.isDarkTheme) 2.dp else 5.dp,
        ),
        border = BorderStroke(1.dp, ui.cardBorderColor),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // In a Row, weighted children are measured after unweighted ones. The price column is
            // sized first, and this text column takes what is left, so long titles wrap instead of
            // pushing the price off the card.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = product.title,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                Text(
                    text = product.description,
                    modifier = Modifier.padding(top = 6.dp),
                    style = MaterialTheme.typography.bodyMedium,
                    color = ui.productDescriptionColor,
                    lineHeight = 22.sp
                )
                // The billing period chip appears only when the product has a period label, so
                // products without one show no chip.
                product.billingPeriodLabel?.let { billingPeriod ->
                    BillingChip(
                        text = billingPeriod,
                        modifier = Modifier.padding(top = 10.dp),
                        containerColor = ui.chipContainerColor,
                        contentColor = ui.chipContentColor,
                        borderColor = ui.chipBorderColor,
                    )
                }
                // The reward chip appears only for a positive reward. A zero reward hides it. The
                // string resource depends on isSubscription, and the talent count is passed as its
                // single argument.
                if (product.rewardTalents > 0) {
                    BillingChip(
                        text = localizedStringResource(
                            if (product.isSubscription) {
                                R.string.subscription_signup_bonus_plain
                            } else {
                                R.string.talents_reward_plain
                            },
                            arrayOf(product.rewardTalents),
                        ),
                        modifier = Modifier.padding(top = 10.dp),
                        containerColor = ui.rewardChipContainerColor,
                        contentColor = ui.rewardChipContentColor,
                        borderColor = ui.rewardChipBorderColor,
                    )
                }
            }

            Column(
                modifier = Modifier.padding(start = 16.dp),
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = product.formattedPrice,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                )
                // A blank currency code omits this line, leaving the formatted price alone above
                // the button.
                if (product.priceCurrencyCode.isNotBlank()) {
                    Text(
                        text = product.priceCurrencyCode,
                        style = MaterialTheme.typography.bodySmall,
                        color = ui.metaTextColor,
                        fontWeight = FontWeight.Medium,
                    )
                }
                // The padding comes after widthIn and heightIn, so its 10dp top gap lies inside
                // the 48dp minimum height rather than being added to it.
                Button(
                    modifier = Modifier
                        .widthIn(min = 144.dp)
                        .heightIn(min = 48.dp)
                        .padding(top = 10.dp),
                    enabled = !isPurchasing,
                    onClick = onPurchase,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                        disabledContainerColor = MaterialTheme.colorScheme.primary.copy(
                            alpha = 0.55f,
                        ),
                        disabledContentColor = MaterialTheme.colorScheme.onPrimary.copy(
                            alpha = 0.9f,
                        ),
                    ),
                ) {
                    BillingPurchaseLabel(
                        isPurchasing = isPurchasing,
                        product = product,
                    )
                }
            }
        }
    }
}

/**
 * Small labeled pill. The caller supplies all three colors, so one shape serves both the period
 * and reward chips.
 */
@Composable
private fun BillingChip(
    text: String,
    containerColor: Color,
    contentColor: Color,
    borderColor: Color,
    modifier: Modifier = Modifier,
) {
    // clip comes before background, so the fill follows the 8dp rounded corners. The border uses
    // the same shape, and the padding is innermost, around the text only.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .background(containerColor)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodySmall,
            color = contentColor,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Builds the screen's palette from the current color scheme. Called in each composable that needs
 * colors, so a theme change recolors everything on the next recomposition.
 */
@Composable
private fun rememberBillingUiPalette(): BillingUiPalette {
    val colorScheme = MaterialTheme.colorScheme
    // Luminance runs from 0 for black to 1 for white. Any surface under 0.5 counts as dark: a
    // white surface gives 1.0 and selects the light set.
    val isDarkTheme = colorScheme.surface.luminance() < 0.5f

    return if (isDarkTheme) {
        // The first argument mirrors the dark flag. The other entries mix fixed colors with
        // onSurface and outline at reduced alpha, so text colors still follow the active theme.
        BillingUiPalette(
            true,
            Color(0xFF151A22),
            Color(0xFF10253D),
            Color(0xFF1A1F28),
            colorScheme.outline.copy(alpha = 0.35f),
            colorScheme.onSurface.copy(alpha = 0.78f),
            colorScheme.onSurface.copy(alpha = 0.8f),
            colorScheme.onSurface.copy(alpha = 0.64f),
            Color(0xFF102B45),
            Color(0xFF8FC6FF),
            Color(0xFF1D4F7D),
            Color(0xFF2A2411),
            Color(0xFFFFD76A),
            Color(0xFF5B4C16),
            Color(0xFF12161D),
            colorScheme.onSurface.copy(alpha = 0.88f),
            colorScheme.outline.copy(alpha = 0.45f),
        )
    } else {
        // The light set has the same argument order and the same flag, but false.
        BillingUiPalette(
            false,
            Color(0xFFF3F5F8),
            Color(0xFFE8F2FE),
            Color(0xFFF7F8FC),
            Color(0xFFDCE3EC),
            colorScheme.onSurface.copy(alpha = 0.74f),
            colorScheme.onSurface.copy(alpha = 0.68f),
            colorScheme.onSurface.copy(alpha = 0.54f),
            Color(0xFFE6F0FB),
            Color(0xFF0C5B97),
            Color(0xFFC4D9F1),
            Color(0xFFFFF4D5),
            Color(0xFF8A5B00),
            Color(0xFFF1D48D),
            Color(0xFFF8FAFC),
            colorScheme.onSurface.copy(alpha = 0.76f),
            Color(0xFFD9E0E7),
        )
    }
}

// Errors stay longer on screen than confirmations; both can be closed by the user.
private suspend fun showErrorSnackbar(host: SnackbarHostState, message: String, context: Context) {
    // showSnackbar suspends until the snackbar is dismissed or times out. Calls on the same host
    // wait their turn, so a success message raised during an error waits for the error to close.
    host.showSnackbar(message = message, withDismissAction = true, duration = SnackbarDuration.Long)
}

/**
 * Unlike the error snackbar, this uses the Short duration; both still offer a dismiss action.
 */
private suspend fun showSuccessSnackbar(host: SnackbarHostState, message: String, context: Context) {
    host.showSnackbar(message = message, withDismissAction = true, duration = SnackbarDuration.Short)
}

// The purchase runs in the view model's scope, so leaving the screen does not cancel the launch.
private fun launchBillingFlowForProduct(model: BillingViewModel, product: BillingProduct, context: Context) {
    // The cast requires the composition's context to be an Activity. Any other context type throws
    // ClassCastException inside this coroutine, before purchaseProduct runs.
    model.viewModelScope.launch {
        model.purchaseProduct(activity = context as Activity, product = product)
    }
}

/**
 * Button content for a product card. The spinner is tinted onPrimary to match the button's text
 * color, and the idle label reads subscribe or buy depending on the product type.
 */
@Composable
private fun BillingPurchaseLabel(
    isPurchasing: Boolean,
    product: BillingProduct,
) {
    if (isPurchasing) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            strokeWidth = 2.dp,
            color = MaterialTheme.colorScheme.onPrimary,
        )
    } else {
        Text(
            text = localizedStringResource(
                if (product.isSubscription) R.string.subscribe_button else R.string.buy,
            ),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
