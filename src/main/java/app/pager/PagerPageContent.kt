package app.pager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.brivotor.core.domain.model.Config
import app.ui.compose.ThemedSurface
import app.helper.themedBackground

/**
 * Renders one page; the caller's content always receives the wrapped real position, never the
 * virtual page index.
 */
internal class PagerPageContent(
    private val params: CarouselState,
    private val config: Config,
    private val pagerState: PagerState,
    private val content: @Composable (position: Int) -> Unit
) {

    @Composable
    fun Content(page: Int) {
        with(params) {
            // In infinite mode the virtual page index wraps onto the real items
            val position = if (isInfinite) page % pageCount else page

            // Layer and offset objects are remembered per page, so they are rebuilt only when
            // params, pager state or the virtual page changes.
            ThemedSurface(
                modifier = Modifier
                    .fillMaxSize()
                    .themedBackground(
                        dark = config.cell.bgColorDark,
                        light = config.cell.bgColorLight
                    )
                    .graphicsLayer(remember(params, pagerState, page) { PageGraphicsLayer(params, pagerState, page) })
                    .offset(remember(params, pagerState, page) { PageOffset(params, pagerState, page) })
            ) { content(position) }
        }
    }
}
