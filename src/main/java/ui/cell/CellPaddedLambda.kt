/*
 * Draws a full-width cell with the image underneath and a bottom-start column over it, holding the
 * description followed by the title. The column's vertical gradient darkens only when the title
 * config is active, has gradient enabled and a title will show; otherwise both colour stops are
 * transparent.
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
 * For example, title active, text "News", checkShowTitle on and card showTitle null all give
 * showTitle = true, so with gradient enabled the three-stop brush is used.
 */
val CellPaddedLambda: @Composable (CellData) -> Unit = { cellData ->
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
        // Padding is applied after background, so the uniform 4 scaled dp inset sits inside the
        // gradient area, and children are spaced 2 scaled dp apart.
        Column(
            modifier =
                DimensionUtils.imagePadding(Modifier, config.image.padding)
                    .background(brush = Brush.verticalGradient(colors))
                    .align(Alignment.BottomStart)
                    .padding(all = DimensionUtils.scaledDp(4.0f)),
            verticalArrangement = Arrangement.spacedBy(DimensionUtils.scaledDp(2.0f)),
        ) {
            // Unlike the overlay layout, description precedes the title.
            CellDescription(cellData = cellData)
            CellTitle(cellData, null)
        }
    }
}
