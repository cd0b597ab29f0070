/*
 * Draws a full-width cell with the image underneath and a column pinned to the image's
 * bottom-start corner, holding badge, description and title in that order. The column's background
 * is a vertical gradient that darkens toward the bottom only when a title is configured and
 * present; otherwise both stops are transparent.
 */
package ui.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.brivotor.core.domain.cellmodel.CellData
import app.helper.DimensionUtils
import app.ui.palette.ColorPalette

/**
 * showTitle needs an active title config and non-empty title text. When checkShowTitle is set, the
 * card's showTitle must also not be false, with null counting as true. It only decides the
 * gradient here, since CellTitle is called either way.
 */
val CellNestedLambda: @Composable (CellData) -> Unit = { cellData ->
    val config = cellData.config

    val showTitle =
        config.title.isActive &&
            !cellData.cardData.title.isNullOrEmpty() &&
            (!cellData.config.title.checkShowTitle || (cellData.cardData.showTitle ?: true))

    // The gradient backdrop is only used when a title is actually shown.
    val gradientImageCondition = config.title.gradient && showTitle

    val colors =
        if (gradientImageCondition)
            listOf(Color.Transparent, ColorPalette.gradientMiddle, Color.Black)
        else listOf(Color.Transparent, Color.Transparent)

    Box(modifier = Modifier.fillMaxWidth(1.0f)) {
        // This is the only one of the three layouts that passes heightEnabled = false instead of
        // relying on the default.
        CellImage(cellData = cellData, heightEnabled = false)
        // Because padding comes after background in the chain, the 4 scaled dp inset lies inside
        // the gradient. Text is therefore kept off the gradient's edges, and children are spaced 2
        // scaled dp apart.
        Column(
            modifier =
                DimensionUtils.imagePadding(Modifier, config.image.padding)
                    .background(brush = Brush.verticalGradient(colors))
                    .align(Alignment.BottomStart)
                    .padding(all = DimensionUtils.scaledDp(4.0f)),
            verticalArrangement = Arrangement.spacedBy(DimensionUtils.scaledDp(2.0f)),
        ) {
            Box {
                CellBadge(cellData = cellData)
            }
            CellDescription(cellData = cellData)
            CellTitle(cellData, null)
        }
    }
}
