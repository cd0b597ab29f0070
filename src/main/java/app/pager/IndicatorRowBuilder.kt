/*
 * Fills a lazy list with one indicator item per carousel page.
 */
package app.pager

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import com.brivotor.core.domain.model.Config

class IndicatorRowBuilder(
    private val itemSize: Float,
    private val spacing: Float,
    private val borderWidth: Float,
    private val selectedPage: MutableIntState,
    private val indicator: Config.Indicator,
    private val indicatorState: CarouselState
) {
    operator fun invoke(pagerState: LazyListScope) {
        // A single item renderer is built per call and shared by all rows, each passing its own
        // index.
        val item = IndicatorItemLambda(itemSize, spacing, borderWidth, selectedPage, indicator, indicatorState)
        // The count follows pageCount, so zero pages adds no items.
        pagerState.items(
            count = indicatorState.pageCount
        ) { index ->
            item.invoke(this, index)
        }
    }
}
