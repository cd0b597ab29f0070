package app.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.first

/**
 * Opens page [startIndex] of a detail pager (opened at [endIndex], titled [text]) once the pager
 * has settled on it: the page's nav host goes from "BlankPage" to "ContentPage" with the page
 * transition. A page the pager only slides past stays blank.
 */
suspend fun DisplayClickEvent(
    pagerState: PagerState,
    startIndex: Int,
    endIndex: Int,
    navController: NavHostController,
    text: String,
) {
    snapshotFlow { pagerState.settledPage }.first { it == startIndex }
    if (navController.currentDestination?.route == "BlankPage") {
        navController.navigate("ContentPage") { popUpTo("BlankPage") { inclusive = true } }
    }
}
