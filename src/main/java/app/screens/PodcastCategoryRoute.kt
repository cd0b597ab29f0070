/*
 * Renders the podcast category destination. Each composition sets the passed visibility state to
 * false, records podcastCategory as the search query and the top route as the label, then shows
 * PodcastCategoryScreen when the apiLink argument exists.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.di.AppState
import app.ui.podcastcategory.PodcastCategoryScreen

class PodcastCategoryRoute(
    private val visibleState: MutableState<Boolean>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backEntry: NavBackStackEntry) {
        // This is always false here, unlike the API link routes, which follow
        // DefaultFilters.enabled.
        visibleState.value = false
        AppState.setSearchQuery("podcastCategory")
        AppState.label = navController.currentBackStackEntry?.destination?.route
        val apiLink = backEntry.arguments?.getString("apiLink")
        apiLink?.let { PodcastCategoryScreen(it) }
    }
}
