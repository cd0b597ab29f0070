package story

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import kotlin.math.abs

/**
 * Page-transition layer: a page fades and shrinks a little as it moves away from the centre.
 */
class PageLayerLambda(
    private val pagerState: PagerState,
    private val page: Int,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(layerScope: GraphicsLayerScope) {
        // Signed distance from this page to the current one, in pages.
        val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
        val fraction = 1f - abs(pageOffset).coerceIn(0f, 1f)
        layerScope.alpha = lerp(0.5f, 1f, fraction)
        val scale = lerp(0.9f, 1f, fraction)
        layerScope.scaleX = scale
        layerScope.scaleY = scale
    }
}
