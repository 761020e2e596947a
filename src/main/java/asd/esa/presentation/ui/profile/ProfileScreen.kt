package asd.esa.presentation.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import asd.esa.presentation.theme.JetPackComposeBasicTheme
import asd.esa.presentation.ui.profile.component.rememberProfileUiPalette
import asd.esa.presentation.ui.profile.effect.ProfileUiAction
import asd.esa.presentation.ui.profile.effect.ProfileUiState
import asd.esa.presentation.util.DemoData

/**
 * Main profile screen with menu-driven dynamic content.
 */
@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel = hiltViewModel(),
    navController: NavController,
    onBackClick: (() -> Unit)? = null,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val onAction = viewModel::dispatchUiAction

    // Refresh language when returning from a full-screen flow, then recreate the composition tree
    // so every Screen reads the new locale immediately.
    val navBackStackEntry = navController.currentBackStackEntry
    // The effect restarts only when a different back stack entry object is passed in on
    // recomposition, and it also runs once on first composition.
    LaunchedEffect(navBackStackEntry) {
        viewModel.checkLanguageOnResume()
    }
    // Changing the language discards and rebuilds everything inside this key, so state remembered
    // inside the content starts over.
    key(state.language) {
        ProfileScreenContent(
            state = state,
            navController = navController,
            onAction = onAction,
            onBackClick = onBackClick,
        )
    }
}

@Composable
private fun ProfileScreenContent(
    state: ProfileUiState,
    navController: NavController,
    onAction: (ProfileUiAction) -> Unit,
    onBackClick: (() -> Unit)? = null,
) {
    val genericProfile = DemoData.genericProfile
    // This is picked again each time this function recomposes, including after a language change
    // rebuilds it.
    val randomVerse = BiblicalVerses.getRandomVerse()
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
            // Each section is a single item, so the header and verse stay above any menu state
            // below them.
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

                // The spinner shows only while nothing has loaded yet; a reload with an existing
                // menu keeps that menu on screen instead.
                if (state.isLoading && state.menu == null) {
                    item { MenuLoading() }
                }

                // This does not depend on the branches around it, so the error hero can appear
                // alongside the spinner or the menu when those fields are set together.
                if (state.menuError != null) {
                    item {
                        // Retry goes through the same action dispatcher as the menu, so the view
                        // model decides how to reload.
                        MenuErrorHero(
                            onRetry = { onAction(ProfileUiAction.RetryMenu) },
                            state = state,
                        )
                    }
                }

                if (state.menu != null) {
                    item { MenuContent(state = state, onAction = onAction, navController = navController) }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ProfilePreview() {
    JetPackComposeBasicTheme {
    }
}
