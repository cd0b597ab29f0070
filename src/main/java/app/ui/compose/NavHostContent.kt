/*
 * Hosts navigation between a blank page and a content page. The graph is built by NavGraphLambda
 * kind 0, and page changes use the page enter and exit transitions.
 */
package app.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

class NavHostContent(
    private val pagerState: PagerState?,
    private val navController: NavHostController,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // With a pager state the host starts on BlankPage, which the graph registers only in that
        // case. Without one it starts on ContentPage, which is always registered.
        val startDestination = if (pagerState != null) "BlankPage" else "ContentPage"
        val graph =
            remember(
                pagerState,
                content,
            ) {
                NavGraphLambda(0, pagerState, content)
            }
        NavHost(
            navController = navController,
            startDestination = startDestination,
            enterTransition = PageEnterTransition,
            exitTransition = PageExitTransition,
            builder = graph,
        )
    }
}
