/*
 * Renders one album media item as a vertical stack: an optional image with an optional position
 * badge, an optional title, an optional description page, and a spacer between items, followed by
 * an optional ad outside that stack. All inputs arrive as constructor properties, and Content
 * reads them while composing. The image, title and description sections each appear only when
 * their string is non-empty, so the same layout serves items that lack any of them. One remembered
 * image state is shared by the image's click action and, in picture-in-picture mode, by ImageCell.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource

import com.brivotor.core.domain.model.AlbumMedia
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.DetailAlbumMediasModel
import com.brivotor.core.domain.model.Stats

import actions.ExpandToggleAction
import ads.AdContent
import callbacks.ImageIndexAction
import cell.ImageCell
import app.ui.compose.ThemedSurface
import ye.ContentSlot
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.helper.DimensionUtils.composedConfigPadding
import app.helper.DimensionUtils.configPadding
import helper.applyFontSizeSlider
import app.modifier.noRippleClickable
import androidx.compose.ui.graphics.Color
import app.notification.themeColor
import app.di.DrawableIds
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalTypography as LocalAppTypography

/**
 * Holds one item's data and the pager state it shares with the description page and the ad; create
 * it per item and call Content from a composable scope.
 */
class AlbumDetailItemContent(
    val media: AlbumMedia,
    val imageUrl: String,
    val config: Config,
    val title: String,
    val description: String,
    val index: Int,
    val model: DetailAlbumMediasModel,
    val shareTitle: String,
    val shareUrl: String,
    val albumId: Color,
    val position: Float,
    val category: String,
    val subtitle: String,
    val stats: Stats?,
    val pageSize: Int,
    val pagerState: PagerState,
    val swipeable: ContentSlot<Any>?,
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxWidth().background(themeColor),
        ) {
            // With an empty imageUrl the whole image block, including the badge and ImageCell, is
            // left out.
            if (imageUrl.isNotEmpty()) {
                Column(
                    modifier =
                        Modifier.fillMaxWidth()
                            .background(themeColor)
                            .configPadding(config.image.padding),
                ) {
                    // The expand action is remembered with imageUrl as its key, so a new action is
                    // built only when the URL changes, not on every recomposition.
                    Box(
                        modifier =
                            Modifier.fillMaxWidth().background(themeColor).noRippleClickable(
                                remember(imageUrl) { ExpandToggleAction(imageUrl, 1) },
                            ),
                    ) {
                        // Falls back to width 1 and height 2 when the media's dimensions are null,
                        // and the result is used as the image's height below.
                        val cellWidth = AppHelpers.calculateCellWidth(
                            config,
                            media.width ?: 1,
                            media.height ?: 2,
                        )
                        // Remembered without a key, so it lives as long as this call site; the
                        // same object goes to ImageIndexAction and to ImageCell, letting both see
                        // one value.
                        val imageState = remember { mutableStateOf<Any?>(null) }
                        val imageModifier = Modifier.fillMaxWidth().height(cellWidth)
                        // Leaves room below the image for the position badge
                        val padding = if (config.image.showImageIndex) {
                            DimensionUtils.dp(6.2f)
                        } else {
                            DimensionUtils.dp(7.5f)
                        }
                        // Applies the bottom padding picked above, so the image leaves less room
                        // beneath it when the badge is shown.
                        val paddingModifier = Modifier.padding(bottom = padding).fillMaxWidth().height(cellWidth)
                        val clickModifier = remember { ImageIndexAction(imageState, 2) }
                        DimensionUtils.loadImage(
                            imageUrl,
                            imageModifier,
                            paddingModifier,
                            null,
                            clickModifier,
                        )
                        if (config.image.showImageIndex) {
                            // align(BottomEnd) is available only because this modifier is built
                            // inside the Box's scope, which pins the badge to the image's lower
                            // right corner.
                            val imageIndexModifier = Modifier
                                .widthIn(min = DimensionUtils.dp(10.0f))
                                .height(DimensionUtils.dp(12.0f))
                                .padding(end = DimensionUtils.dp(4.0f), bottom = DimensionUtils.dp(1.0f))
                                .align(Alignment.BottomEnd)
                                .shadow(
                                    elevation = DimensionUtils.dp(0.5f),
                                    shape = RoundedCornerShape(DimensionUtils.dp(4.0f)),
                                )
                            val layoutModifier = imageIndexModifier.background(LocalAppColors.current.surface)
                            // Keyed on shareTitle and shareUrl, so the badge's click action is
                            // rebuilt only when one of them changes.
                            val clickAction = remember(shareTitle, shareUrl) {
                                ArtistLinkAction(0, shareTitle, shareUrl)
                            }
                            Row(
                                modifier = layoutModifier.noRippleClickable(clickAction),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Local copies let the null checks below work on stable values
                                // instead of rereading media's properties.
                                val sortOrder = media.sortOrder
                                val albumMediaCount = media.albumMediaCount
                                // Shows "order/count", or whichever of the two is known
                                val orderText = if (sortOrder != null) {
                                    (if (albumMediaCount != null) "$sortOrder/" else sortOrder).toString()
                                } else {
                                    ""
                                }
                                // Drops the start padding when both values are null, because the
                                // text is then empty and only the icon remains.
                                val leftPadding = if (sortOrder == null && albumMediaCount == null) {
                                    0.dp
                                } else {
                                    DimensionUtils.dp(2.5f)
                                }
                                // orderText plus the count gives, for example, sortOrder 3 and
                                // count 10 as "3/10", sortOrder 3 with no count as "3", and no
                                // sortOrder with count 10 as "10".
                                Text(
                                    text = orderText + (albumMediaCount ?: ""),
                                    modifier = Modifier.padding(start = leftPadding),
                                    color = LocalAppColors.current.onSurface,
                                    fontSize = LocalAppTypography.current.body.applyFontSizeSlider(),
                                    textAlign = TextAlign.Start,
                                    style = LocalAppTypography.current.body,
                                )
                                // Picks the light icon unless the app reports a dark theme.
                                val galleryIconId = if (!AppHelpers.isDarkTheme()) {
                                    DrawableIds.share_gallery
                                } else {
                                    DrawableIds.share_gallery_dark
                                }
                                Image(
                                    painter = painterResource(galleryIconId),
                                    contentDescription = "",
                                    modifier = Modifier.size(DimensionUtils.dp(12.0f)),
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Fit,
                                )
                            }
                        }
                        // Draws ImageCell over the image only in picture-in-picture mode, sized by
                        // the remaining width and the same cellWidth as the image.
                        if (AppHelpers.isPipModeActive()) {
                            ImageCell(
                                config.image,
                                AppHelpers.calculateRemainingWidth(config),
                                cellWidth,
                                imageState,
                            )
                        }
                    }
                }
            }
            // The title block appears only for a non-empty title and uses the title's own
            // configured padding.
            if (title.isNotEmpty()) {
                ThemedSurface(
                    modifier =
                    Modifier.fillMaxWidth()
                        .composedConfigPadding(
                            config.title.padding,
                        ),
                ) {
                    TitleTextLambda(config, title)
                }
            }
            // The description block appears only for a non-empty description and passes the pager
            // state and swipeable slot on to MediaPageContent.
            if (description.isNotEmpty()) {
                ThemedSurface(
                    modifier =
                    Modifier.background(themeColor)
                        .composedConfigPadding(
                            config.description.padding,
                        ),
                ) {
                    MediaPageContent(
                        media,
                        description,
                        albumId,
                        position,
                        category,
                        subtitle,
                        stats,
                        pageSize,
                        pagerState,
                        swipeable,
                    )
                }
            }
            // Adds the spacer after every item except the last; with 5 medias, index 4 gets none,
            // and when albumMedias is null the bound is -1, so every item gets one.
            if (index != (model.albumMedias?.size ?: 0) - 1) {
                Spacer(modifier = Modifier.height(DimensionUtils.spacerHeight(config.cell.spacer)))
            }
        }
        // The ad is composed after the item's column, not inside it, and only when the media
        // carries an ad unit.
        media.adUnit?.let { adUnit ->
            val widget = Config.Widget(padding = config.image.padding, type = "ads")
            // Overwrites the ad unit's config on each recomposition with an "ads" widget that
            // reuses the image padding, so the ad lines up with the image above it.
            adUnit.config = Config(widget = widget)
            AdContent<Any>(
                adUnit,
                pagerState,
                true,
                pageSize,
            )
        }
    }
}
