package news.detail.columnist

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.ui.compose.LinkType
import news.detail.pager.DetailPage

/** A columnist's article in the detail pager: the page of [link] + [path]. */
@Composable
fun ColumnistDetail(
    link: String?,
    path: String,
    linkType: LinkType,
    pagerState: PagerState,
    index: Int,
    visible: Boolean,
    title: String,
) {
    DetailPage(link, path, linkType, pagerState, index, visible, title)
}
