/*
 * Scrolls a pager, with animation, to the page held in pageIndex. The effect is keyed only on
 * pagerState, so the index is read once when the effect launches. A later change to pageIndex
 * alone does not scroll again.
 */
package app.ui3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState

class PagerEffect(
    private val pagerState: PagerState,
    private val pageIndex: MutableIntState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LaunchedEffect(key1 = pagerState){
            pagerState.animateScrollToPage(page = pageIndex.intValue, pageOffsetFraction = 0f)
        }
    }
}
