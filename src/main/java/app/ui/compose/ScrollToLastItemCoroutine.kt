/*
 * Suspend block that scrolls the given list to the index equal to popupLogs.size, read at the
 * moment the block runs.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToLastItemCoroutine(private val `$listState`: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(`$this$launch`: CoroutineScope) {
        val scrollIndex = popupLogs.size
        `$listState`.scrollToItem(scrollIndex)
    }
}
