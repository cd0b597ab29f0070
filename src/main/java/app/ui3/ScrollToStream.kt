package app.ui3

import app.notification.widgetListState

/**
 * Scrolls the page list to the card of the stream on air. [boxId] is the widget's place in the
 * page, taken as the list index of its first item (the top padding); card k follows k dividers.
 */
suspend fun scrollToStream(index: Int, boxId: Int) {
    val listState = try {
        widgetListState
    } catch (e: UninitializedPropertyAccessException) {
        // No page list has been built yet.
        return
    }
    listState.animateScrollToItem(boxId + 1 + 2 * index)
}
