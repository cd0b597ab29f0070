/*
 * Scrolls the shared lazy list to an index; skipped while that list is null.
 */
package app.ui3

import app.notification.TemplateRenderer
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ScrollToItemSuspend(listIndex: Int) {
    TemplateRenderer.lazyListState?.scrollToItem(listIndex)
}
