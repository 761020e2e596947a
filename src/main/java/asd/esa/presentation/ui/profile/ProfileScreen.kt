/*
 * Builds the profile screen and wires it to ProfileViewModel. ProfileScreen collects the view
 * model's state, asks the view model to recheck the language, and rebuilds all content when the
 * state's language changes. ProfileScreenContent places a top bar over a gradient-backed
 * LazyColumn. The top bar has a title, an optional back button, and donation and settings actions.
 * The column holds a header, a verse card, and menu rows that are chosen from the loading, error
 * and menu fields of the state. User actions go back to the view model through dispatchUiAction.
 * Menu items that carry a screen route are also navigated here with the NavController.
 */
package asd.esa.presentation.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import asd.esa.R
import asd.esa.domain.model.NavigationAction
import asd.esa.domain.model.Profile
import asd.esa.presentation.navigation.NavigationItem
import asd.esa.presentation.theme.JetPackComposeBasicTheme
import asd.esa.presentation.ui.profile.component.ButtonSection
import asd.esa.presentation.ui.profile.component.MenuSection
import asd.esa.presentation.ui.profile.component.MiddlePart
import asd.esa.presentation.ui.profile.component.ProfileDescription
import asd.esa.presentation.ui.profile.component.rememberProfileUiPalette
import asd.esa.presentation.ui.profile.effect.ProfileUiAction
import asd.esa.presentation.ui.profile.effect.ProfileUiState
import asd.esa.presentation.util.DemoData
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Main profile screen with menu-driven dynamic content.
 */
@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel = hiltViewModel(),
    navController: NavController,
    onBackClick: (() -> Unit)? = null,
) {
    // Collecting with lifecycle awareness pauses the flow while the screen is below STARTED, so
    // state stops updating in the background and resumes on return.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // A function reference passes one stable callback down the tree instead of the view model
    // itself.
    val onAction = viewModel::dispatchUiAction

    // Refresh language when returning from a full-screen flow, then recreate the composition tree
    // so every Screen reads the new locale immediately.
    val navBackStackEntry = navController.currentBackStackEntry
    // The effect runs on first composition. It runs again only when a recomposition reads a
    // different back stack entry object than before, which is how coming back to this destination
    // triggers the language check.
    LaunchedEffect(navBackStackEntry) {
        viewModel.checkLanguageOnResume()
    }
    // Keying on the language throws away the content's composition and anything remembered in it,
    // such as the palette, and builds it fresh. Text resolved through localizedStringResource then
    // reflects the new locale in the same frame.
    key(state.language) {
        ProfileScreenContent(
            state = state,
            navController = navController,
            onAction = onAction,
            onBackClick = onBackClick,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProfileScreenContent(
    state: ProfileUiState,
    navController: NavController,
    onAction: (ProfileUiAction) -> Unit,
    onBackClick: (() -> Unit)? = null,
) {
    // The header and verse card read this demo profile, not a profile from the view model state.
    val genericProfile = DemoData.genericProfile
    val randomVerse = BiblicalVerses.getRandomVerse()
    // The palette supplies the top glow color of the background gradient below.
    val palette = rememberProfileUiPalette()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    ProfileScreenTitle()
                },
                navigationIcon = {
                    ProfileBackNavigationIcon(onBackClick = onBackClick)
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
                windowInsets = WindowInsets(0.dp),
                actions = {
                    ProfileTopBarActions(navController = navController)
                },
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            palette.screenTopGlow,
                            MaterialTheme.colorScheme.background,
                            MaterialTheme.colorScheme.background,
                        )
                    )
                )
        ) {
            // The gradient goes from the glow color to the background color and then holds the
            // background color. This keeps the glow in the upper part of the list area.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Header section
                item {
                    ProfileHeader(
                        state = state,
                        profile = genericProfile,
                        navController = navController,
                    )
                }

                // Today's Verse
                item {
                    TodayVerseCard(
                        state = state,
                        verse = randomVerse,
                        profile = genericProfile,
                    )
                }

                // The spinner appears only while loading with no menu yet. A refresh that already
                // has a menu keeps the menu visible instead of swapping in the spinner.
                if (state.isLoading && state.menu == null) {
                    item { MenuLoading() }
                }

                // The error row is checked separately from the menu row. If both menuError and
                // menu are set, the error card shows above the existing menu.
                if (state.menuError != null) {
                    item {
                        // Retry dispatches OnRefreshMenu. Clearing the error and loading again are
                        // left to the view model.
                        MenuErrorHero(
                            onRetry = { onAction(ProfileUiAction.OnRefreshMenu) },
                            state = state,
                        )
                    }
                }

                // All menu items and the share button render as a single lazy item, so they are
                // composed together rather than one by one.
                if (state.menu != null) {
                    item { MenuContent(state = state, onAction = onAction, navController = navController) }
                }
            }
        }
    }
}

