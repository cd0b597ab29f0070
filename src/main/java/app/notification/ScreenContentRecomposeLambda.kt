/*
 * Draws the screen through renderTemplate from values bound at construction, so callers only need
 * to invoke it with no arguments. The nine stored fields are passed through unchanged and in
 * declaration order. Because selectedTab and pageCount are copied as Ints, a later tab change is
 * not seen here, whereas titleState, both pager states and the list state stay the caller's own
 * instances.
 */
package app.notification

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.Stats
import ye.ContentSlot

internal class ScreenContentRecomposeLambda(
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
