/*
 * Jumps the shared list to item 0 and does nothing while its state is null.
 */
package app.screens

import app.notification.TemplateRenderer

suspend fun ScrollToTopCoroutine() {
    TemplateRenderer.lazyListState?.scrollToItem(index = 0)
}
