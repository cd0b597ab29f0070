/*
 * Renders a carousel page indicator by handing the pager state, indicator config and carousel
 * state to IndicatorContent on each composition.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.brivotor.core.domain.model.Config

class CustomIndicatorContent(
    private val pagerState: PagerState,
    private val indicator: Config.Indicator,
    private val indicatorState: CarouselState,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        IndicatorContent(pagerState, indicator, indicatorState).Content()
    }
}
