/*
 * Stores every argument renderTemplate needs at construction, so the screen can later be drawn by
 * a composable call that takes no arguments. Each invoke passes the stored values in the same
 * order. selectedTab and pageCount are plain Ints fixed at construction, so showing another tab
 * needs a new instance, while titleState and the pager and list states are the instances that were
 * passed in.
 */
package app.notification

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.Stats
import ye.ContentSlot

internal class ScreenContentLambda(
    private val data: Data,
    private val pagerState: PagerState,
    private val secondPagerState: PagerState,
    private val selectedTab: Int,
    private val pageCount: Int,
    private val content: ContentSlot<Any>,
    private val titleState: MutableState<String>,
    private val stats: Stats,
    private val listState: LazyListState
) {
    @Composable
    operator fun invoke() {
        renderTemplate(
            data,
            pagerState,
            secondPagerState,
            selectedTab,
            pageCount,
            content,
            titleState,
            stats,
            listState
        )
    }
}
