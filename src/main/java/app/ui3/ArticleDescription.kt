package app.ui3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.compose.showContent
import com.brivotor.core.domain.model.DescriptionList
import com.brivotor.core.domain.model.Stats
import ye.ContentSlot

/**
 * A description entry's body text: web or HTML/plain text (see showContent) in [textColor],
 * [fontSize] and [fontType]; its screen_view stats go out when the pager reaches [pageIndex].
 */
@Composable
fun ArticleDescription(
    showWebView: Boolean,
    text: String,
    textColor: Color,
    fontSize: Float,
    fontType: String,
    key: String,
    isHtml: Boolean,
    stats: Stats?,
    description: DescriptionList.Description,
    pageIndex: Int,
    pagerState: PagerState,
    contentSlot: ContentSlot<Any>?,
) {
    showContent(
        showWebView,
        text,
        textColor,
        fontSize,
        fontType,
        key,
        isHtml,
        stats,
        description.page_location,
        pageIndex,
        pagerState,
        contentSlot?.label ?: ""
    )
}
