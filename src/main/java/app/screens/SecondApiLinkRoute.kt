/*
 * Renders the second API link destination by writing shared state during composition, then showing
 * SecondApiLinkScreen for the apiLink argument.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.di.AppState
import app.di.DefaultFilters
import app.ui.second.SecondApiLinkScreen

class SecondApiLinkRoute(
    private val visibleState: MutableState<Boolean>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backEntry: NavBackStackEntry) {
        // The passed state mirrors DefaultFilters.enabled on every recomposition, not only on
        // first entry.
        visibleState.value = DefaultFilters.enabled
        AppState.setSearchQuery(FirstFrameEvent.SecondApiLinkDestination.route)
        // The label is read from the controller's top entry rather than from backEntry.
        AppState.label = navController.currentBackStackEntry?.destination?.route
        val apiLink = backEntry.arguments?.getString("apiLink")
        apiLink?.let { SecondApiLinkScreen(it) }
    }
}
