/*
 * Fades pages next to the current one when stacking is enabled, based on their distance from the
 * scroll position.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import kotlin.math.abs

class PageGraphicsLayer(
    private val sliderState: CarouselState,
    private val pagerState: PagerState,
    private val page: Int
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(layerScope: GraphicsLayerScope) {
        if (sliderState.isStacked) {
            val pageOffset = (
                (pagerState.currentPage - page) +
                    pagerState.currentPageOffsetFraction
                )
            // This maps the offset to alpha: an offset of 0 gives 1, an offset of 0.5 gives 0.9,
            // and an offset of 1 or more stays at 0.8.
            layerScope.alpha = lerp(
                0.8f,
                1f,
                1f - abs(pageOffset).coerceIn(0f, 1f)
            )
        }
    }
}
