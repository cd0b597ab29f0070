/*
 * Lays out one article page as a vertical column of optional sections: a badge and date header
 * over a divider, the title, an image, the description body, a bottom spacer and an ad slot. Each
 * section is drawn only when its own input is non-empty or enabled, so an empty field removes that
 * section instead of leaving a blank. The image section keeps its width and height in remembered
 * state, starting from the description's stored size or a 2×1 placeholder. When the stored size is
 * missing, it asks Coil for the real size and writes it back into that state. ArticleImage reads
 * the same state holders, so it lays out again once the size arrives.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.themeColor as PageBackgroundColor
import coil.ImageLoader
import coil.request.ImageRequest
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.DescriptionList
import com.brivotor.core.domain.model.Stats
import ads.AdContent
import app.ui.compose.ThemedSurface
import app.ui.theme.LocalAppColors
import app.ui.theme.fontFamily
import ye.ContentSlot
import app.helper.composedPadding
import app.helper.dpToSp
import app.helper.lineHeightFor
import app.helper.paddingFrom
import app.helper.scaledDp
import app.helper.sizeDp
import app.helper.textAlignOf
import app.helper.themedColor

/**
 * Sizes from config go through sizeDp and fixed sizes go through scaledDp, and dpToSp turns them
 * into text sizes.
 */
@Composable
fun ArticleContent(
    showHeader: Boolean,
    dateText: String,
    badgeText: String,
    titleText: String,
    config: Config,
    imageUrl: String,
    description: DescriptionList.Description,
    contentText: String,
    hideBottomSpacer: Boolean,
    descriptionList: DescriptionList,
    subTextStyle: Config.SubText,
    subText: String,
    descriptionFlag: Boolean,
    descriptionTime: Color,
    descriptionCount: Float,
    descriptionLabel: String,
    descriptionLink: String,
    descriptionOption: Boolean,
    stats: Stats?,
    pageIndex: Int,
    pagerState: PagerState,
    contentSlot: ContentSlot<Any>?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PageBackgroundColor)
    ) {
        // The header needs all three conditions, so a shown header with no date or no badge is
        // skipped entirely.
        if (showHeader && dateText.isNotEmpty() && badgeText.isNotEmpty()) {
            Box(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier) {
                    Row(modifier = Modifier) {
                        // The badge box is 22 by 11 scaled units and has only its top-end corner
                        // rounded.
                        Box(
                            modifier = Modifier
                                .width(scaledDp(22f))
                                .height(scaledDp(11f))
                                .clip(RoundedCornerShape(topEnd = scaledDp(3f)))
                                .background(LocalAppColors.current.b2),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = badgeText,
                                color = Color.White,
                                fontSize = dpToSp(scaledDp(5f)),
                                fontFamily = fontFamily("bold"),
                                textAlign = TextAlign.Center,
                                lineHeight = 7.sp
                            )
                        }

                        // Weight 1 makes the date fill whatever width the badge leaves in the row,
                        // and its line height is derived from the same converted font size.
                        Text(
                            text = dateText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f, true)
                                .align(Alignment.CenterVertically)
                                .paddingFrom(config.date.padding),
                            color = themedColor(config.date.fontColorDark, config.date.fontColorLight),
                            fontSize = dpToSp(sizeDp(config.date.fontSize)),
                            fontFamily = fontFamily(config.date.fontType),
                            textAlign = textAlignOf(config.date.align),
                            lineHeight = lineHeightFor(dpToSp(sizeDp(config.date.fontSize)))
                        )
                    }
                    // The divider uses the badge colour b2, so the header reads as one underlined
                    // strip.
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = LocalAppColors.current.b2,
                        thickness = 1.dp
                    )
                }
            }
        }

        if (titleText.isNotEmpty()) {
            ThemedSurface {
                ArticleTitle(config, titleText)
            }
        } else if (showHeader && titleText.isEmpty()) {
            Spacer(modifier = Modifier.height(sizeDp(config.title.padding.top)))
        }

        if (imageUrl.isNotEmpty()) {
            // If either dimension is null, both fall back to the placeholder, so a known width is
            // never paired with a guessed height.
            val sizeMissing = description.imageWidth == null || description.imageHeight == null
            // The remember call has no keys, so these values are computed once and then kept
            // across recompositions of this composable.
            val imageWidth = remember {
                mutableIntStateOf(if (sizeMissing) 2 else description.imageWidth ?: 2)
            }
            val imageHeight = remember {
                mutableIntStateOf(if (sizeMissing) 1 else description.imageHeight ?: 1)
            }
            // Images with an extreme aspect ratio are not shown
            if (imageWidth.intValue / imageHeight.intValue < 100 &&
                imageHeight.intValue / imageWidth.intValue < 100
            ) {
                // While the size is missing, the first layout uses the 2×1 placeholder ratio until
                // onSuccess replaces it.
                if (sizeMissing) {
                    // Load the image once to learn its real size
                    val imageLoader = ImageLoader.Builder(LocalContext.current).build()
                    // The success target copies the drawable's intrinsic size into the state
                    // holders, and that change triggers a recomposition with the real ratio.
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .target(onSuccess = { drawable ->
                            imageWidth.intValue = drawable.intrinsicWidth
                            imageHeight.intValue = drawable.intrinsicHeight
                        })
                        .build()
                    imageLoader.enqueue(request)
                }
                ThemedSurface {
                    // The state holders are passed rather than their values, so ArticleImage reads
                    // each later size update.
                    ArticleImage(
                        config,
                        imageWidth,
                        imageHeight,
                        hideBottomSpacer,
                        imageUrl,
                        subTextStyle,
                        subText
                    )
                }
            }
        }

        if (contentText.isNotEmpty()) {
            // The body surface repeats the page background and takes its padding from the
            // description config.
            ThemedSurface(
                Modifier
                    .background(PageBackgroundColor)
                    .composedPadding(config.description.padding)
            ) {
                ArticleDescription(
                    descriptionFlag,
                    contentText,
                    descriptionTime,
                    descriptionCount,
                    descriptionLabel,
                    descriptionLink,
                    descriptionOption,
                    stats,
                    description,
                    pageIndex,
                    pagerState,
                    contentSlot
                )
            }
        }

        // This spacer's height comes from the cell config, and callers turn it off with
        // hideBottomSpacer.
        if (!hideBottomSpacer) {
            Spacer(
                modifier = Modifier
                    .height(sizeDp(config.cell.spacer))
                    .background(PageBackgroundColor)
            )
        }

        val adUnit = descriptionList.adUnit
        if (adUnit != null) {
            // The ad is given a widget config that reuses the image padding and has type "ads".
            val widget = Config.Widget(padding = config.image.padding, type = "ads")
            // This replaces the ad unit's whole config on each composition, so anything set on it
            // earlier is overwritten.
            adUnit.config = Config(widget = widget)
            // The pager state and page index go to AdContent together with the ad unit.
            AdContent<Any>(adUnit, pagerState, true, pageIndex)
        }
    }
}
