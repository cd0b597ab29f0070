package app.helper

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scroll job that brings item [index] of a tab row to the middle of the row. [item] is the item's
 * layout info when it is on screen; without it the row jumps to the item first.
 */
fun ScrollToItemEffect(
    item: LazyListItemInfo?,
    listState: LazyListState,
    index: Int
): suspend CoroutineScope.() -> Unit = {
    scrollItemToCenter(listState, item, index)
}

/** The same, reading the item's layout info from the row itself. */
suspend fun ScrollToItemEffect(listState: LazyListState, index: Int) {
    scrollItemToCenter(listState, listState.layoutInfo.visibleItemsInfo.find { it.index == index }, index)
}

private suspend fun scrollItemToCenter(listState: LazyListState, item: LazyListItemInfo?, index: Int) {
    if (item == null) {
        listState.animateScrollToItem(index)
        listState.layoutInfo.visibleItemsInfo.find { it.index == index }?.let { scrollItemToCenter(listState, it, index) }
        return
    }
    val info = listState.layoutInfo
    val viewportCenter = (info.viewportStartOffset + info.viewportEndOffset) / 2
    val itemCenter = item.offset + item.size / 2
    listState.animateScrollBy((itemCenter - viewportCenter).toFloat())
}
