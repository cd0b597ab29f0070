/*
 * Fills the screen with a box that shows sticky header items at the top, only when some item's
 * widget config is flagged sticky header, and the caller's content at the bottom. The coroutine
 * scope, both pager states and the title state are remembered here and handed to
 * StickyHeaderItems.
 */
package sh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ye.ContentSlot
import ye.StickyHeaderItems

/** Widgets flagged sticky at the top of the page, and the sticky ad content at the bottom. */
@Composable
fun StickyHeaderHost(viewModel: ContentSlot<*>, content: @Composable (maxWidth: Int) -> Unit) {
    // A null data list counts as empty, so no header is drawn.
    val items = viewModel.dataList.value.orEmpty()
    val scope = rememberCoroutineScope()
    // Both pagers start with a page count of zero.
    val headerPagerState = rememberPagerState { 0 }
    val adPagerState = rememberPagerState { 0 }
    val title = remember { mutableStateOf("") }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // This is the incoming maximum width in pixels, not dp. It is passed unchanged to the
        // content.
        val maxWidth = constraints.maxWidth
        if (items.any { it.config?.widget?.isStickyHeader == true }) {
            Column(Modifier.fillMaxWidth().align(Alignment.TopCenter)) {
                // Touch scrolling is off, so the header list stays where its items place it.
                LazyColumn(
                    userScrollEnabled = false,
                    content = StickyHeaderItems(items, viewModel, scope, headerPagerState, adPagerState, 0, title)
                )
            }
        }
        Box(Modifier.align(Alignment.BottomCenter)) {
            content(maxWidth)
        }
    }
}
