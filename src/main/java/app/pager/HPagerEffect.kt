package app.pager

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

/**
 * Keeps HPager's selected dot in view: each time the pager's page changes, the indicator row
 * scrolls so that the dot stands in the middle of the ten that fit ([indicatorSize] px each).
 */
suspend fun HPagerEffect(pagerState: PagerState, listState: LazyListState, indicatorSize: Float) {
    snapshotFlow { pagerState.currentPage }.collect { page ->
        listState.animateScrollToItem((page - 5).coerceAtLeast(0), -(indicatorSize / 2).toInt())
    }
}
