/*
 * Declares the app's navigation graph and connects each screen to its route. The user starts at
 * language selection, moves to the splash screen and then to the home lesson list. Each of the
 * first two steps is removed from the back stack as the user leaves it. From home, the user can
 * open lesson details or study progress. The other destinations are reached with routes issued
 * from inside the screens. Route arguments go into templates by text replacement and are read back
 * from the back stack entry as typed values.
 */
package asd.esa.presentation.navigation.navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import asd.esa.presentation.navigation.NavigationItem
import asd.esa.presentation.ui.audio.AudioScreen
import asd.esa.presentation.ui.billing.BillingScreen
import asd.esa.presentation.ui.home.LessonListHomeScreen
import asd.esa.presentation.ui.language.LanguageSelectionScreen
import asd.esa.presentation.ui.lesson.component.LessonDetailNav
import asd.esa.presentation.ui.lesson.note.list.LessonNotesListScreen
import asd.esa.presentation.ui.pray.PrayListScreen
import asd.esa.presentation.ui.profile.ProfileScreen
import asd.esa.presentation.ui.progress.StudyProgressScreen
import asd.esa.presentation.ui.settings.SettingsScreen
import asd.esa.presentation.ui.song.SongDetailScreen
import asd.esa.presentation.ui.song.SongScreen
import asd.esa.presentation.ui.splash.SplashScreen

