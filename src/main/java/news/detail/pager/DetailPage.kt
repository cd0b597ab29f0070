package news.detail.pager

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.helper.AppHelpers
import ye.ArticleListContent
import app.ui.compose.LinkType
import app.ui.page.CommonPageViewModel

/**
 * One detail page of the pager: the widget list of [link] + [path] (e.g. "v2/detail/news/" +
 * "123"). Each page keeps its own loader, keyed by its link.
 */
@Composable
fun DetailPage(
    link: String?,
    path: String,
    linkType: LinkType?,
    pagerState: PagerState,
    index: Int,
    visible: Boolean,
    title: String,
) {
    if (link.isNullOrEmpty()) return
    val pageLink = link + path
    val viewModel: CommonPageViewModel = hiltViewModel<CommonPageViewModel>(key = pageLink).apply {
        this.link = pageLink
    }
    val listState = rememberLazyListState()
    ArticleListContent(
        viewModel = viewModel,
        linkType = linkType,
        lazyListState = listState,
        adItemContent = {}
    )
}

/** News detail. */
object PlaceholderEffect {
    @Composable
    fun Show(path: String, pagerState: PagerState, index: Int, visible: Boolean, title: String) {
        DetailPage(AppHelpers.getApiLinks().detailNews, path, null, pagerState, index, visible, title)
    }
}

/** Video detail: its page (the pager releases the shared player when it leaves the page). */
object AdWarningEvent {
    @Composable
    fun Show(path: String, pagerState: PagerState, index: Int, visible: Boolean, title: String) {
        DetailPage(AppHelpers.getApiLinks().detailVideo, path, null, pagerState, index, visible, title)
    }
}

/** Album and photo-news detail. */
object NativeAdInitListener {
    @Composable
    fun Show(path: String, pagerState: PagerState, index: Int, visible: Boolean, title: String) {
        DetailPage(AppHelpers.getApiLinks().detailGallery, path, null, pagerState, index, visible, title)
    }
}