@Composable
private fun ProfileScreenTitle() {
    Text(
        text = localizedStringResource(R.string.profile),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * Shown only when the screen was given a back callback.
 */
@Composable
private fun ProfileBackNavigationIcon(onBackClick: (() -> Unit)?) {
    // Returning early emits nothing, so the navigation slot stays empty when no back callback is
    // given.
    if (onBackClick == null) return
    IconButton(onClick = onBackClick) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = localizedStringResource(R.string.back),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * The profile's way into donations and settings.
 */
@Composable
private fun ProfileTopBarActions(navController: NavController) {
    // Donation uses the primary tint, which sets it apart from the settings icon that uses
    // onSurface.
    IconButton(onClick = { navController.navigate(NavigationItem.Donation.route) }) {
        Icon(
            painter = painterResource(R.drawable.ic_donation),
            contentDescription = localizedStringResource(R.string.donate),
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
    IconButton(onClick = { navController.navigate(NavigationItem.Settings.route) }) {
        Icon(
            painter = painterResource(R.drawable.ic_settings),
            contentDescription = localizedStringResource(R.string.settings_title),
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}

@Composable
private fun ProfileHeader(state: ProfileUiState, profile: Profile, navController: NavController) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        // MiddlePart gets the state's study metrics flag, and the current quarter id is passed in
        // as its study value.
        MiddlePart(
            user = profile,
            navController = navController,
            showStudyMetrics = state.showStudyMetrics,
            studyValue = state.currentQuarterId
        )
        // The 8dp top padding separates the name from the MiddlePart block above it.
        Text(
            text = profile.name,
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
private fun TodayVerseCard(state: ProfileUiState, verse: BiblicalVerse, profile: Profile) {
    // The verse fields are mapped to ProfileDescription's parameters: the text becomes
    // displayVerse, the reference becomes description, and the profile bio becomes extra.
    // followedBy is always empty and otherCount is always 0 here.
    ProfileDescription(
        language = state.language,
        displayVerse = verse.text,
        description = verse.reference,
        extra = profile.bio,
        followedBy = emptyList(),
        otherCount = 0,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

@Composable
private fun MenuLoading() {
    // The 32dp padding gives the spinner a fixed area so the list does not collapse while the menu
    // loads.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun MenuErrorHero(onRetry: () -> Unit, state: ProfileUiState) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon reflects connectivity. When hasInternetConnection is true the generic error
            // icon shows; otherwise the wifi-off icon tells the user the failure is likely
            // offline.
            Icon(
                painter = painterResource(
                    if (state.hasInternetConnection) R.drawable.ic_error else R.drawable.ic_wifi_off
                ),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = MaterialTheme.colorScheme.error
            )
            Text(
                text = state.menuError.orEmpty(),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center
            )
            Button(onClick = onRetry) {
                Text(localizedStringResource(R.string.retry))
            }
        }
    }
}

/**
 * The menu, then the share button. Items that name an app screen are handed to the NavController;
 * the view model opens web and PDF items.
 */
@Composable
private fun MenuContent(
    state: ProfileUiState,
    onAction: (ProfileUiAction) -> Unit,
    navController: NavController
) {
    Column(modifier = Modifier.padding(vertical = 12.dp)) {
        // A click always dispatches OnMenuItemClick first, so the view model sees every item,
        // including screen routes. Then only NavigateToScreen actions are navigated here, and
        // other action kinds are left to the view model.
        MenuSection(
            menu = state.menu,
            featuredItems = state.featuredItems,
            onMenuItemClick = { item ->
                onAction(ProfileUiAction.OnMenuItemClick(item))
                val action = item.navigationAction
                if (action is NavigationAction.NavigateToScreen) {
                    // The route comes from the item's navigation action, so it must match a
                    // destination registered in the NavController's graph or navigate will fail.
                    navController.navigate(action.route)
                }
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The share button only dispatches OnShareAppClick. Building and launching the share is up
        // to the view model.
        ButtonSection(
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = { onAction(ProfileUiAction.OnShareAppClick) }
        )
        // The 24dp bottom spacer keeps the share button clear of the bottom edge of the list.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Preview(showBackground = true)
@Composable
fun ProfilePreview() {
    JetPackComposeBasicTheme {
    }
}
