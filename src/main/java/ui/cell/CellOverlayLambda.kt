/*
 * Draws a full-width cell whose image is overlaid, at its bottom-start corner, by a column with
 * the title above the description. Like the other layouts, the column gets a darkening vertical
 * gradient only when a title will show; otherwise it stays transparent. This layout has no badge,
 * keeps CellImage's default arguments, and widens the column's bottom inset when the indicator
 * sits over the image.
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
 * showTitle is true only for an active title config with non-empty text, and, if checkShowTitle is
 * on, a card showTitle that is not false (null counts as true).
 */
val CellOverlayLambda: @Composable (CellData) -> Unit = { cellData ->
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
        CellImage(cellData = cellData)
        // Three sides get 4 scaled dp. The bottom gets 8 when config.indicator.isOverImage is true
        // and 4 otherwise, so isOverImage = true doubles only the bottom gap.
        Column(
            modifier =
                DimensionUtils.imagePadding(Modifier, config.image.padding)
                    .background(brush = Brush.verticalGradient(colors))
                    .align(Alignment.BottomStart)
                    .padding(
                        start = DimensionUtils.scaledDp(4.0f),
                        top = DimensionUtils.scaledDp(4.0f),
                        end = DimensionUtils.scaledDp(4.0f),
                        bottom =
                            (if (config.indicator.isOverImage.not())
                                DimensionUtils.scaledDp(4.0f)
                            else DimensionUtils.scaledDp(8.0f)),
                    ),
            verticalArrangement = Arrangement.spacedBy(DimensionUtils.scaledDp(2.0f)),
        ) {
            // Title comes first here, the reverse of the order in the padded and nested layouts.
            CellTitle(cellData, null)
            CellDescription(cellData = cellData)
        }
    }
}
