/*
 * Lays out a cell inside ViewPlayEvent.CellContainer as a header above a padded inner column that
 * holds the body and the menu row. The two entry points use identical padding and spacing. They
 * differ only in whether the menu comes after or before the body.
 */
package ui.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brivotor.core.domain.cellmodel.CellData
import app.helper.DimensionUtils

@Composable
fun showCell(data: CellData) {
    // The container hands cellData to the content for drawing, while the padding values are read
    // from the outer data's config.
    ViewPlayEvent.CellContainer(data) { cellData ->
        val config = data.config
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CellContentKt.showHeader(cellData)
            // Each side falls back to scaled(4f).dp when its image padding is not positive. For
            // example, left 0 gives a start inset of scaled(4f).dp, while left 6 gives toDp(6). A
            // positive bottom image padding drops the top inset to zero, and the bottom inset is
            // scaled(4f).dp in every case.
            Column(
                modifier = Modifier.padding(
                    start = if (config.image.padding.left > 0) DimensionUtils.toDp(config.image.padding.left) else DimensionUtils.scaled(4f).dp,
                    top = if (config.image.padding.bottom > 0) 0.dp else DimensionUtils.scaled(4f).dp,
                    end = if (config.image.padding.right > 0) DimensionUtils.toDp(config.image.padding.right) else DimensionUtils.scaled(4f).dp,
                    bottom = DimensionUtils.scaled(4f).dp
                ),
                verticalArrangement = Arrangement.spacedBy(DimensionUtils.scaled(2f).dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CellContentKt.showBody(cellData)
                // Here the menu is drawn after the body, and showCellReversed swaps this order.
                CellContentKt.showMenu(cellData, null)
            }
        }
    }
}

@Composable
fun showCellReversed(data: CellData) {
    ViewPlayEvent.CellContainer(data) { cellData ->
        val config = data.config
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CellContentKt.showHeader(cellData)
            // These padding rules repeat showCell's exactly, so the two layouts only stay alike if
            // both are edited together.
            Column(
                modifier = Modifier.padding(
                    start = if (config.image.padding.left > 0) DimensionUtils.toDp(config.image.padding.left) else DimensionUtils.scaled(4f).dp,
                    top = if (config.image.padding.bottom > 0) 0.dp else DimensionUtils.scaled(4f).dp,
                    end = if (config.image.padding.right > 0) DimensionUtils.toDp(config.image.padding.right) else DimensionUtils.scaled(4f).dp,
                    bottom = DimensionUtils.scaled(4f).dp
                ),
                verticalArrangement = Arrangement.spacedBy(DimensionUtils.scaled(2f).dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CellContentKt.showMenu(cellData, null)
                CellContentKt.showBody(cellData)
            }
        }
    }
}
