/*
 * Scrolls a lazy list to a given index and, when a pager is present, animates the pager to the
 * same page.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import app.helper.ScrollToItemEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MenuItemScrollCoroutine (private val listState: LazyListState, private val index: Int, private val pagerState: PagerState?) {
    suspend fun CoroutineScope.scrollToItem() {
        val item = listState.layoutInfo.visibleItemsInfo.find { it.index == index }
        // The list scroll is launched as a separate coroutine and not awaited; item is null when
        // the index is not currently visible.
        launch(block = ScrollToItemEffect(item, listState, index))
        pagerState?.animateScrollToPage(index)
    }
}
