/*
 * Maps the pager's scroll position to the indicator's selected page, wrapping past either end.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlin.math.abs

class PagerSyncCoroutine(
    private val indicatorState: CarouselState,
    private val pagerState: PagerState,
    private val selectedPage: MutableIntState
) {
    suspend fun sync() {
        var count = indicatorState.pageCount - 1

        var currentPageResult = pagerState.currentPage % indicatorState.pageCount
        // Looping pagers use the modulo page; for example pageCount 5 and currentPage 7 give 2.
        var targetPage = if (indicatorState.isLooping) {
            currentPageResult
        } else {
            pagerState.currentPage
        }

        val offsetFraction = abs(pagerState.currentPageOffsetFraction)

        // Past halfway the neighbor page is selected: offset -0.6 on page 2 picks 1, while 0.7 on
        // the last page wraps to 0.
        if (offsetFraction > 0.5f) {
            if (pagerState.currentPageOffsetFraction < 0f) {
                // Going back from the first page wraps to the last.
                if (targetPage == 0) {
                    selectedPage.intValue = count
                    return
                }
                targetPage -= 1
                selectedPage.intValue = targetPage
            } else {
                if (targetPage == count) {
                    selectedPage.intValue = 0
                } else {
                    selectedPage.intValue = targetPage + 1
                }
            }
        } else {
            selectedPage.intValue = targetPage
        }
    }
}
