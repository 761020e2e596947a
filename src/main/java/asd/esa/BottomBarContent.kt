/*
 * Draws the bottom navigation row and handles tab taps. It builds three tab items and passes them,
 * with the NavHostController, to BottomNavigationBar. When a tapped tab differs from the current
 * route, it records a tab-selected analytics event through the activity's tracker, writes a debug
 * log and then navigates. Profile taps go to a fixed profile route, and all other tabs navigate
 * with launchSingleTop.
 */
package asd.esa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import asd.esa.domain.analytics.AppAnalyticsEvent
import asd.esa.presentation.navigation.NavigationItem
import asd.esa.presentation.navigation.Screen
import asd.esa.presentation.ui.components.BottomNavItem
import asd.esa.presentation.ui.components.BottomNavigationBar
import timber.log.Timber

@Composable
fun AnimatedVisibilityScope.BottomBarContent(
        navController: NavHostController,
        currentRoute: String,
        activity: MainActivity
) {
    Row(
            modifier = Modifier.background(MaterialTheme.colorScheme.background).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
    ) {
        // The painters come from composable calls, so the list has to be built inside the Row's
        // content lambda, and it is rebuilt on each recomposition.
        val items =
                listOf(
                        BottomNavItem(
                                NavigationItem.PrayList.route,
                                Screen.PRAY_LIST.route,
                                painterResource(R.drawable.ic_pray)
                        ),
                        BottomNavItem(
                                NavigationItem.Home.route,
                                Screen.HOME.route,
                                rememberVectorPainter(Icons.Default.Home),
                        ),
                        BottomNavItem(
                                Screen.PROFILE.route,
                                NavigationItem.Profile.route,
                                rememberVectorPainter(Icons.Default.Person),
                        )
                )
        BottomNavigationBar(
                items = items,
                navController = navController,
                onItemClick = { item ->
                    if (currentRoute != item.route) {
                        // The route check above means that tapping the current tab sends no event,
                        // writes no log and does not navigate. The event pairs the target route
                        // with the route being left, and each is converted by its own extension.
                        activity.analyticsTracker.track(
                                AppAnalyticsEvent.TabSelected(
                                        tab = item.route.toAnalyticsTab(),
                                        source = currentRoute.toAnalyticsSource()
                                )
                        )
                        Timber.tag("BottomBar")
                                .d("onItemClick: $item - ${NavigationItem.Profile.route}")
                        // Any route that starts with "profile" goes to one fixed profile
                        // destination instead of its own route.
                        if (item.route.startsWith("profile")) {
                            navController.navigate("profile/12340")
                            // Returning here stops the general navigate call below from also
                            // running for profile taps.
                            return@BottomNavigationBar
                        }
                        // launchSingleTop keeps a second copy of the destination from being
                        // stacked when it is already on top of the back stack.
                        navController.navigate(item.route) { launchSingleTop = true }
                    }
                }
        )
    }
}
