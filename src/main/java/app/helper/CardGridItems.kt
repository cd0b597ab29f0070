package app.helper

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

// Page-list items of the card grid, as spanItem/countedItem.

/** The grid's header item; [showWhenLoading] is passed on as spanItem's full-span flag. */
fun LazyListScope.addHeader(showWhenLoading: Boolean, content: @Composable LazyItemScope.() -> Unit) =
    spanItem(showWhenLoading, content)

/** One item of the grid (a row or the footer). */
fun LazyListScope.trackedItem(content: @Composable LazyItemScope.() -> Unit) = countedItem(content)
