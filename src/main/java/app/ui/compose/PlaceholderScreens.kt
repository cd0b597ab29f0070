/*
 * Provides shimmer placeholders for loading states. shimmerBrush creates its own animated diagonal
 * gradient on each call. The screen-level placeholders call it once and pass the same brush down
 * to the building blocks, so every shape on one screen shimmers in step. Most shapes are a Block,
 * which is a Box painted with the brush inside a rounded rectangle. screenPlaceholder picks a
 * layout by LinkType.
 */
package app.ui.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeLocals

/**
 * Loading placeholders: plain boxes filled with a shimmer gradient, shaped like the content they
 * stand for.
 */
object PlaceholderScreens {

    /** A moving shimmer gradient in the theme's shimmer colours. */
    @Composable
    fun shimmerBrush(): LinearGradient {
        // The colours are read during composition, so a theme change recolours the shimmer.
        val colors = ThemeLocals.LocalAppColors.current
        val transition = rememberInfiniteTransition(label = "shimmer")
        // x sweeps linearly from 0 to 1000 over 1200 ms, then jumps back to 0 rather than
        // reversing. Reading it here recomposes the calling composable on every animation frame.
        val x by transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
            label = "shimmerX",
        )
        // The gradient runs along a 500×500 diagonal that ends at (x, x). At x = 0 it spans
        // (-500,-500) to (0,0); at x = 1000 it spans (500,500) to (1000,1000). Outside that span
        // the default clamp repeats the end stops, which are both shimmerStart, so only the moving
        // band is lighter. The cast holds because linearGradient builds a LinearGradient.
        return Brush.linearGradient(
            colors = listOf(colors.shimmerStart, colors.shimmerEnd.copy(alpha = 0.6f), colors.shimmerStart),
            start = Offset(x - 500f, x - 500f),
            end = Offset(x, x),
        ) as LinearGradient
    }

    /**
     * radius is in dp. For example, 0f gives square corners, and 14f on a 28dp-tall tab gives
     * fully round ends.
     */
    @Composable
    private fun Block(brush: Brush, modifier: Modifier, radius: Float = 4f) {
        Box(modifier.background(brush, RoundedCornerShape(radius.dp)))
    }

    /** Image then two title lines. */
    @Composable
    fun headerPlaceholder(brush: LinearGradient, modifier: Modifier) {
        // The caller's modifier comes first in the chain, so it applies outside the 8dp padding.
        Column(modifier.fillMaxWidth().padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The height follows from the width. On a 360dp screen the block is 344dp wide, so it
            // is about 193.5dp tall.
            Block(brush, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            Block(brush, Modifier.fillMaxWidth().height(16.dp))
            Block(brush, Modifier.fillMaxWidth(0.6f).height(16.dp))
        }
    }

    /** A list row: thumbnail on the left, text lines on the right. */
    @Composable
    fun itemPlaceholder(brush: LinearGradient, modifier: Modifier) {
        // weight(1f) gives the text column whatever width is left after the 120dp thumbnail and
        // the 8dp gap.
        Row(modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Block(brush, Modifier.width(120.dp).height(68.dp))
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Block(brush, Modifier.fillMaxWidth().height(14.dp))
                Block(brush, Modifier.fillMaxWidth(0.7f).height(14.dp))
            }
        }
    }

    /** A thin full-width bar. */
    @Composable
    fun bannerBarPlaceholder(brush: LinearGradient, modifier: Modifier) {
        // Here padding comes after height and before the background. The painted bar therefore
        // stays 40dp tall but is 16dp narrower than the row.
        Block(brush, modifier.fillMaxWidth().height(40.dp).padding(horizontal = 8.dp), 0f)
    }

    /** A wide banner. */
    @Composable
    fun bannerPlaceholder(brush: LinearGradient, modifier: Modifier) {
        // Here padding comes before height, so the full 100dp is painted and the 8dp margins lie
        // outside it.
        Block(brush, modifier.fillMaxWidth().padding(8.dp).height(100.dp))
    }

    /** A title line over a row of cards. */
    @Composable
    fun titledRowPlaceholder(brush: LinearGradient, modifier: Modifier) {
        Column(modifier.fillMaxWidth().padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Block(brush, Modifier.fillMaxWidth(0.4f).height(18.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The three equal-weight cards share whatever width remains after the two 8dp
                // gaps.
                repeat(3) { Block(brush, Modifier.weight(1f).height(90.dp)) }
            }
        }
    }

    /** A news article: image, title lines and body lines. */
    @Composable
    fun newsContentPlaceholder(brush: LinearGradient, modifier: Modifier) {
        Column(modifier.fillMaxWidth().padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Block(brush, Modifier.fillMaxWidth().height(22.dp))
            Block(brush, Modifier.fillMaxWidth(0.8f).height(22.dp))
            Block(brush, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            repeat(6) { Block(brush, Modifier.fillMaxWidth().height(12.dp)) }
        }
    }

    /** steps bars whose widths run from startOffset to endOffset (fractions of the width). */
    @Composable
    fun barsPlaceholder(brush: LinearGradient, modifier: Modifier, startOffset: Float, endOffset: Float, steps: Int) {
        Column(modifier.fillMaxWidth().padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (i in 0 until steps) {
                // t runs evenly from 0 for the first bar to 1 for the last. A single bar uses 0,
                // which avoids dividing by zero. For example, offsets 0.2 to 0.8 with 3 steps give
                // fractions 0.2, 0.5 and 0.8. If steps is zero or less, no bars are drawn.
                val t = if (steps > 1) i / (steps - 1f) else 0f
                // coerceIn keeps every fraction within 0..1, the range fillMaxWidth accepts.
                val fraction = (startOffset + (endOffset - startOffset) * t).coerceIn(0f, 1f)
                Block(brush, Modifier.fillMaxWidth(fraction).height(14.dp))
            }
        }
    }

    /** One rounded block of the given width and height in dp. */
    @Composable
    fun roundedBlockPlaceholder(brush: LinearGradient, modifier: Modifier, width: Float, height: Float) {
        // width and height are raw dp numbers from the caller, and the corners are fixed at 8dp.
        Block(brush, modifier.width(width.dp).height(height.dp), 8f)
    }

    /** A block filling its bounds. */
    @Composable
    fun gradientPlaceholder(brush: LinearGradient, modifier: Modifier) {
        Block(brush, modifier.fillMaxSize())
    }

    /**
     * One brush covers the whole screen, so the header and the four rows shimmer together.
     */
    @Composable
    fun defaultPlaceholder(modifier: Modifier) {
        val brush = shimmerBrush()
        Column(modifier.fillMaxWidth()) {
            headerPlaceholder(brush, Modifier)
            repeat(4) { itemPlaceholder(brush, Modifier) }
        }
    }

    /** Category page: a tab strip, then a header and rows. */
    @Composable
    fun categoryPlaceholder(modifier: Modifier) {
        val brush = shimmerBrush()
        Column(modifier.fillMaxWidth()) {
            Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // There are four 72×28dp tabs with a 14dp radius, which is half their height, so
                // the tab ends are semicircles.
                repeat(4) { Block(brush, Modifier.width(72.dp).height(28.dp), 14f) }
            }
            headerPlaceholder(brush, Modifier)
            repeat(4) { itemPlaceholder(brush, Modifier) }
        }
    }

    /** Gallery list: full-width images with a caption line. */
    @Composable
    fun galleryPlaceholder(modifier: Modifier) {
        val brush = shimmerBrush()
        Column(modifier.fillMaxWidth().padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            repeat(3) {
                // Each of the three entries is a 4:3 image as wide as the column, followed by a
                // caption at 70% width.
                Block(brush, Modifier.fillMaxWidth().aspectRatio(4f / 3f))
                Block(brush, Modifier.fillMaxWidth(0.7f).height(14.dp))
            }
        }
    }

    /** Gallery detail: one large image and its text. */
    @Composable
    fun galleryDetailPlaceholder(modifier: Modifier) {
        val brush = shimmerBrush()
        Column(modifier.fillMaxWidth().padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // aspectRatio(1f) makes the image a square as wide as the padded column.
            Block(brush, Modifier.fillMaxWidth().aspectRatio(1f))
            Block(brush, Modifier.fillMaxWidth().height(16.dp))
            Block(brush, Modifier.fillMaxWidth(0.5f).height(16.dp))
        }
    }

    /** Authors of the day: round portraits with a name line under each. */
    @Composable
    fun authorsOfDayPlaceholder(modifier: Modifier) {
        val brush = shimmerBrush()
        Row(modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            repeat(4) {
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The portrait is painted directly with CircleShape, because Block only takes
                    // a corner radius.
                    Box(Modifier.size(64.dp).background(brush, CircleShape))
                    Block(brush, Modifier.fillMaxWidth().height(12.dp))
                }
            }
        }
    }

    /** The placeholder of the page kind the link opens. */
    @Composable
    fun screenPlaceholder(type: LinkType) {
        // Only CATEGORY and COLUMNIST_DETAIL have their own layouts. HOME and MENU_PAGER fall
        // through to the default header-and-rows placeholder.
        when (type) {
            LinkType.CATEGORY -> categoryPlaceholder(Modifier)
            LinkType.COLUMNIST_DETAIL -> archivePlaceholder(Modifier)
            else -> defaultPlaceholder(Modifier)
        }
    }
}

/** Video detail: a 16:9 player area, then title and text lines. */
@Composable
fun videoDetailPlaceholder(modifier: Modifier) {
    val brush = PlaceholderScreens.shimmerBrush()
    Column(modifier.fillMaxWidth()) {
        // The player area is a plain Box with square corners and no padding, unlike the blocks
        // below it.
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(brush))
        Spacer(Modifier.height(8.dp))
        // Four bars narrow from full width to half: 100%, about 83%, about 67% and 50%.
        PlaceholderScreens.barsPlaceholder(brush, Modifier, 1f, 0.5f, 4)
    }
}

/** Author archive: a header then article rows. */
@Composable
fun archivePlaceholder(modifier: Modifier) {
    val brush = PlaceholderScreens.shimmerBrush()
    Column(modifier.fillMaxWidth()) {
        // A titled card row stands in for the archive header, and five list rows follow it.
        PlaceholderScreens.titledRowPlaceholder(brush, Modifier)
        repeat(5) { PlaceholderScreens.itemPlaceholder(brush, Modifier) }
    }
}
