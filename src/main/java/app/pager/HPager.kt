/*
 * Draws a row of page-indicator dots for a pager, with the current page shown as a larger filled
 * circle. The row is a LazyRow whose width fits a fixed window of dots, so long page lists are
 * clipped rather than laid out in full. Its scroll position cannot be changed by the user. It is
 * exposed only through listState, which is passed together with the pager state to HPagerEffect.
 * That effect is started once per pagerState.
 */
package app.pager

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import app.helper.scaledDp
import app.ui.compose.ThemedSurface
import app.ui.theme.LocalAppColors as LocalColors

@Composable
fun HPager(
    pagerState: PagerState,
) {
    val listState = rememberLazyListState()
    val indicatorSize = 1.75f.scaledDp
    val indicatorSpace = 3f.scaledDp
    // The effect receives the size in pixels because its coroutine body cannot read LocalDensity,
    // which is a composition local.
    val indicatorSizePx = LocalDensity.current.run { indicatorSize.toPx() }
    // Room for ten spaced indicators plus the wider selected one
    val listWidth = indicatorSpace / 2 + (indicatorSpace * 10 + indicatorSize * 12)
    val colors = LocalColors.current
    ThemedSurface {
        // Keyed on pagerState, so the effect restarts only when a different pager state is passed
        // in, not on page changes.
        LaunchedEffect(pagerState) {
            HPagerEffect(
                pagerState = pagerState,
                listState = listState,
                indicatorSize = indicatorSizePx,
            )
        }
        // userScrollEnabled is false, so only code that holds listState can move this row.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(indicatorSpace, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(14f.scaledDp)
                .width(listWidth),
            state = listState,
            userScrollEnabled = false,
        ) {
            // With zero or one page no dots are emitted, which leaves an empty fixed-size row.
            if (pagerState.pageCount > 1) {
                items(pagerState.pageCount) {
                    // currentPage is read inside each item, so the items recompose when the page
                    // changes and exactly one index matches.
                    val page = pagerState.currentPage
                    when (it) {
                        // The selected dot is twice the normal size and filled through a clipped
                        // background, with no content inside.
                        page -> Box(
                            Modifier
                                .size(indicatorSize * 2)
                                .clip(CircleShape)
                                .background(
                                    colors.indicatorSelected,
                                    RectangleShape,
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                        }

                        else -> Box(
                            Modifier
                                .size(indicatorSize)
                                .clip(CircleShape),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The unselected dot is a clipped Box whose Canvas fills it and paints
                            // only its background colour. EmptyCanvasDraw adds no drawing on top
                            // of that.
                            Row(
                                Modifier.fillMaxWidth(fraction = 1f),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                Canvas(
                                    modifier = Modifier
                                        .fillMaxSize(fraction = 1f)
                                        .background(colors.indicatorUnselected, RectangleShape),
                                    onDraw = EmptyCanvasDraw.instance,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
