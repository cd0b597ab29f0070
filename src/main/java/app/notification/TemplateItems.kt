package app.notification

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.Stats
import kotlinx.coroutines.CoroutineScope
import ye.ContentSlot

/**
 * Adds one widget's lazy items to a page list: addTemplateItems under the article list's names.
 * [boxId] is the widget's place in the page; [topTitle] is the page title state the widgets share.
 */
@Suppress("UNCHECKED_CAST")
fun attachTemplateItems(
    lazyListScope: LazyListScope,
    data: Data,
    coroutineScope: CoroutineScope,
    headerState: PagerState,
    adThemeState: PagerState?,
    stats: Stats?,
    pageId: Int,
    boxId: Int,
    viewModel: ContentSlot<*>?,
    topTitle: MutableState<String>,
    lazyListState: LazyListState?
) {
    lazyListScope.addTemplateItems(
        data = data,
        coroutineScope = coroutineScope,
        detailPagerState = headerState,
        pagerPage2State = adThemeState,
        eventsState = stats,
        pagerPage = pageId,
        boxId = boxId,
        contentSlot = viewModel as ContentSlot<Any>?,
        searchTextState = topTitle,
        lazyListState = lazyListState ?: LazyListState()
    )
}
