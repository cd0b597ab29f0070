/*
 * Wraps a pager state, indicator config and carousel state so PagerIndicator can be drawn from
 * them.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.brivotor.core.domain.model.Config

internal class IndicatorContent(
    private val pagerState: PagerState,
    private val indicator: Config.Indicator,
    private val params: CarouselState
) {

    @Composable
    fun Content() =
        PagerIndicator(pagerState, indicator, params)
}