/**
 * Each destination's callbacks use the given navController for both forward and back moves, so
 * this controller must be the one driving this NavHost. A screen that receives the controller can
 * also push routes of its own.
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier
) {
    // Variable para controlar si el splash ha terminado
    var isSplashScreenFinished by rememberSaveable { mutableStateOf(false) }

    // La ruta de inicio es siempre la selección de idioma
    val startDestination = NavigationItem.LanguageSelection.route

    // Language selection is always the first screen, even when the activity is recreated. No
    // earlier choice changes the start destination.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // Ruta para la pantalla de selección de idioma
        composable(
            route = NavigationItem.LanguageSelection.route
        ) {
            // When this callback runs, the route moves to splash, not straight to home.
            LanguageSelectionScreen(onSplashFinished = {
                navController.navigate(NavigationItem.Splash.route) {
                    // With inclusive = true, language selection is also popped. Pressing back on
                    // the splash screen or later therefore cannot return to it.
                    popUpTo(NavigationItem.LanguageSelection.route) { inclusive = true }
                }
            })
        }
        // Ruta para la pantalla de Splash
        composable(
            route = NavigationItem.Splash.route
        ) {
            // When the splash finishes, it hands off to the home lesson list.
            SplashScreen(onSplashFinished = {
                navController.navigate(NavigationItem.Home.route) {
                    // Splash is popped together with itself. Home then sits at the bottom of the
                    // back stack, and pressing back there leaves the graph instead of replaying
                    // the splash.
                    popUpTo(NavigationItem.Splash.route) { inclusive = true }
                }
                isSplashScreenFinished = true
            })
        }

        // Ruta para la pantalla de Inicio
        composable(
            route = NavigationItem.Home.route
        ) {
            // Routes are built by plain text replacement, so the "{lesson_number}" and
            // "{hide_progress}" placeholders must match the LessonDetail template exactly. The
            // values are inserted without encoding.
            LessonListHomeScreen(
                onOpenLesson = { lessonNumber, lessonId ->
                    navController.navigate(
                        NavigationItem.LessonDetail.route
                            .replace("{lesson_number}", lessonNumber)
                            .replace("{hide_progress}", "false")
                    )
                },
                onNavigateToProgress = {
                    navController.navigate(NavigationItem.StudyProgress.route)
                }
            )
        }

        // Ruta de lesson
        composable(
            route = NavigationItem.LessonDetail.route,
            arguments = listOf(
                navArgument("lesson_number") {
                    // The lesson number text from the home screen must parse as an integer. For
                    // example, "3" becomes Int 3. A route whose value does not parse does not
                    // match this destination.
                    type = NavType.IntType
                },
                navArgument("hide_progress") {
                    // The "false" sent by the home route arrives here as Boolean false.
                    type = NavType.BoolType
                    // The default applies when the argument is missing. If the whole arguments
                    // bundle is null, the reads below fall back to 0 and false.
                    defaultValue = false
                }
            )
        ) { backStackEntry ->
            LessonDetailNav(
                navController,
                onBack = {
                    navController.popBackStack()
                },
                lessonNumber = backStackEntry.arguments?.getInt("lesson_number") ?: 0,
                hideProgress = backStackEntry.arguments?.getBoolean("hide_progress") ?: false
            )
        }

        // Ruta de Lesson progress
        composable(
            route = NavigationItem.StudyProgress.route
        ) {
            // Back pops to whichever screen pushed progress, which from the home screen is home.
            StudyProgressScreen(
                navController = navController,
                onBackClick = { navController.popBackStack() }
            )
        }

        // Ruta para la pantalla de oraciones
        composable(
            route = NavigationItem.PrayList.route
        ) {
            // This screen gets only a back action and cannot navigate further from here.
            PrayListScreen(
                onBackPress = { navController.popBackStack() }
            )
        }

        // Ruta para la pantalla de audio
        composable(
            route = NavigationItem.Audio.route
        ) {
            // AudioScreen passes route strings straight to navigate. Each one must match a
            // destination in this graph, or the navigation call fails.
            AudioScreen(
                onNavigate = { route -> navController.navigate(route) },
                onBack = { navController.popBackStack() }
            )
        }

        // This destination uses a literal pattern rather than a NavigationItem. Callers must build
        // paths such as "profile/abc" themselves.
        composable(
            route = "profile/{userid}",
            arguments = listOf(
                navArgument("userid") {
                    // A string argument accepts any text in its path segment, with no parsing.
                    type = NavType.StringType
                }
            )
        ) {
            // The profile screen gets the controller, so it can navigate onward as well as go
            // back.
            ProfileScreen(
                navController = navController,
                onBackClick = { navController.popBackStack() }
            )
        }

        // Ruta para la pantalla de ajustes
        composable(
            route = NavigationItem.Settings.route
        ) {
            // Settings only returns to the previous entry.
            SettingsScreen(
                onBackClick = { navController.popBackStack() }
            )
        }

        // Ruta para la pantalla de donaciones
        composable(
            route = NavigationItem.Donation.route
        ) {
            // The billing screen is entered through the Donation route.
            BillingScreen(
                onBackClick = { navController.popBackStack() }
            )
        }

        // Ruta para la pantalla de canciones
        composable(
            route = NavigationItem.Songs.route
        ) {
            // The song id is turned into text with toString for the route. For example, id 7
            // replaces "{song_id}" with "7", and SongDetail reads it back as Int 7.
            SongScreen(
                onBack = { navController.popBackStack() },
                onSongDetailClick = { songId ->
                    navController.navigate(
                        NavigationItem.SongDetail.route.replace("{song_id}", songId.toString())
                    )
                }
            )
        }

        // Ruta para ver el detalle de una canción
        composable(
            route = NavigationItem.SongDetail.route,
            arguments = listOf(
                navArgument("song_id") {
                    // This type must stay integer to match the getInt read below. A missing bundle
                    // gives song 0.
                    type = NavType.IntType
                }
            )
        ) { backStackEntry ->
            SongDetailScreen(
                songId = backStackEntry.arguments?.getInt("song_id") ?: 0,
                onBack = { navController.popBackStack() }
            )
        }

        // Ruta para ver la lista de notas de una lección
        composable(
            route = NavigationItem.LessonNotesList.route,
            arguments = listOf(
                navArgument("lesson_number") {
                    // The lesson number is read with getInt, which matches this integer type.
                    type = NavType.IntType
                },
                navArgument("current_lesson_id") {
                    // Because the type is Long, the id is stored as a Long and must be read with
                    // getLong, as done below.
                    type = NavType.LongType
                }
            )
        ) { backStackEntry ->
            val args = backStackEntry.arguments!!
            // Both arguments are read from the bundle and passed to the notes list along with a
            // back action.
            LessonNotesListScreen(
                lessonNumber = args.getInt("lesson_number"),
                onBackClick = { navController.popBackStack() },
                lessonId = args.getLong("current_lesson_id")
            )
        }
    }
}
