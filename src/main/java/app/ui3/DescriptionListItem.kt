package app.ui3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.DescriptionList
import com.brivotor.core.domain.model.Stats
import ye.ContentSlot

/**
 * One entry of a detail description list ("detailDescription" with a list): its news part (time
 * badge and date header for timeline entries, title, image, text) and its ad, drawn by
 * ArticleContent. [defaultColor] is the description text colour.
 */
@Composable
fun DescriptionListItem(
    description: DescriptionList,
    index: Int,
    boxId: Int,
    contentSlot: ContentSlot<Any>?,
    config: Config,
    defaultColor: Color,
    widgetFontSize: Float,
    widgetFontType: String,
    events: Stats?,
    pagerViewPage: Int,
    pagerViewState: PagerState,
) {
    val news = description.news ?: DescriptionList.Description()
    ArticleContent(
        showHeader = news.isTimeLine ?: false,
        dateText = news.dateStr ?: "",
        badgeText = news.timeStr ?: "",
        titleText = news.title ?: "",
        config = config,
        imageUrl = news.image ?: "",
        description = news,
        contentText = news.description ?: "",
        hideBottomSpacer = false,
        descriptionList = description,
        subTextStyle = config.subText,
        subText = news.subText ?: "",
        descriptionFlag = news.showWebView ?: false,
        descriptionTime = defaultColor,
        descriptionCount = widgetFontSize,
        descriptionLabel = widgetFontType,
        // The web content's key: the entry's own key, else its place in the list and page.
        descriptionLink = news.key ?: "$pagerViewPage-$boxId-$index",
        descriptionOption = news.richTextActive ?: false,
        stats = events,
        pageIndex = pagerViewPage,
        pagerState = pagerViewState,
        contentSlot = contentSlot
    )
}
