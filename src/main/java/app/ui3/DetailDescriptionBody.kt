package app.ui3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.compose.showContent
import ye.ContentSlot

/**
 * The whole detail description as one block: web or HTML/plain text (see showContent). Stats are
 * the page's ([contentSlot]); they go out when the pager reaches [pageIndex].
 */
@Composable
fun DetailDescriptionBody(
    showWebView: Boolean,
    description: String?,
    textColor: Color,
    fontSize: Float,
    fontType: String,
    key: String,
    isHtml: Boolean,
    pageIndex: Int,
    pagerState: PagerState,
    contentSlot: ContentSlot<Any>?,
) {
    showContent(
        showWebView,
        description ?: "",
        textColor,
        fontSize,
        fontType,
        key,
        isHtml,
        contentSlot?.stats,
        null,
        pageIndex,
        pagerState,
        contentSlot?.label ?: ""
    )
}
