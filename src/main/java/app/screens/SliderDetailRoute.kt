package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.di.AppState
import com.brivotor.core.domain.cellmodel.ClickItemData
import news.detail.pager.DetailSliderScreen

/**
 * "detail_slider/{external}": the news detail pager. The argument is the name under which
 * navigateWithArg stored the tapped item's ClickItemData.
 */
class SliderDetailRoute(
    private val visibleState: MutableState<Boolean>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backEntry: NavBackStackEntry) {
        visibleState.value = false
        AppState.setSearchQuery("detail_slider")
        AppState.label = navController.currentBackStackEntry?.destination?.route
        // Nothing is drawn when "external" is missing or names no stored argument.
        backEntry.arguments?.getString("external")?.let { argName ->
            NavArgsManager.ResolveArg(argName) { data: ClickItemData? ->
                data?.let { DetailSliderScreen(it) }
            }
        }
    }
}
