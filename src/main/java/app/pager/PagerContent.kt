/*
 * Draws a carousel's horizontal pager, bottom-aligned in a box, with each page built by
 * PagerPageContent from the caller's content lambda. Swipes snap with a short tween, and the pager
 * takes part in a shared nested scroll connection. When showBottomAd is set, the ad effect is
 * drawn in a half-transparent gradient box laid over the pager's bottom edge. Otherwise
 * PagerSection places the ad effect below the pager.
 */
package app.pager

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.brivotor.core.domain.model.Config
import app.ui.compose.NestedScrollState

internal class PagerContent(
    private val pagerState: PagerState,
    private val params: CarouselState,
    private val config: Config,
    private val content: @Composable (position: Int) -> Unit
) {

    @Composable
    fun Content() {
        with(params) {
            Box(modifier = Modifier, contentAlignment = Alignment.BottomCenter) {
                // After a fling, the snap to a page animates over 100 ms.
                val behavior =
                    PagerDefaults.flingBehavior(
                        state = pagerState,
                        snapAnimationSpec = tween(100)
                    )

                // The connection is read once and kept across recompositions, so the pager keeps
                // the same nestedScroll target.
                val nc = remember { NestedScrollState.nestedScrollConnection }

                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.nestedScroll(nc),
                    verticalAlignment = Alignment.Top,
                    flingBehavior = behavior,
                    pageContent = { page -> PagerPageContent(params, config, pagerState, content).Content(page) }
                )

                // The bottom ad is overlaid here only when showBottomAd is set, and PagerSection
                // covers the other case.
                if (showBottomAd)
                    Box(
                        modifier = Modifier
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(Color.Transparent, Color.Black)
                                ),
                                alpha = 0.5f
                            )
                    ) { params.LifecycleAdEffect(pagerState, config, params) }
            }
        }
    }
}
