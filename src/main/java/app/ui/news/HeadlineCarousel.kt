/*
 * Renders the headlines widget by passing each card of the data to a card composable through the
 * shared card carousel. HeadlineItem is the usual card: a cropped 16:9 image that opens the item's
 * link when tapped, with the title laid over its bottom edge.
 */
package app.ui.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.modifier.noRippleClickable
import app.ui.theme.FontUtils
import coil.compose.AsyncImage
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.CardData
import com.brivotor.core.domain.model.Data

/** The "headlines" widget: the card carousel with one [card] per headline. */
@Composable
fun renderCarousel(data: Data, card: @Composable (CardData) -> Unit) {
    // The carousel's second lambda argument is ignored, so each card gets only its CardData.
    app.ui.cardcarousel.renderCarousel(data) { cardData, _ -> card(cardData) }
}

/**
 * One headline: the 16:9 image with the title over a dark fade at its foot. A tap opens the news.
 */
@Composable
fun HeadlineItem(item: CardData) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .noRippleClickable {
                // A missing title is sent as an empty string; the link itself is item.external as
                // it stands.
                AppHelpers.handleExternalLink(ClickItemData(title = item.title ?: "", external = item.external))
            },
        contentAlignment = Alignment.BottomStart
    ) {
        // Crop fills the whole 16:9 box, trimming whichever edges of the image stick out.
        AsyncImage(
            model = item.image,
            contentDescription = item.title,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Only an explicit false hides the title; a null showTitle counts as shown, while a null
        // or empty title shows nothing.
        if (item.showTitle != false && !item.title.isNullOrEmpty()) {
            // The gradient runs from clear to 70% black behind the text so white type stays
            // readable on any image; long titles stop at three lines with an ellipsis.
            Text(
                text = item.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f))))
                    .padding(DimensionUtils.dp(3f)),
                color = Color.White,
                fontSize = DimensionUtils.toScaledSp(4.5f),
                fontFamily = FontUtils.fontFamily("bold"),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
