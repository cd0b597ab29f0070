package app.helper

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

// Lazy-list items of the widget renderer: each widget part is one item of the page list.

/** One item of the page list. */
fun LazyListScope.countedItem(content: @Composable LazyItemScope.() -> Unit) = item(content = content)

/** One item of the page list; [fullSpan] asks for the whole line, which every list item has. */
fun LazyListScope.spanItem(fullSpan: Boolean, content: @Composable LazyItemScope.() -> Unit) =
    item(content = content)

/** Height in dp of a full-width cell whose width is [ratio] times its height. */
fun cellRatio(ratio: Float): Float = DimensionUtils.screenWidthDp(1f).value / ratio
