/*
 * Renders a card carousel from a Data object and returns early when its config or cards are
 * missing. It turns the widget settings into a CarouselState. It then builds a background Box with
 * vertical padding, an optional header, and a rounded, bordered Card whose content is a
 * PagerSection. The caller's card lambda draws each page with the card at that index and a flag
 * telling whether any card has an external value. Top padding is split between the outer Box and
 * the inner Card according to ConfigUtils.usesInnerTopPadding, so both calculations must stay in
 * step.
 */
package app.ui.cardcarousel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.brivotor.core.domain.model.CardData
import com.brivotor.core.domain.model.Data

import app.ui3.WidgetTitle as WidgetHeader
import app.helper.DimensionUtils
import app.pager.CarouselState
import app.pager.PagerSection
import app.style.ConfigUtils

/**
 * Renders the card carousel widget.
 *
 * Draws the widget background (color or image), the optional title header and a
 * bordered card that holds the carousel content.
 *
 * @param data The [Data] object containing the configuration and the cards of the widget.
 * @param card A composable lambda that defines how to render the content of a single card.
 * It receives the [CardData] for the card and whether banner urls are present.
 */
@Composable
fun renderCarousel(
    data: Data,
    card: @Composable (CardData, Boolean) -> Unit
) {
    // Without a config nothing is emitted at all.
    val config = data.config ?: return

    val cards = data.cardData
    // After this check the list holds at least one card, so the page indices used below are valid.
    if (cards.isNullOrEmpty()) return

    // Only cards with a non-null external value are kept, so the list is empty exactly when no
    // card has one.
    val banners = cards.filter { it.external != null }
    val bannerUrls = banners.map { it.external ?: "" }

    val isSingle = cards.size == 1
    // A single card never loops, whatever infinityLoop says.
    val infinity = if (isSingle) false else config.widget.infinityLoop

    // The interval is multiplied by 1000, so an interval of 3 gives an autoSlideTime of 3000.
    val autoplayState = CarouselState(
        totalItemCount = cards.size,
        autoSlideTime = config.widget.interval * 1000L,
        autoSlide = config.widget.autoSlide,
        infinityLoop = infinity,
        overImage = config.indicator.isOverImage,
        indicator = config.indicator
    )

    // Prepare styles
    val borderColor = if (config.cell.borderIsActive) {
        // The color is parsed only when the border is active; otherwise the border is transparent
        // and its width is also zero.
        DimensionUtils.parseColor(config.cell.borderColor)
    } else {
        Color.Transparent
    }

    // With inner top padding the widget's top padding is applied inside the card instead
    val topPadding = DimensionUtils.dpFromInt(
        if (ConfigUtils.usesInnerTopPadding(config)) 0 else config.widget.padding.top
    )
    val bottomPadding = DimensionUtils.dpFromInt(config.widget.padding.bottom)

    Box(
        modifier = Modifier
            .then(
                if (!config.widget.bgImage.isNullOrEmpty()) {
                    // With a background image, the Box itself stays transparent and the image is
                    // drawn as its first child, behind the Column.
                    Modifier.background(Color.Transparent)
                } else {
                    DimensionUtils.themedBackground(
                        Modifier,
                        config.widget.bgColorDark,
                        config.widget.bgColorLight
                    )
                }
            )
            .padding(
                top = topPadding,
                bottom = bottomPadding
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        if (!config.widget.bgImage.isNullOrEmpty()) {
            DimensionUtils.BackgroundImage(config.widget.bgImage)
        }

        Column {

            if (config.widgetTitle.text.isNotEmpty() || config.widgetTitle.icon.isActive || config.widgetTitle.logo.isActive) {
                WidgetHeader(config)
            }

            val widgetShape = RoundedCornerShape(DimensionUtils.dpFromInt(config.cell.radius))
            val cardBorderStyle = BorderStroke(
                width = if (config.cell.borderIsActive) DimensionUtils.dpFromFloat(0.125f) else 0.dp,
                color = borderColor
            )

            // Calculate padding
            val agileSpace = if (config.widgetTitle.spacer > 0) DimensionUtils.dpFromInt(config.widgetTitle.spacer) else DimensionUtils.dpFromFloat(3.0f)
            val adjustedLeftPadding = DimensionUtils.dpFromInt(config.widget.padding.left)
            val adjustedRightPadding = DimensionUtils.dpFromInt(config.widget.padding.right)
            // With a header and a spacer of 8, this becomes dpFromInt(8); with a spacer of 0 it
            // falls back to dpFromFloat(3.0f).
            val adjustedTopPadding = if (config.widgetTitle.text.isNotEmpty() || config.widgetTitle.icon.isActive || config.widgetTitle.logo.isActive) agileSpace else DimensionUtils.dpFromInt(config.widget.padding.top)
            val titleTopPadding = if (config.widgetTitle.text.isNotEmpty() || config.widgetTitle.icon.isActive || config.widgetTitle.logo.isActive) agileSpace else 0.dp

            // With inner padding the Box got zero top, so the Card carries the spacer or widget
            // padding.top; otherwise the Box already applied padding.top and the Card adds only
            // the header spacing, which is zero without a header.
            val topPadding = if (ConfigUtils.usesInnerTopPadding(config)) adjustedTopPadding else titleTopPadding

            Card(
                modifier = Modifier.padding(
                    start = adjustedLeftPadding,
                    top = topPadding,
                    end = adjustedRightPadding
                ),
                shape = widgetShape,
                border = cardBorderStyle,
                elevation = 0.dp
            ) {
                // The cards are pages of the carousel (autoplayState: auto slide, loop, indicator).
                val isBannerActive = bannerUrls.isNotEmpty()

                // PagerSection supplies the page index, which stays within cards because
                // totalItemCount is cards.size.
                PagerSection(params = autoplayState, config = config) { page ->
                    Box(
                        modifier = Modifier
                            .background(Color.Transparent),
                        contentAlignment = Alignment.Center
                    ) {
                        // Every page receives the same banner flag, computed once for the whole
                        // list.
                        card(cards[page], isBannerActive)
                    }
                }
            }
        }
    }
}
