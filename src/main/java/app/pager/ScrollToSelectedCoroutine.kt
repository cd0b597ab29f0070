/*
 * Scrolls the indicator list to keep the selected page's item in view.
 */
package app.pager

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import app.helper.ScrollToItemEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToSelectedCoroutine(
    private val listState: LazyListState,
    private val selectedPage: MutableIntState,
    private val scope: CoroutineScope
) {
    suspend fun sync() {
        val listLayoutInfo = listState.layoutInfo

        // Skips the scroll until the list has been laid out with a positive width.
        if (listLayoutInfo.viewportSize.width <= 0) return

        val targetIndex = selectedPage.intValue

        val selectedItemInfo = listLayoutInfo.visibleItemsInfo.firstOrNull { it.index == targetIndex }

        // Launched in the given scope, so sync returns without waiting for the scroll.
        scope.launch {
            app.helper.ScrollToItemEffect(listState, targetIndex)
        }
    }
}
