/*
 * Draws the carousel's dot row and keeps it in step with the pager. The row content comes from a
 * builder remembered against the sizes, indicator and params; the builder gets the selectedPage
 * state holder rather than its value, so a new selection does not rebuild it.
 */
package app.pager

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import app.helper.DimensionUtils
import com.brivotor.core.domain.model.Config

/**
 * One dot per item, the current one drawn as a pill; the selection follows the pager (past half a
 * drag it moves on) and the row keeps it in view.
 */
@Composable
fun PagerIndicator(pagerState: PagerState, indicator: Config.Indicator, params: CarouselState) {
    val selectedPage = remember { mutableIntStateOf(0) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val itemSize = DimensionUtils.scaled(1.75f)
    val spacing = DimensionUtils.scaled(1.5f)
    val borderWidth = DimensionUtils.scaled(0.25f)
    // Keyed on the drag offset as well, the effect reruns while a page is being dragged, and each
    // run cancels the last. The sync runs first, so the scroll step is given the selectedPage it
    // has just updated.
    LaunchedEffect(pagerState.currentPage, pagerState.currentPageOffsetFraction) {
        PagerSyncCoroutine(params, pagerState, selectedPage).sync()
        ScrollToSelectedCoroutine(listState, selectedPage, scope).sync()
    }
    val rowContent = remember(itemSize, spacing, borderWidth, indicator, params) {
        IndicatorRowBuilder(itemSize, spacing, borderWidth, selectedPage, indicator, params)
    }
    // User scrolling is off, so only the scroll step moves the row.
    LazyRow(
        state = listState,
        modifier = Modifier.fillMaxWidth().padding(vertical = DimensionUtils.dp(2f)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        userScrollEnabled = false
    ) {
        rowContent(this)
    }
}
