/*
 * Starts DisplayClickEvent in a coroutine tied to the pager state, passing the index range, the
 * nav controller and the text.
 */
package app.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController

class PagerEffect(
    private val pagerState: PagerState,
    private val startIndex: Int,
    private val endIndex: Int,
    private val navController: NavHostController,
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        // The effect is keyed only on pagerState, so changing just the indices, controller or text
        // does not restart it. It is cancelled when this leaves composition.
        LaunchedEffect(pagerState) {
            DisplayClickEvent(
                pagerState = pagerState,
                startIndex = startIndex,
                endIndex = endIndex,
                navController = navController,
                text = text,
            )
        }
    }
}
