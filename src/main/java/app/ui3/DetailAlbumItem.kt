package app.ui3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brivotor.core.domain.model.AlbumMedia
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.DetailAlbumMediasModel
import com.brivotor.core.domain.model.Stats
import ye.ContentSlot

/**
 * One picture of a detail album ("detailAlbum"): image with its position badge and share, title,
 * description text and ad, drawn by AlbumDetailItemContent. [defaultColor] is the description text
 * colour.
 */
@Composable
fun DetailAlbumItem(
    albumMedia: AlbumMedia,
    index: Int,
    contentSlot: ContentSlot<Any>?,
    config: Config,
    detailAlbum: DetailAlbumMediasModel,
    defaultColor: Color,
    widgetFontSize: Float,
    widgetFontType: String,
    events: Stats?,
    pagerViewPage: Int,
    pagerViewState: PagerState,
) {
    AlbumDetailItemContent(
        media = albumMedia,
        imageUrl = albumMedia.image ?: "",
        config = config,
        title = albumMedia.title ?: "",
        description = albumMedia.description ?: "",
        index = index,
        model = detailAlbum,
        shareTitle = albumMedia.albumTitle ?: "",
        shareUrl = albumMedia.page_location ?: "",
        albumId = defaultColor,
        position = widgetFontSize,
        category = widgetFontType,
        // The web content's key: the picture's own key, else its id.
        subtitle = albumMedia.key ?: albumMedia.id ?: "",
        stats = events,
        pageSize = pagerViewPage,
        pagerState = pagerViewState,
        swipeable = contentSlot,
    ).Content()
}
