/*
 * Adapts one AlbumMedia page to showContent. It unpacks the media's nullable flags and location,
 * and it reduces the optional paging slot to a label string. All other arguments pass through
 * unchanged and in the order showContent expects.
 */
package app.ui3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import ye.ContentSlot
import androidx.compose.ui.graphics.Color
import app.ui.compose.showContent
import com.brivotor.core.domain.model.AlbumMedia
import com.brivotor.core.domain.model.Stats

@Composable
fun MediaPageContent(
    media: AlbumMedia,
    title: String,
    mediaId: Color,
    index: Float,
    subtitle: String,
    caption: String,
    stats: Stats?,
    count: Int,
    pagerState: PagerState,
    pagingItems: ContentSlot<Any>?,
) {
    // Both nullable flags default to false, so a media item that lacks them never shows the web
    // view or rich text. A null pagingItems gives an empty innerCount.
    val showWebView = media.showWebView ?: false
    val richTextActive = media.richTextActive ?: false
    val locString = media.page_location
    val innerCount = pagingItems?.label ?: ""
    showContent(
        showWebView,
        title,
        mediaId,
        index,
        subtitle,
        caption,
        richTextActive,
        stats,
        locString,
        count,
        pagerState,
        innerCount
    )
}
