/*
 * Clears focus without forcing it, then, if the pager reports a current page, finds that page's
 * tab among the visible tab items and launches a scroll to it in uiScope. Any exception is printed
 * and swallowed.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CategoryTabsScrollEffect(
    uiScope: CoroutineScope,
    focusManager: FocusManager,
    pagerState: PagerState,
    tabsListState: LazyListState
) {
    try {
        focusManager.clearFocus(false)
        if (pagerState.currentPage != -1) {
            val offset =
                tabsListState.layoutInfo.visibleItemsInfo.find { it.index == pagerState.currentPage }
            uiScope.launch(block = app.helper.ScrollToItemEffect(offset, tabsListState, pagerState.currentPage))
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
