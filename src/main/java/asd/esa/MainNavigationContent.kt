/*
 * Builds the main activity's Compose tree inside the theme chosen by themeMode. One NavController
 * drives both the nav host and the bottom bar, its current back stack entry decides whether the
 * bar shows, and the same controller is handed to the analytics observer. An AppUpdateViewModel
 * from Hilt supplies three flows whose latest values decide whether UpdateDialog is drawn and what
 * it shows; the dialog's buttons call straight back into that view model. IntroScreen is a
 * separate centred layout of logo and name.
 */
package asd.esa

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import asd.esa.presentation.analytics.ObserveNavigationAnalytics
import asd.esa.presentation.navigation.Screen
import asd.esa.presentation.navigation.navhost.AppNavHost
import asd.esa.presentation.theme.JetPackComposeBasicTheme
import asd.esa.presentation.ui.update.AppUpdateViewModel
import asd.esa.presentation.ui.update.UpdateDialog

/**
 * The activity's whole UI: theme and system bars, the nav host, the bottom bar on the three tab
 * routes (home, pray_list, profile/...), screen analytics and the in-app update prompt.
 */
@Composable
fun MainNavigationContent(activity: MainActivity, themeMode: String) {
    JetPackComposeBasicTheme(themeMode) {
        SetupSystemUi(themeMode)
        val navController = rememberNavController()
        ObserveNavigationAnalytics(navController, activity.analyticsTracker)

        // Recomposes on every navigation; when there is no entry yet, the route is an empty string
        // instead of null.
        val backStackEntry by navController.currentBackStackEntryAsState()
        val currentRoute = backStackEntry?.destination?.route.orEmpty()
        // Profile matches by prefix, so any route that starts with the profile route, such as one
        // with arguments appended, still shows the bar; home and pray list must match exactly.
        val showBottomBar = currentRoute == Screen.HOME.route ||
            currentRoute == Screen.PRAY_LIST.route ||
            currentRoute.startsWith(Screen.PROFILE.route)

        Scaffold(
            containerColor = MaterialTheme.colorScheme.background,
            bottomBar = {
                AnimatedVisibility(visible = showBottomBar) {
                    BottomBarContent(navController, currentRoute, activity)
                }
            }
        ) { paddingValues ->
            AppNavHost(navController = navController, modifier = Modifier.padding(paddingValues))
        }

        // Called outside the nav host, so the view model is scoped to the activity's ViewModel
        // store rather than to a back stack entry.
        val updateViewModel: AppUpdateViewModel = hiltViewModel()
        // Each flow is collected only while the lifecycle is at least STARTED.
        val showUpdateDialog by updateViewModel.showUpdateDialog.collectAsStateWithLifecycle()
        val updateInfo by updateViewModel.updateInfo.collectAsStateWithLifecycle()
        val updateState by updateViewModel.updateState.collectAsStateWithLifecycle()
        // A delegated property cannot be smart-cast, so the value is copied into a local before
        // the null check.
        val info = updateInfo
        // Both conditions are needed: the dialog stays hidden while the flag is set but no update
        // info has arrived.
        if (showUpdateDialog && info != null) {
            UpdateDialog(
                updateInfo = info,
                updateState = updateState,
                onUpdateClick = updateViewModel::startUpdate,
                onDismiss = updateViewModel::dismissUpdateDialog
            )
        }
    }
}

/**
 * The app's logo and name, as the launch screen shows them.
 */
@Composable
fun IntroScreen() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_launcher_foreground),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.app_name_splash),
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}
