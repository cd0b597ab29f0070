/*
 * Computes the horizontal shift for each page while stacking is enabled, proportional to its
 * distance from the current scroll position.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

class PageOffset constructor(
    private val sliderState: CarouselState,
    private val pagerState: PagerState,
    private val page: Int
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // Pages only shift horizontally while stacking is enabled
        val stackFactor = if (sliderState.isStacked) {
            1
        } else {
            0
        }
        // For a page one before the current page with a fraction of 0, the offset is 1, so the
        // page shifts 200dp to the right. When not stacked, the offset is always zero.
        val pageOffset = (
            (pagerState.currentPage - page) +
                pagerState.currentPageOffsetFraction
            ) * stackFactor
        return IntOffset(
            x = with(density) { (200.dp * pageOffset).roundToPx() },
            y = 0
        )
    }
}
