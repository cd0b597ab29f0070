/*
 * Composable body for the story destination. It casts its arguments, sets visibleState to false,
 * and records the story key and current route in AppState. It then shows StoryScreen inside
 * ThemedSurface for the entry's argName argument.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.di.AppState
import app.story.StoryScreen
import app.ui.compose.ThemedSurface
import androidx.compose.runtime.Composable

class StoryScreenLambda(
    val visibleState: MutableState<Boolean>,
    val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: Any?,
        entry: Any?,
        p3: Any? = null,
        p4: Any? = 0,
    ) {
        scope as AnimatedContentScope
        val backStackEntry = entry as NavBackStackEntry
        p4 as Number
        visibleState.value = false
        AppState.setSearchQuery("story")
        AppState.label = navController.currentBackStackEntry?.destination?.route
        // A missing argName leaves only the state updates; no surface is composed.
        backStackEntry.arguments?.getString("argName")?.let { argName ->
            ThemedSurface { StoryScreen(argName) }
        }
    }
}
