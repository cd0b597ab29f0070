/*
 * Draws one cell of a two-column lazy grid of exchange entries. It looks up the entry by grid
 * index and pads the cell by column and row. For a non-null entry it draws a gradient card showing
 * the name, the percentage ratio, a direction icon and the value. The direction string picks one
 * theme color and one icon, and the ratio, icon and value all share that color. Card height
 * shrinks as itemCount grows.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.di.DrawableIds
import app.helper.DimensionUtils
import app.tasks.JsStrings
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar

/**
 * Entries in exchanges may be null and then render as empty padded cells. Items is used only for
 * its size when computing the last-row padding. The iconSize value is applied directly as dp.
 */
class ExchangeGridItem(
    private val exchanges: List<InfoBar.Exchange?>,
    private val items: List<InfoBar.Exchange>,
    private val itemCount: Int,
    private val config: Config,
    private val iconSize: Float,
) {
    /**
     * Called from the grid's item content with the cell index. That index must be within
     * exchanges, or the list lookup throws IndexOutOfBoundsException.
     */
    @Composable
    fun LazyGridItemScope.invoke(
        index: Int,
    ): Unit {
        val item = exchanges[index]
        // Spacing only after the first column and above the last row of the two-column grid
        val padEnd = DimensionUtils.gridSpacing(if ((index % 2) == 0) 1 else 0)
        // The final row of items (the last two indices, or the last one alone when the count is
        // odd) gets no bottom spacing. With 6 items, indices 0 to 3 are padded and 4 and 5 are not.
        val padBottom = DimensionUtils.gridSpacing(if (index < (items.size - 1) / 2 * 2) 1 else 0)
        Box(
            modifier =
                Modifier
                    .fillMaxSize(1f)
                    .padding(end = padEnd, bottom = padBottom),
            contentAlignment = Alignment.Center,
        ) {
            // A null entry leaves the padded Box empty, so the grid slot stays blank instead of
            // collapsing.
            if (item == null) {
                return@Box
            }
            // The card height is a share of width through widthFraction, split across itemCount.
            // With 6 items, h is 0.6 / 6 = 0.1, so each card is widthFraction(0.1f) tall.
            val h = 0.6f / itemCount
            var box =
                Modifier
                    .fillMaxWidth(1f)
                    .height(DimensionUtils.widthFraction(h))
            // Modifier chains are immutable, so the gradient-wrapped chain returned here must
            // replace box before it is used below.
            box =
                DimensionUtils.gradientBackground(
                    box,
                    config.cell.bgColorDark,
                    config.cell.bgColorLight,
                )
            Column(
                modifier =
                    box
                        .align(Alignment.Center)
                        .padding(start = DimensionUtils.dp(4f)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The theme colors are read from the composition local, so the card follows
                // whichever app color set is provided above it.
                val colors = ThemeLocals.LocalAppColors.current
                // Any direction other than "down", "up" or "stable", including null, falls back to
                // Color.Unspecified with the stable icon.
                val (color, icon) =
                    when (item.direction) {
                        "down" -> colors.downColor to DrawableIds.exchange_down
                        "up" -> colors.upColor to DrawableIds.exchange_up
                        "stable" -> colors.stableColor to DrawableIds.exchange_stable
                        else -> Color.Unspecified to DrawableIds.exchange_stable
                    }
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // A missing name shows as an empty string rather than failing, so the row
                    // keeps its layout.
                    Text(
                        item.name ?: "",
                        color = colors.textColor,
                        fontSize = DimensionUtils.toSp(DimensionUtils.dp(4f)),
                        fontFamily = FontUtils.fontFamily("bold"),
                    )
                    Spacer(modifier = Modifier.width(DimensionUtils.dp(2f)))
                    // The ratio text is drawn in the direction color, with "%" appended through
                    // JsStrings.withSuffix.
                    Text(
                        JsStrings.withSuffix(item.ratio, "%"),
                        color = color,
                        fontSize = DimensionUtils.toSp(DimensionUtils.dp(3.5f)),
                        fontFamily = FontUtils.fontFamily("medium"),
                    )
                    Spacer(modifier = Modifier.width(DimensionUtils.dp(1.5f)))
                    // The icon is tinted with the same direction color, so a single drawable per
                    // direction works under any theme palette.
                    Image(
                        painter = painterResource(icon),
                        contentDescription = "direction",
                        modifier = Modifier.size(Dp(iconSize)),
                        colorFilter = ColorFilter.tint(color),
                    )
                }
                // The value sits on its own line under the row, in the largest font of the card,
                // and an empty string stands in for null.
                Text(
                    item.value ?: "",
                    color = color,
                    fontSize = DimensionUtils.toSp(DimensionUtils.dp(6f)),
                    fontFamily = FontUtils.fontFamily("bold"),
                )
            }
        }
    }
}
