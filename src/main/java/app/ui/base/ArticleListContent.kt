/*
 * Draws a content page's list by passing everything to ye.ArticleListContent, with ad rows
 * switched off.
 */
package app.ui.base

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.ui.compose.LinkType
import ye.ContentSlot

/** A content page's list: ye.ArticleListContent with the page's sticky-slot content. */
@Composable
fun ArticleListContent(
    viewModel: ContentSlot<*>,
    linkType: LinkType?,
    listState: LazyListState,
    onRefreshHubRequest: @Composable (maxWidth: Int) -> Unit
) {
    // isAdRow is always false here; the page's sticky-slot composable goes into the adItemContent
    // slot, and ye supplies its maxWidth argument.
    ye.ArticleListContent(
        viewModel = viewModel,
        linkType = linkType,
        isAdRow = false,
        lazyListState = listState,
        adItemContent = onRefreshHubRequest
    )
}
