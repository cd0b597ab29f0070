/*
 * Composable body for the Quran page destination. It casts its untyped arguments and sets
 * visibleState to true, unlike the other destination lambdas here, which set it to false. It then
 * records the route in AppState and renders the category picker for the Quran page link.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.di.AppState
import app.helper.AppHelpers.getApiLinks
import app.screens.Screen
import app.ui.renderCategoryPicker
import androidx.compose.runtime.Composable

class QuranPageScreenLambda(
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
        entry as NavBackStackEntry
        // Only the cast matters: a p4 that is not a Number throws ClassCastException, and p3 is
        // never read.
        p4 as Number
        visibleState.value = true
        AppState.setSearchQuery(Screen.QuranPage.route)
        AppState.label = navController.currentBackStackEntry?.destination?.route
        renderCategoryPicker(route = getApiLinks().quranPage.orEmpty())
    }
}
