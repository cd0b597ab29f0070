/*
 * Composable body for the search detail destination. After casting its arguments, it sets
 * visibleState to false and writes the key and current route into AppState. It then renders the
 * category picker for the entry's apiLink argument.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.di.AppState
import app.ui.renderCategoryPicker
import androidx.compose.runtime.Composable

class SearchDetailScreenLambda(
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
        AppState.setSearchQuery("search_detail")
        AppState.label = navController.currentBackStackEntry?.destination?.route
        // Without an apiLink argument nothing is rendered, but the AppState updates above still
        // apply.
        backStackEntry.arguments?.getString("apiLink")?.let { apiLink ->
            renderCategoryPicker(apiLink)
        }
    }
}
